/*
 * Abstract IntProperty base whose constructor only forwards both arguments.
 */
package text.config;

import property.IntProperty;

public abstract class TrieValueBase extends IntProperty {

    public TrieValueBase(CharProperties copula, int rangeStart) {
        super(copula, rangeStart);
    }
}
