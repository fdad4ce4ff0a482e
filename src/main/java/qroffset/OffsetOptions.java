package qroffset;

/** The default Offset settings of a QR code, as the payment screen asks for them. */
public final class OffsetOptions extends qrlayout.Offset {
    public OffsetOptions() {
        super();
    }
}
