package core;

import com.ou.speedword.root.RootActivity;

/**
 * Runs after the double-BACK window: kind 2 resets the main screen's back-press count, so the
 * next BACK starts a new count.
 */
public final class BackPressReset implements Runnable {
    public final int kind;
    public final Object target;

    public BackPressReset(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((RootActivity) target).backPressCount = 0;
        }
    }
}
