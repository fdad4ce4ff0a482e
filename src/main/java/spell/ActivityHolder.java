package spell;

import com.ou.speedword.root.test.running.SpellRunningActivity;

import java.lang.ref.WeakReference;

/**
 * Delayed step of the spelling test, holding the activity weakly: kind 0 moves on after an
 * answer (next word or result screen).
 */
public final class ActivityHolder implements Runnable {
    public final int kind;
    public WeakReference activityRef;

    public ActivityHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        SpellRunningActivity activity = activityRef != null ? (SpellRunningActivity) activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SpellAnswers.next(activity);
    }
}
