/*
 * Shows the about screen as one list. getCustomView inflates the list layout and stores its
 * binding. onCreate then fills the list with AboutSectionList rows and sends row taps to the
 * shared itemClickListener. onCreate reads binding right after super.onCreate, so it relies on
 * getCustomView having run by then.
 */
package com.ou.speedword.root.setting.about;

import app.about.AboutSectionList;
import app.navigation.BaseActivity;
import databinding.ListLayoutBinding;
import selection.SelectionHelper;
import app.adapter.SettingsItemClickListener;
import app.ui.util.ParcelUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ou.speedword.R;

public final class AboutActivity extends BaseActivity {

    public ListLayoutBinding binding;
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(6, this);
    public static final int UNUSED = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.list_layout;
    }

    @Override
    public final String getTitleText() {
        String string = getString(R.string.title_about);
        return string;
    }

    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(R.layout.list_layout, null, false);
        // i always holds the id being looked up, so a null lookup throws with that first missing
        // view's name. For example, the exception names separate_view if the list exists but the
        // separator does not.
        int i = R.id.list_view;
        ListView listView = (ListView) ParcelUtils.findChildViewById(inflate, R.id.list_view);
        if (listView != null) {
            i = R.id.separate_view;
            View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.separate_view);
            if (findChildViewById != null) {
                // The separator view is only passed to SelectionHelper.bind and is not kept in the
                // binding.
                SelectionHelper.bind(findChildViewById);
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ListLayoutBinding(linearLayout, listView, 0);
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AboutSectionList aboutSectionList = new AboutSectionList(this);
        this.binding.listView.setAdapter(aboutSectionList);
        this.binding.listView.setOnItemClickListener(this.itemClickListener);
    }
}
