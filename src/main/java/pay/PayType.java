package pay;

/**
 * How an order is paid; getValue is what the order request sends as pay_type.
 */
public enum PayType {
    Wechat("wechat");

    private final String value;

    PayType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
