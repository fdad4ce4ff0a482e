package model;

/**
 * A copy of the four values of an entity.WordEntry (ParcelUtils.copyWordEntry).
 */
public class WordEntryCopy {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
