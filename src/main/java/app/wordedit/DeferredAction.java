/*
 * Runnable whose behaviour is picked by an integer code given at construction. Codes 2, 3 and 4
 * show a toast, and codes 0, 1 and all other values return after only reading a value.
 * TranslateResultHandler passes code 0 along when it writes a translation into a row's view.
 */
package app.wordedit;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import app.text.detect.ToastHelper;

/**
 * Small runnables selected by {@link #action}; most of them only touch static state,
 * the member screens show a toast.
 */
public final class DeferredAction implements Runnable {
    /**
     * Fixed at construction; any value outside 0 to 4 falls through to the default branch.
     */
    public final int action;

    public DeferredAction(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    int requestCode = CreateBookActivity.REQUEST_CODE;
                    return;
                }
            case 1:
                {
                    Context context = TEApplication.appContext;
                    return;
                }
            case 2:
                {
                    int requestCode = HwMemberActivity.REQUEST_CODE;
                    // Codes 2 to 4 differ only in which activity's request code is read; all three
                    // show the same message resource.
                    ToastHelper.showMessageRes(2131886443);
                    return;
                }
            case 3:
                {
                    int requestCode = WxMemberActivity.REQUEST_CODE;
                    ToastHelper.showMessageRes(2131886443);
                    return;
                }
            case 4:
                {
                    int requestCode = WxMemberActivity.REQUEST_CODE;
                    ToastHelper.showMessageRes(2131886443);
                    return;
                }
            default:
                {
                    Object value = AlarmManagerSchedulerBroadcastReceiver.class;
                    return;
                }
        }
    }
}
