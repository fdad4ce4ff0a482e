package text.config;

public final class ByteTrieValue extends TrieValueBase {
    public final int mode;

    public ByteTrieValue(CharProperties delegate, int rangeStart, int mode) {
        super(delegate, rangeStart);
        this.mode = mode;
    }

    @Override
    public final int getValue(int i) {
        // Mode 0 returns the combining class from the norm16 value. Mode 1 returns the high byte
        // of the FCD16 value. Any other mode returns its low byte.
        switch (this.mode) {
            case 0: {
                int state = NormModes.state;
                NormImpl impl = NormModes.get(NfcKey.INSTANCE).decomp.impl;
                return impl.getCombiningClass(impl.getNorm16(i));
            }
            case 1: {
                int state = NormModes.state;
                return NormModes.get(NfcKey.INSTANCE).impl.getFcd16(i) >> 8;
            }
            default: {
                int state = NormModes.state;
                return NormModes.get(NfcKey.INSTANCE).impl.getFcd16(i) & 255;
            }
        }
    }
}
