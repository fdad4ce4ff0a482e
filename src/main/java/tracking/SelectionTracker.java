package tracking;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/**
 * Keeps the last system bar insets seen on a window (first: as visible now, second: ignoring
 * visibility) and the items to tell when they change (the work of MultiActionHandler's default
 * insets branch).
 */
public final class SelectionTracker {
    public Insets first = Insets.NONE;
    public Insets second = Insets.NONE;
    public final ArrayList<SelectionItem> items = new ArrayList<>();
}
