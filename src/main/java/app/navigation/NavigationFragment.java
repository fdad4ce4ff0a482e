/*
 * Base for view-binding fragments that move through the Navigation component. navigateTo$default
 * first reads an id as an action on the current destination and otherwise as a destination id. It
 * merges default and caller arguments and prefers the fragment's own navOptions. popBack pops to a
 * fixed destination or navigates up, and refreshHost finishes the hosting BaseActivity with its
 * transition.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBinding;
import java.util.Deque;
import app.lambda.ConfigBlock;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import format.MessageFormatter;
import app.util.support.AppUtils;

import com.bumptech.glide.d_2;

public abstract class NavigationFragment<T extends ViewBinding> extends ViewBindingFragment<T> {
    /**
     * Built once per instance. navigateTo$default uses it ahead of an action's own options, which
     * apply only when it is null or the fragment is not a NavigationFragment.
     */
    public final NavOptions navOptions = d_2.F(new ConfigBlock(4));

    // Bit 0 of mask clears the default destination, in which case the controller navigates up instead.
    public static void popBack(androidx.fragment.app.Fragment navigationFragment, int mask) {
        // Mask 0 pops back to the fixed id without removing it; mask 1 gives null, so the
        // controller navigates up.
        Integer destinationId = (mask & 1) != 0 ? null : Integer.valueOf(2131296759);
        View view = navigationFragment.getView();
        // A fragment without a view does nothing.
        if (view != null) {
            if (destinationId != null) {
                int intValue = destinationId.intValue();
                NavController navController = AppUtils.findNavControllerForView(view);
                // Whether anything was popped is not used; both outcomes return.
                if (navController.popBackStack(intValue, false)) {
                    return;
                }
                return;
            }
            AppUtils.findNavControllerForView(view).navigateUp();
        }
    }

    // Bits 1 and 2 of mask clear the view and bundle arguments respectively.
    public static void navigateTo$default(androidx.fragment.app.Fragment navigationFragment, int i, View view, Bundle bundle, int mask) {
        Bundle arguments = null;
        // For example, mask 6 clears both, so the fragment's own view is used and no caller
        // arguments are added.
        if ((mask & 2) != 0) {
            view = null;
        }
        if ((mask & 4) != 0) {
            bundle = null;
        }
        // Falls back to the fragment's view; if that is also null, the call does nothing.
        if (view == null) {
            view = navigationFragment.getView();
        }
        if (view != null) {
            NavController navController = AppUtils.findNavControllerForView(view);
            Deque backQueue = navController.getBackStack();
            // The current destination is the last back-stack entry, or the graph itself while the
            // back stack is empty.
            NavDestination current = backQueue.isEmpty() ? navController.getGraph() : ((NavBackStackEntry) backQueue.getLast()).getDestination();
            if (current != null) {
                NavAction action = current.getAction(i);
                NavOptions navOptions = navigationFragment instanceof NavigationFragment ? ((NavigationFragment) navigationFragment).navOptions : null;
                int destinationId;
                // i is first read as an action id; with no matching action it is used directly as
                // a destination id.
                if (action != null) {
                    if (navOptions == null) {
                        navOptions = action.getNavOptions();
                    }
                    Bundle defaultArguments = action.getDefaultArguments();
                    destinationId = action.getDestinationId();
                    if (defaultArguments != null) {
                        // Defaults are copied into a new Bundle so that merging caller arguments
                        // never writes into the action's own defaults. Caller keys added later
                        // override defaults that have the same key.
                        arguments = new Bundle();
                        arguments.putAll(defaultArguments);
                    }
                } else {
                    destinationId = i;
                }
                if (bundle != null) {
                    if (arguments == null) {
                        arguments = new Bundle();
                    }
                    arguments.putAll(bundle);
                }
                // Id 0 works only as a pure pop. With a popUpTo set, it pops (inclusively if the
                // options say so) and returns without navigating. Otherwise it reaches the
                // exception at the end.
                if (destinationId == 0 && navOptions != null) {
                    int popUpToId = navOptions.getPopUpTo();
                    if (popUpToId != -1) {
                        if (navController.popBackStack(popUpToId, navOptions.isPopUpToInclusive())) {
                            return;
                        }
                        return;
                    }
                }
                if (destinationId != 0) {
                    // The node is looked up in the graph by id. A missing node raises
                    // IllegalArgumentException, whose message names the id and says whether it
                    // came through an action.
                    NavDestination destination = navController.getGraph().findNode(destinationId);
                    if (destination != null) {
                        navController.navigate(destination.getId(), arguments, navOptions);
                        return;
                    }
                    Context context = view.getContext();
                    String name = android.support.v4.media.session.a_2.t(context, destinationId);
                    if (action != null) {
                        String message = MessageFormatter.startWith("Navigation destination ", name, " referenced from action ")
                                .append(android.support.v4.media.session.a_2.t(context, i))
                                .append(" cannot be found from the current destination ").append(current).toString();
                        throw new IllegalArgumentException(message);
                    }
                    throw new IllegalArgumentException("Navigation action/destination " + name
                            + " cannot be found from the current destination " + current);
                }
                throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
            }
            // Reached only when the current destination is null.
            throw new IllegalStateException("no current navigation node");
        }
    }

    public final void refreshHost() {
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        // Any other host activity, or none, leaves the call without effect.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.finishWithTransition();
        }
    }
}
