/*
 * Shows the list of languages to pick the target language from and passes the choice on.
 * onViewCreated wires a primary and a secondary button to ClickDispatchers and shows the secondary
 * button only while no target is chosen. It fills the list through a LanguageListAdapter with
 * targetLocale selected. saveSelection packs the chosen target and, if set, the source language
 * into a bundle and navigates with it; it does nothing until a target exists.
 */
package com.ou.speedword.root.main.language.sub;

import fragment.BaseLanguageFragment;

import app.adapter.ClickDispatcher;
import app.adapter.LanguageListAdapter;
import app.adapter.SettingsItemClickListener;

import app.navigation.NavigationFragment;

import databinding.SettingsBinding;

import app.download.SupportedLocale;

import views.ViewFinder;
import app.ui.util.ViewUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public final class TargetFragment extends BaseLanguageFragment<SettingsBinding> {

    /**
     * Built once with the value 1 and this fragment, and attached again whenever the view is
     * recreated.
     */
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(1, this);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsBinding settingsBinding = this.binding;
        // The values 0 and 1 are what tell the two dispatchers apart.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 0);
        settingsBinding.button.setOnClickListener(clickDispatcher);
        SettingsBinding settingsBinding2 = this.binding;
        ClickDispatcher clickDispatcher2 = new ClickDispatcher(this, 1);
        settingsBinding2.secondaryButton.setOnClickListener(clickDispatcher2);
        SettingsBinding settingsBinding3 = this.binding;
        // Evaluated only here, so the visibility reflects targetLocale as it was when the view was
        // created.
        ViewUtil.setVisible(settingsBinding3.secondaryButton, this.targetLocale == null);

        Context context = this.requireContext();
        List datas = this.datas;
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(2131492947, context, datas);
        // Marks the current target language before the adapter is attached to the list.
        languageListAdapter.selectedLanguage = this.targetLocale;
        SettingsBinding settingsBinding4 = this.binding;
        settingsBinding4.listView.setAdapter(languageListAdapter);
        SettingsBinding settingsBinding5 = this.binding;
        settingsBinding5.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(2131492946, null, false);
        // missingId follows each lookup so the exception names the view that was not found; here
        // the secondary button is required as well.
        int missingId = 2131296409;
        Button button = (Button) ViewFinder.findChildViewById(view, 2131296409);
        if (button != null) {
            missingId = 2131296439;
            Button secondaryButton = (Button) ViewFinder.findChildViewById(view, 2131296439);
            if (secondaryButton != null) {
                missingId = 2131296538;
                if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296538) != null) {
                    missingId = 2131296755;
                    ListView listView = (ListView) ViewFinder.findChildViewById(view, 2131296755);
                    if (listView != null) {
                        missingId = 2131297126;
                        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131297126) != null) {
                            missingId = 2131297193;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131297193) != null) {
                                return new SettingsBinding((LinearLayout) view, button, secondaryButton, listView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void saveSelection() {
        // Without a target there is nothing to pass on, so no navigation happens.
        if (this.targetLocale == null) {
            return;
        }

        Bundle bundle = new Bundle();
        SupportedLocale targetLocale = this.targetLocale;
        if (targetLocale != null) {
            bundle.putString("KEY_LANG_TARGET_VALUE", targetLocale.getValue());
        }
        SupportedLocale fromLocale = this.fromLocale;
        // The source language is optional; when it is null the bundle simply lacks that key.
        if (fromLocale != null) {
            bundle.putString("KEY_LANG_FROM_VALUE", fromLocale.getValue());
        }

        // Navigates to destination 2131296335, passing the bundle along under the same key names
        // LanguageActivity reads from its extras.
        NavigationFragment.navigateTo$default(this, 2131296335, null, bundle, 2);
    }
}
