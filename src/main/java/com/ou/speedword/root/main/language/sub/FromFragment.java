/*
 * Shows the list of languages to pick the source language from. createBinding inflates the layout
 * and stops with an exception if a required view is missing. onViewCreated then wires the button
 * to a ClickRouter and fills the list through a MultiTypeAdapter over the base class's datas, with
 * fromLocale marked as selected. Item taps go to one listener kept for the fragment's lifetime.
 */
package com.ou.speedword.root.main.language.sub;

import fragment.BaseLanguageFragment;

import app.adapter.MultiTypeAdapter;
import app.adapter.SettingsItemClickListener;

import app.ui.click.ClickRouter;

import databinding.ButtonListBinding;

import views.ViewFinder;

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

public final class FromFragment extends BaseLanguageFragment<ButtonListBinding> {

    /**
     * Created once per fragment instance with the value 0, so the same listener is attached again
     * each time the view is recreated.
     */
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(0, this);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButtonListBinding buttonListBinding = this.binding;
        ClickRouter clickRouter = new ClickRouter(4, this);
        buttonListBinding.button.setOnClickListener(clickRouter);

        Context context = this.requireContext();
        List datas = this.datas;
        MultiTypeAdapter adapter = new MultiTypeAdapter(context, 2131492945, datas, 0);
        // Marks the current source language in the list before the adapter is attached.
        adapter.selectedLanguage = this.fromLocale;
        this.binding.listView.setAdapter(adapter);
        this.binding.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(2131492944, null, false);
        // missingId follows each lookup so the exception names the first view that was not found.
        int missingId = 2131296444;
        Button button = (Button) ViewFinder.findChildViewById(view, 2131296444);
        if (button != null) {
            missingId = 2131296538;
            // This RelativeLayout, the one at 2131297126 and the TextView are required but not
            // kept in the binding.
            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296538) != null) {
                missingId = 2131296755;
                ListView listView = (ListView) ViewFinder.findChildViewById(view, 2131296755);
                if (listView != null) {
                    missingId = 2131297126;
                    if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131297126) != null) {
                        missingId = 2131297193;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131297193) != null) {
                            return new ButtonListBinding((LinearLayout) view, button, listView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
