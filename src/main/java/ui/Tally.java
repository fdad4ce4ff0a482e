/*
 * Pairs a fixed label with a mutable count; the constructor leaves extra unset, so it starts at 0.
 */
package ui;

public final class Tally {
    public final String label;
    public int count;
    public int extra;

    public Tally(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
