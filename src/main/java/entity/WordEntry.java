package entity;

/**
 * Four values kept together; ParcelUtils.copyWordEntry copies them into a WordEntryCopy.
 */
public class WordEntry {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
