/*
 * Base fragment that gets its view from a ViewBinding built by the subclass and drops the binding
 * with the view. While resumed and visible, it pushes its own inset mode to the hosting
 * BaseActivity's EdgeInsetsPadder. When hidden, it puts back the activity's mode, read from the
 * padder's config. A subclass that leaves getEdgeToEdgeMode null changes nothing.
 */
package app.navigation;

import app.review.EdgeInsetsPadder;
import app.review.InsetMode;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.Triple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.G_2;

public abstract class ViewBindingFragment<T extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only between those two
     * calls.
     */
    public T binding;

    /**
     * Called once per onCreateView and receives neither the inflater nor the container from it.
     */
    public abstract T inflateBinding();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        T inflated = inflateBinding();
        this.binding = inflated;
        View root = inflated.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden when it resumes does not take over the inset mode.
        if (!isHidden()) {
            applyEdgeToEdge(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The view goes to G_2.l and the binding is dropped before super, so this fragment keeps
        // no reference to the destroyed view.
        G_2.l(getView());
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // Hiding always restores the activity's mode; showing applies this fragment's mode only if
        // it is already resumed, since otherwise onResume does it.
        if (z) {
            applyEdgeToEdge(false);
        } else if (isResumed()) {
            applyEdgeToEdge(true);
        }
    }

    public void onViewCreatedHook() {}

    /**
     * Null, the default, makes applyEdgeToEdge do nothing in either direction.
     */
    public InsetMode getEdgeToEdgeMode() {
        return null;
    }

    /**
     * Applies this fragment's inset mode to the hosting activity, or restores the
     * activity's own mode when {@code isFragmentVisible} is false.
     */
    public final void applyEdgeToEdge(boolean isFragmentVisible) {
        InsetMode mode = getEdgeToEdgeMode();
        if (mode != null) {
            FragmentActivity activityObject = getActivity();
            BaseActivity baseActivity;
            if (activityObject instanceof BaseActivity) {
                baseActivity = (BaseActivity) activityObject;
            } else {
                baseActivity = null;
            }
            // Nothing happens if the host is not a BaseActivity or its padder has already been
            // nulled in onDestroy.
            if (baseActivity != null) {
                if (isFragmentVisible) {
                    EdgeInsetsPadder manager = baseActivity.edgeToEdgeManager;
                    if (manager != null) {
                        manager.applyInsetMode(mode);
                        return;
                    }
                } else {
                    EdgeInsetsPadder manager = baseActivity.edgeToEdgeManager;
                    if (manager != null) {
                        // The config holds navigation colour, status colour and mode, in the order
                        // BaseActivity.onCreate packed them, so getThird is the activity's own
                        // mode; a null config raises IllegalStateException.
                        Triple config = manager.config;
                        if (config == null) {
                            throw new IllegalStateException("EdgeToEdgeManager has been disposed");
                        }
                        manager.applyInsetMode((InsetMode) config.getThird());
                        return;
                    }
                }
            }
        }
    }
}
