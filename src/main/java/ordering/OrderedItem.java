package ordering;

/** An item that orders itself against another one (SortComparator kind 8): by its order number. */
public class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }

    public int compareWith(OrderedItem other) {
        return Integer.compare(order, other.order);
    }
}
