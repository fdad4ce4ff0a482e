package app.tabs;

import databinding.SwipeButtonBinding;
import app.ui.list.BookListFragment;

import garranix.WordFileImporter;

import R6.k_2;

import androidx.fragment.app.s_2;

import com.ou.speedword.root.RootActivity;

import f7.i_2;

/**
 * Id 0 re-imports from the activity's current intent. Any other id acts on the book list of the
 * selected tab.
 */
public final class RootActivityTask implements e7.a_2 {
    public final int taskId;
    public final RootActivity activity;

    public RootActivityTask(RootActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        s_2 fragment;
        BookListFragment bookListFragment = null;
        k_2 unitValue = k_2.a;
        RootActivity activity = this.activity;
        switch (this.taskId) {
            case 0:
                int defaultIndex = RootActivity.DEFAULT_INDEX;
                WordFileImporter.handleIntent(activity.getIntent(), activity);
                return unitValue;
            default:
                // A null activity leaves fragment null, so nothing further happens.
                if (activity != null) {
                    TabBarController tabBar = activity.mMainAdater;
                    if (tabBar == null) {
                        i_2.l("mMainAdater");
                        throw null;
                    }
                    // Only a BookListFragment in the selected tab goes on; any other tab is
                    // ignored.
                    fragment = (s_2) tabBar.fragments.get(tabBar.selectedIndex);
                } else {
                    fragment = null;
                }
                if (fragment instanceof BookListFragment) {
                    bookListFragment = (BookListFragment) fragment;
                }
                // binding is dereferenced only after these checks pass.
                if (bookListFragment != null && bookListFragment.r() && bookListFragment.G != null) {
                    v0.a_2 binding = bookListFragment.binding;
                    i_2.c(binding);
                    android.support.v4.media.session.a_2.f0(null, ((SwipeButtonBinding) binding).contentView, 0, 4);
                }
                return unitValue;
        }
    }
}
