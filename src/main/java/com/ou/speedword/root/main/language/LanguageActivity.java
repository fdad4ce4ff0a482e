package com.ou.speedword.root.main.language;

import app.navigation.BaseActivity;
import navigation.NavigationHelper;

import android.os.Bundle;

import androidx.appcompat.widget.w0_2;

import routing.RouteArgument;
import routing.RouteController;
import routing.RouteGraph;

/**
 * Hosts the language-selection navigation graph and forwards the two language values from the
 * launching intent into it.
 */
public final class LanguageActivity extends BaseActivity {

    @Override
    public final int[] getTransitionAnimIds() {
        return new int[] { 2130772000, 2130772006 };
    }

    @Override
    public final int getLayoutResId() {
        return 2131492942;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetLocaleStr;

        // Each extra is read separately and stays null when the intent has no extras or lacks the
        // key.
        Bundle extrasArray = getIntent().getExtras();
        if (extrasArray != null) {
            targetLocaleStr = extrasArray.getString("KEY_LANG_TARGET_VALUE");
        } else {
            targetLocaleStr = null;
        }

        String fromLocaleStr;

        Bundle bportArray = getIntent().getExtras();
        if (bportArray != null) {
            fromLocaleStr = bportArray.getString("KEY_LANG_FROM_VALUE");
        } else {
            fromLocaleStr = null;
        }

        // Hand the languages from the intent to the navigation graph as arguments
        RouteController navController = NavigationHelper.findNavController(this);
        RouteGraph argsBuilder = navController.getGraph();
        // An argument is added only for a value that is present, so an absent language leaves the
        // graph's own argument, if any, in place.
        if (targetLocaleStr != null) {
            w0_2 navArg = new w0_2();
            navArg.d = targetLocaleStr;
            navArg.b = true;
            RouteArgument argument = navArg.a();
            argsBuilder.arguments.put("KEY_LANG_TARGET_VALUE", argument);
        }
        if (fromLocaleStr != null) {
            w0_2 navArg = new w0_2();
            navArg.d = fromLocaleStr;
            navArg.b = true;
            RouteArgument argument = navArg.a();
            argsBuilder.arguments.put("KEY_LANG_FROM_VALUE", argument);
        }
        // The graph is set again only after both arguments are put, so the re-set graph carries
        // them.
        navController.setGraph(argsBuilder, null);
    }

    @Override
    public final boolean isSessionValid() {
        return NavigationHelper.findNavController(this).navigateUp();
    }
}
