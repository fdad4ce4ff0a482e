package property;

import text.config.CharProperties;

/**
 * An int-valued Unicode character property: getValue gives its value for a code point. props is
 * the character data the value comes from, source the kind of data it is read from.
 */
public abstract class IntProperty {
    public final CharProperties props;
    public final int source;

    public IntProperty(CharProperties props, int source) {
        this.props = props;
        this.source = source;
    }

    /** The property's value for code point c. */
    public abstract int getValue(int c);
}
