package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.navigation.BaseActivity;
import app.review.EdgeInsetsPadder;
import app.review.InsetMode;

/**
 * Base of the main screen's tab fragments. The binding is made by createBinding in onCreateView and
 * dropped in onDestroyView, so it is null while the fragment has no view. While the fragment is
 * shown, its own inset mode (if any) is applied to the hosting BaseActivity; when it is hidden the
 * activity's own mode is restored.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T createBinding();

    /** Fragment's own getters under the short names some callers use. */
    public final FragmentActivity e() {
        return getActivity();
    }

    public final LayoutInflater k() {
        return getLayoutInflater();
    }

    public final android.content.res.Resources n() {
        return getResources();
    }

    public final String o(int resId) {
        return getString(resId);
    }

    public final FragmentActivity R() {
        return requireActivity();
    }

    /** The inset mode this fragment wants while shown; null keeps the activity's mode. */
    public InsetMode getInsetMode() {
        return null;
    }

    /** Refreshes what depends on the remote feature flags and the member state. */
    protected void onFlagsChanged() {
    }

    /** Called by the tab bar when this fragment's tab is selected. */
    public void onTabSelected() {
        onFlagsChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        T inflated = createBinding();
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            applyInsetMode(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        applyInsetMode(!hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /** Applies this fragment's inset mode, or restores the activity's own one when not shown. */
    public final void applyInsetMode(boolean shown) {
        InsetMode mode = getInsetMode();
        FragmentActivity activity = getActivity();
        if (mode == null || !(activity instanceof BaseActivity)) {
            return;
        }
        EdgeInsetsPadder manager = ((BaseActivity) activity).edgeToEdgeManager;
        if (manager == null) {
            return;
        }
        if (shown) {
            manager.applyInsetMode(mode);
        } else if (manager.config != null) {
            manager.applyInsetMode((InsetMode) manager.config.getThird());
        }
    }
}
