package edits;

/**
 * Counts the edits a text mapping made: numChanges changed spans, delta the change in length and
 * length the length of the source text mapped so far.
 */
public final class EditCounter {
    public int numChanges;
    public int delta;
    public int length;
}
