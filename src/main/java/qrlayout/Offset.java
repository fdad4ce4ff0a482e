package qrlayout;

/**
 * Where the code sits inside the drawable's bounds, as fractions of the free space from -1 (left or
 * top) to 1 (right or bottom); the default is centred.
 */
public class Offset {
    public final float x;
    public final float y;

    public Offset() {
        this(0f, 0f);
    }

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).x == x && ((Offset) other).y == y;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "Offset(x=" + x + ", y=" + y + ")";
    }
}
