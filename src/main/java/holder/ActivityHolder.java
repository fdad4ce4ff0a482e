package holder;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

/**
 * Holds a screen (or another owner) for a callback; kind selects the work, as in the app's other
 * dispatchers. activity is the owner given at construction, activityRef a weak one set later by
 * screens that must not be kept alive by the holder, helper a second object some kinds carry.
 */
public final class ActivityHolder implements Toolbar.OnMenuItemClickListener, app.wordedit.WordListener, app.iap.IapCallback,
        it.sephiroth.android.library.numberpicker.NumberPicker.OnNumberPickerChangeListener {
    public final int kind;
    public final Object activity;
    public Object helper;
    public WeakReference<?> activityRef;

    public ActivityHolder(int kind) {
        this(kind, null);
    }

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public ActivityHolder(Object helper, Object activity) {
        this(-1, activity);
        this.helper = helper;
    }

    /** Kind 16: a toolbar menu item goes to the screen's own options-item handling. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind == 16) {
            return ((Activity) activity).onOptionsItemSelected(item);
        }
        return false;
    }
    /**
     * Huawei purchase intent (activity: the member screen; helper: the IapRequestHelper for a
     * subscription, the HwPurchaseHelper for a consumable): the payment screen the result asks for
     * opens for request 4002 (subscription) or 4003 (consumable), which the member screen's
     * onActivityResult handles.
     */
    @Override
    public void onSuccess(Object result) {
        com.huawei.hms.iap.entity.PurchaseIntentResult intentResult = (com.huawei.hms.iap.entity.PurchaseIntentResult) result;
        int requestCode = helper instanceof app.billing.HwPurchaseHelper ? 4003 : 4002;
        com.bumptech.glide.d_2.Z((Activity) activity, intentResult.getStatus(), requestCode);
    }

    /** A purchase intent that could not be created is only logged; the screen stays as it is. */
    @Override
    public void handleError(Exception e) {
        android.util.Log.e("ActivityHolder", "createPurchaseIntent failed", e);
    }

    /** Kind 23: the piece-count picker's number becomes the slide view's count. */
    @Override
    public void onProgressChanged(it.sephiroth.android.library.numberpicker.NumberPicker numberPicker, int progress, boolean fromUser) {
        if (kind == 23) {
            ((com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView) activity).setCount(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(it.sephiroth.android.library.numberpicker.NumberPicker numberPicker) {
    }

    @Override
    public void onStopTrackingTouch(it.sephiroth.android.library.numberpicker.NumberPicker numberPicker) {
    }
}
