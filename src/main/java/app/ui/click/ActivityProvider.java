package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.navigation.BaseActivity;

/**
 * Fragment whose content is a view binding built by the subclass in createBinding; the binding is
 * kept in the binding field from onCreateView on. close() leaves the hosting screen.
 */
public abstract class ActivityProvider<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract ViewBinding createBinding();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (T) createBinding();
        return binding.getRoot();
    }

    /** Closes the hosting screen, with its exit transition when it is one of the app's screens. */
    public void close() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).finishWithTransition();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
