package qrlayout;

/** The outline of a QR code; DEFAULT is the plain square. */
public final class CodeShape {
    public static final CodeShape DEFAULT = new CodeShape("Square");

    public final String name;

    private CodeShape(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
