package app.navigation;

import app.review.EdgeInsetsPadder;
import app.review.InsetMode;

import binding.LayoutBinding;

import fragment.BaseFragment;

import tuple.ValueTriple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.h_2;

import com.android.billingclient.api.G_2;

/**
 * The binding is created in z and dropped in B. It is null before the first z and after B.
 */
public abstract class ViewBindingFragment<T extends LayoutBinding> extends BaseFragment {
    public LayoutBinding binding;

    public abstract LayoutBinding inflateBinding();

    @Override
    public View z(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        LayoutBinding inflated = inflateBinding();
        // Stored before the root is returned, so code running after z can read binding.
        this.binding = inflated;
        View root = inflated.getRoot();
        return root;
    }

    @Override
    public void K() {
        this.E = true;
        // The fragment's inset mode is applied here only when s() is false.
        if (!s()) {
            applyEdgeToEdge(true);
        }
    }

    @Override
    public final void A() {
        this.E = true;
    }

    @Override
    public final void B() {
        G_2.l(this.G);
        // Cleared so the binding no longer holds views after B.
        this.binding = null;
        this.E = true;
    }

    @Override
    public final void E(boolean z) {
        // true restores the activity's mode. false reapplies this fragment's mode, but only when a
        // is at least 7.
        if (z) {
            applyEdgeToEdge(false);
        } else if (this.a >= 7) {
            applyEdgeToEdge(true);
        }
    }

    public void onViewCreatedHook() {}

    public InsetMode getEdgeToEdgeMode() {
        return null;
    }

    /**
     * Applies this fragment's inset mode to the hosting activity, or restores the
     * activity's own mode when {@code isFragmentVisible} is false.
     */
    public final void applyEdgeToEdge(boolean isFragmentVisible) {
        InsetMode mode = getEdgeToEdgeMode();
        // A null mode, a host that is not a BaseActivity, or a null manager all leave the
        // activity's insets untouched.
        if (mode != null) {
            h_2 activityObject = e();
            BaseActivity baseActivity;
            if (activityObject instanceof BaseActivity) {
                baseActivity = (BaseActivity) activityObject;
            } else {
                baseActivity = null;
            }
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
                        ValueTriple config = manager.config;
                        if (config == null) {
                            throw new IllegalStateException("EdgeToEdgeManager has been disposed");
                        }
                        // third is the InsetMode that BaseActivity placed after the two colors
                        // when it built the triple in onCreate.
                        manager.applyInsetMode((InsetMode) config.third);
                        return;
                    }
                }
            }
        }
    }
}
