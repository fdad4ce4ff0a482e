package app.pay;

/**
 * State of a WeChat pay-code order as the server reports it (status -1 Initial, -2 Deleted,
 * 0 Succeed).
 */
public enum PayCodeState {
    Initial,
    Deleted,
    Succeed;

    /** The enum's companion object (the status mapping is done by its callers). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
