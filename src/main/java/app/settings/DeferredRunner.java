/*
 * Runs one ProfileFragment action picked by caseIndex: 0 fetches user data, and 1 or any other
 * value refreshes the adapter. SubscriptionListener creates these with indices 2, 1 and 0 and
 * hands them to G_2.U.
 */
package app.settings;

// Dispatcher for lambda/closure call sites stored as instances of the specified interface/class.
public final class DeferredRunner implements Runnable {
    public final int caseIndex;
    public final ProfileFragment owner;

    public DeferredRunner(ProfileFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                owner.fetchUserData();
                return;
            }
            case 1: {
                owner.refreshAdapter();
                return;
            }
            default: {
                owner.refreshAdapter();
                return;
            }
        }
    }
}
