package tracking;

import androidx.core.graphics.Insets;

/**
 * One listener of a SelectionTracker: it is handed the latest system bar insets (first: as
 * visible now, second: ignoring visibility) and then told to update.
 */
public abstract class SelectionItem {
    public Insets first;
    public Insets second;

    public abstract void update();
}
