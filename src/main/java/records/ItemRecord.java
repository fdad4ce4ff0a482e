package records;

/**
 * One row of the Sound table (the pronunciation cache of SoundDatabase): item0 the row id, item1 the
 * locale value, item2 the word's text, item3 the audio bytes.
 */
public final class ItemRecord {
    public Integer item0;
    public String item1;
    public String item2;
    public byte[] item3;
}
