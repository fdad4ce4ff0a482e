/*
 * Runs one of two actions on a RootActivity when invoked. Id 0 imports whatever the activity's
 * current intent carries. Any other id looks up the fragment of the selected tab and, when it is
 * an attached book list, acts on that list's swipe list. The activity is held by a final field for
 * the task's whole lifetime.
 */
package app.tabs;

import databinding.SwipeButtonBinding;
import app.ui.list.BookListFragment;

import garranix.WordFileImporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ou.speedword.root.RootActivity;

/**
 * invoke() reads only the two final fields, so the same instance can be run again each time the
 * action is needed.
 */
public final class RootActivityTask implements Function0<Object> {
    public final int taskId;
    public final RootActivity activity;

    public RootActivityTask(RootActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Fragment fragment;
        BookListFragment bookListFragment = null;
        Unit unitValue = Unit.INSTANCE;
        RootActivity activity = this.activity;
        switch (this.taskId) {
            case 0:
                int defaultIndex = RootActivity.DEFAULT_INDEX;
                // Uses the activity's own current intent, whereas MultiActionTask case 0 receives
                // the intent as payload.
                WordFileImporter.handleIncomingIntent(activity.getIntent(), activity);
                return unitValue;
            default:
                // A null activity skips the tab lookup, so the branch ends without effect.
                if (activity != null) {
                    TabBarController tabBar = activity.mainAdapter;
                    if (tabBar == null) {
                        // mainAdapter must be set before this runs; otherwise the
                        // uninitialized-property exception reports the name "mMainAdater".
                        Intrinsics.throwUninitializedPropertyAccessException("mMainAdater");
                        throw null;
                    }
                    // Only the fragment at the selected tab index is considered; fragments on
                    // other tabs are ignored.
                    fragment = tabBar.fragments.get(tabBar.selectedIndex);
                } else {
                    fragment = null;
                }
                if (fragment instanceof BookListFragment) {
                    bookListFragment = (BookListFragment) fragment;
                }
                // The fragment must be added and have a view, so that its binding is in use.
                // checkNotNull below still throws if the binding is null.
                if (bookListFragment != null && bookListFragment.isAdded() && bookListFragment.getView() != null) {
                    ViewBinding binding = bookListFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    android.support.v4.media.session.a_2.f0(null, ((SwipeButtonBinding) binding).swipeList, 0, 4);
                }
                return unitValue;
        }
    }
}
