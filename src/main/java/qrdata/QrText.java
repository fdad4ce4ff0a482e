package qrdata;

/** The text a QR code carries, as is. */
public final class QrText {
    public final String value;

    public QrText(String value) {
        this.value = value;
    }

    public String encode() {
        return value;
    }
}
