package app.about;

import adapter.AboutBaseAdapter;
import adapter.BaseViewHolder;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.j_2;

import com.ou.speedword.R;
import com.ou.speedword.root.setting.about.AboutActivity;

import f7.k_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import m7.e_2;

import sections.AboutItem;
import sections.AboutSectionBase;

public final class AboutAdapter extends AboutBaseAdapter {
    public static final e_2[] $$delegatedProperties;
    /**
     * Holds a WeakReference to the owning AboutSectionList, set by that list, so the adapter never
     * keeps it alive.
     */
    public final j_2 weakDelegate;

    static {
        k_2 outAdapterProperty = new k_2(AboutAdapter.class, "getOutAdapter()Lcom/ou/speedword/root/setting/about/AboutAdapter;");
        $$delegatedProperties = new e_2[]{outAdapterProperty};
    }

    public AboutAdapter(AboutActivity aboutActivity, ArrayList items) {
        super(R.layout.spinner_simple_item, aboutActivity, items);
        this.weakDelegate = new j_2();
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
        AboutViewHolder aboutViewHolder = (AboutViewHolder) baseViewHolder;
        Log.d("Weak Delegate", "-----------getValue");
        // If the list has been collected, or it has no Data item at this position, the row is left
        // unbound.
        AboutSectionBase sectionList = (AboutSectionList) ((WeakReference) this.weakDelegate.b).get();
        if (sectionList != null && sectionList.getItem(AboutSectionKind.Data, position) != null) {
            String title = ((AboutItem) this.items.get(position)).title;
            String detail = ((AboutItem) this.items.get(position)).detail;
            aboutViewHolder.titleView.setText(title);
            aboutViewHolder.detailView.setText(detail);
            // 8 is View.GONE and 0 is View.VISIBLE: rows with a null detail show only their title.
            aboutViewHolder.detailView.setVisibility(detail == null ? 8 : 0);
        }
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new AboutViewHolder(view);
    }
}
