package qrstyle;

/** The default Colors settings of a QR code, as the payment screen asks for them. */
public final class ColorOptions extends qrstyle.Colors {
    public ColorOptions() {
        super();
    }
}
