package qrdata;

/** The default Highlighting settings of a QR code, as the payment screen asks for them. */
public final class HighlightOptions extends qrcode.Highlighting {
    public HighlightOptions() {
        super();
    }
}
