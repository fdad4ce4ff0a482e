package text.config;

import property.IntProperty;
import text.unicode.Defaults;
import trie.ValueTrie;

public final class CodePointPropertyValue extends IntProperty {
    public final int mode;

    public CodePointPropertyValue(CharProperties delegate, int rangeStart, int mode) {
        super(delegate, rangeStart);
        this.mode = mode;
    }

    @Override
    public final int getValue(int i) {
        int result = 0;
        switch (this.mode) {
            case 0: {
                int state = Defaults.state;
                // Valid code points run from 0 to 0x10FFFF; anything else throws with the value as
                // the message.
                if (i < 0 || i > 1114111) {
                    throw new IllegalArgumentException(Integer.toString(i));
                }
                CharProperties props = CharProperties.INSTANCE;
                int bits = props.getColumn(i, 0);
                int kind = 0xf000ff & bits;
                // The low byte is joined with bits 20-21 moved down to bits 8-9, giving an index
                // from 0 to 1023.
                int index = bits & 0xff | (0x300000 & bits) >> 12;
                // Bits 22-23 choose the result: 0 returns index, 1 returns 0, 2 returns 1, 3 looks
                // index up in valueTable.
                if (kind < 4194304) {
                    result = index;
                } else if (kind >= 8388608) {
                    if (kind < 12582912) {
                        result = 1;
                    } else {
                        result = props.valueTable[index];
                    }
                }
                return result;
            }
            case 1: {
                // Modes 1-3 yield 0 when the matching auxiliary trie is null.
                ValueTrie first = AuxTries.INSTANCE.first;
                return first != null ? first.get(i) : result;
            }
            case 2: {
                ValueTrie second = AuxTries.INSTANCE.second;
                return second != null ? second.get(i) : result;
            }
            default: {
                ValueTrie third = AuxTries.INSTANCE.third;
                return third != null ? third.get(i) : result;
            }
        }
    }

    public CodePointPropertyValue(CharProperties delegate) {
        super(delegate, 2);
        this.mode = 0;
    }
}
