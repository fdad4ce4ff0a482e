/*
 * Hosts the language-picker navigation graph. On creation it reads an optional target language and
 * an optional source language string from the intent extras. Each non-null one is added to the
 * graph as an argument default under the same key, and the graph is then installed again so its
 * destinations can read them. Up navigation is handed to the same navigation controller.
 */
package com.ou.speedword.root.main.language;

import app.navigation.BaseActivity;
import app.util.support.AppUtils;

import android.os.Bundle;

import androidx.navigation.NavArgument;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

public final class LanguageActivity extends BaseActivity {

    @Override
    public final int[] getTransitionAnimIds() {
        return new int[] { com.ou.speedword.R.anim.slide_in_left, com.ou.speedword.R.anim.activity_goaway_to_right };
    }

    @Override
    public final int getLayoutResId() {
        return 2131492942;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetLocaleStr;

        // getExtras may be null when the intent carries no extras; each language then stays null
        // and is not passed on.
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
        NavController navController = AppUtils.findNavController(this);
        NavGraph argsBuilder = navController.getGraph();
        // A missing value leaves the graph without that argument rather than adding a null
        // default.
        if (targetLocaleStr != null) {
            NavArgument argument = new NavArgument.Builder().setDefaultValue(targetLocaleStr).build();
            argsBuilder.addArgument("KEY_LANG_TARGET_VALUE", argument);
        }
        if (fromLocaleStr != null) {
            NavArgument argument = new NavArgument.Builder().setDefaultValue(fromLocaleStr).build();
            argsBuilder.addArgument("KEY_LANG_FROM_VALUE", argument);
        }
        // Setting the graph again is what applies the added defaults; because the start arguments
        // are null, the start destination sees only those defaults.
        navController.setGraph(argsBuilder, null);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return AppUtils.findNavController(this).navigateUp();
    }
}
