/*
 * Turns an event into work for its target, chosen by caseIndex. Cases 0 to 2 give G_2.U a
 * DeferredRunner for the ProfileFragment target with the index swapped, so cases 0 and 1 refresh
 * the adapter and case 2 fetches user data. Any other index treats the target as an
 * HwMemberActivity.
 */
package app.settings;

import com.android.billingclient.api.G_2;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import review.EventListener;

// Dispatcher for lambda/closure call sites stored as instances of the specified interface/class.
public final class SubscriptionListener implements EventListener {
    public final int caseIndex;
    public final Object target;

    public SubscriptionListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onEvent(Object data, String event) {
        switch (caseIndex) {
            case 0: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                G_2.U(new DeferredRunner(profileFragment, 2));
                return;
            }
            case 1: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                G_2.U(new DeferredRunner(profileFragment, 1));
                return;
            }
            case 2: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                G_2.U(new DeferredRunner(profileFragment, 0));
                return;
            }
            default: {
                int code = HwMemberActivity.NO_SELECTION;
                // Only this exact event name updates the header and any other name does nothing.
                // Because equals is called on event, a null event throws here.
                if (event.equals("Subscribe.SubscriptionInfo_Changed_with_sync_finished")) {
                    HwMemberActivity hwMemberActivity = (HwMemberActivity) target;
                    hwMemberActivity.updateHeaderText();
                    return;
                }
            }
        }
    }
}
