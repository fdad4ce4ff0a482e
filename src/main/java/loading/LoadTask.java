package loading;

import com.ou.speedword.root.splash.SplashPhoneActivity;

import kotlin.Unit;

/**
 * The splash screen's start-up load: reads the book list into the book cache on a background
 * thread, then, unless BACK cancelled it meanwhile, opens the main screen.
 */
public final class LoadTask {
    public final SplashPhoneActivity activity;
    public volatile boolean cancelled;

    public LoadTask(SplashPhoneActivity activity) {
        this.activity = activity;
    }

    public final void execute() {
        com.bumptech.glide.c_2.u(() -> {
            com.bumptech.glide.c_2.B().loadBooks(null);
            return Unit.INSTANCE;
        }, () -> {
            activity.navigateToRoot(!cancelled);
            return Unit.INSTANCE;
        });
    }
}
