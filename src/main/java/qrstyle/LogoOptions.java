package qrstyle;

/** The default Logo settings of a QR code, as the payment screen asks for them. */
public final class LogoOptions extends qrstyle.Logo {
    public LogoOptions() {
        super();
    }
}
