package text.config;

import property.IntProperty;

public final class CategoryTrieValue extends IntProperty {
    public final int mode;
    public final CharProperties trie;

    public CategoryTrieValue(CharProperties delegate, int mode) {
        super(delegate, 1);
        this.mode = mode;
        this.trie = delegate;
    }

    @Override
    public final int getValue(int i) {
        switch (this.mode) {
            case 0:
                return this.trie.getType(i);
            case 1: {
                // Bits above the low six form a bucket: 0 maps to 0, 1-10 to 1, 11-20 to 2,
                // anything higher to 3.
                int bucket = this.trie.mainTrie.get(i) >> 6;
                return bucket == 0 ? 0 : bucket < 11 ? 1 : bucket < 21 ? 2 : 3;
            }
            default: {
                // Bits 5-9 give an index from 0 to 31, but only 0-9 are looked up; higher indexes
                // yield 0.
                int column = (this.trie.getColumn(i, 2) & 0x3e0) >>> 5;
                int[] table = CharProperties.typeTable;
                return column < 10 ? table[column] : 0;
            }
        }
    }

    public CategoryTrieValue(CharProperties delegate) {
        super(delegate, 2);
        this.mode = 2;
        this.trie = delegate;
    }
}
