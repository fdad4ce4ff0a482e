package qrcode;

/** Which parts of a QR code get a highlight behind them; the default highlights none. */
public class Highlighting {
    public final boolean cornerEyes;

    public Highlighting() {
        this(false);
    }

    public Highlighting(boolean cornerEyes) {
        this.cornerEyes = cornerEyes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Highlighting && ((Highlighting) other).cornerEyes == cornerEyes;
    }

    @Override
    public int hashCode() {
        return cornerEyes ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Highlighting(cornerEyes=" + cornerEyes + ")";
    }
}
