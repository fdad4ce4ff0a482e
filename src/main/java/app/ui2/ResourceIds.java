/*
 * Holds three fixed int identifiers in one shared static array.
 */
package app.ui2;

public abstract class ResourceIds {

    public static final int[] ids = {2130903333, 2130903688, 2130903933};

}
