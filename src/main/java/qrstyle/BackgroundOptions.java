package qrstyle;

/** The default Background settings of a QR code, as the payment screen asks for them. */
public final class BackgroundOptions extends qrstyle.Background {
    public BackgroundOptions() {
        super();
    }
}
