/*
 * Binds the about screen's items into rows, each showing an item's title and, when present, its
 * detail text. After building this adapter, the owning AboutSectionList stores a weak reference to
 * itself in weakDelegate, and binding reads that reference back. So a row is filled only while
 * that list is still reachable and reports a Data item at the position.
 */
package app.about;

import adapter.AboutBaseAdapter;
import app.adapter.BaseViewHolder;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.WeakDelegate;

import com.ou.speedword.R;
import com.ou.speedword.root.setting.about.AboutActivity;

import kotlin.jvm.internal.PropertyReference1Impl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.reflect.KProperty;

import app.section.AboutItem;
import sections.AboutSectionBase;

public final class AboutAdapter extends AboutBaseAdapter {
    /**
     * Holds a Kotlin property reference describing outAdapter, built once in the static block
     * below.
     */
    public static final KProperty[] $$delegatedProperties;
    public final WeakDelegate weakDelegate;

    static {
        PropertyReference1Impl outAdapterProperty = new PropertyReference1Impl(AboutAdapter.class, "outAdapter", "getOutAdapter()Lcom/ou/speedword/root/setting/about/AboutAdapter;", 0);
        $$delegatedProperties = new KProperty[]{outAdapterProperty};
    }

    public AboutAdapter(AboutActivity aboutActivity, ArrayList items) {
        super(R.layout.spinner_simple_item, aboutActivity, items);
        this.weakDelegate = new WeakDelegate();
    }

    @Override
    public final void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
        AboutViewHolder aboutViewHolder = (AboutViewHolder) baseViewHolder;
        Log.d("Weak Delegate", "-----------getValue");
        // Once the list has been garbage collected, get() returns null and the row is left
        // unbound.
        AboutSectionBase sectionList = (AboutSectionList) ((WeakReference) this.weakDelegate.reference).get();
        if (sectionList != null && sectionList.findItemType(AboutSectionKind.Data, position) != null) {
            String title = ((AboutItem) this.items.get(position)).title;
            String detail = ((AboutItem) this.items.get(position)).detail;
            aboutViewHolder.titleView.setText(title);
            aboutViewHolder.detailView.setText(detail);
            // 8 and 0 are View.GONE and View.VISIBLE, so a null detail collapses the detail line,
            // as for the terms, privacy and contact items.
            aboutViewHolder.detailView.setVisibility(detail == null ? 8 : 0);
        }
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new AboutViewHolder(view);
    }
}
