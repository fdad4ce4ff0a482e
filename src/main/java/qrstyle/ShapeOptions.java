package qrstyle;

/** The default Shapes settings of a QR code, as the payment screen asks for them. */
public final class ShapeOptions extends qrstyle.Shapes {
    public ShapeOptions() {
        super();
    }
}
