/*
 * Holds one WordItemViewHolder in a final field.
 */
package app.onlinebook.ui;

public final class ItemHolderWrapper {
    public final WordItemViewHolder holder;

    public ItemHolderWrapper(WordItemViewHolder wordItemViewHolder) {
        this.holder = wordItemViewHolder;
    }
}
