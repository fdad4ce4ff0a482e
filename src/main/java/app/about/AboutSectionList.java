package app.about;

import S6.j_2;
import S6.k_2;

import adapter.AboutBaseAdapter;

import android.util.Log;
import android.view.View;

import com.ou.speedword.R;
import com.ou.speedword.root.setting.about.AboutActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import sections.AboutItem;
import sections.AboutSection;
import sections.AboutSectionBase;

import text.MessageFormatter;

/**
 * Builds the about screen's single Data section of terms, privacy, contact and ICP rows, and links
 * each AboutAdapter back to this list.
 */
public final class AboutSectionList extends AboutSectionBase {
    public final AboutActivity activity;

    public AboutSectionList(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
        ArrayList items = j_2.r0(new AboutItem[]{new AboutItem(AboutLinkType.Terms, MessageFormatter.getString(R.string.servicetext), null), new AboutItem(AboutLinkType.Privacy, MessageFormatter.getString(R.string.privatetext), null)});
        // Rows appear in the order they are added here.
        items.add(new AboutItem(AboutLinkType.Contact, MessageFormatter.getString(R.string.contacttext), null));
        AboutLinkType aboutLinkType = AboutLinkType.ICP;
        // Only the ICP row carries a detail; the others pass null, so their detail view is hidden
        // when bound.
        items.add(new AboutItem(aboutLinkType, "ICP备案号", "ICP备00000000号-1"));
        int itemCount = k_2.t0(items);
        ArrayList adapterItems = new ArrayList(itemCount);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            adapterItems.add((AboutItem) it.next());
        }
        AboutAdapter aboutAdapter = new AboutAdapter(aboutActivity, adapterItems);
        AboutSectionKind aboutSectionKind = AboutSectionKind.Data;
        // The kinds list runs parallel to items, one link type per row, in the same order.
        int kindCount = k_2.t0(items);
        ArrayList kinds = new ArrayList(kindCount);
        Iterator kindIterator = items.iterator();
        while (kindIterator.hasNext()) {
            kinds.add(((AboutItem) kindIterator.next()).kind);
        }
        AboutSection aboutSection = new AboutSection(aboutSectionKind, kinds, aboutAdapter);
        this.sections.add(aboutSection);
        // Every section, including any already held by the base class, is registered under its
        // type name. Only AboutAdapter sections get the back reference that bindViewHolder reads.
        for (AboutSection section : (ArrayList<AboutSection>) this.sections) {
            AboutBaseAdapter sectionAdapter = section.adapter;
            if (!(sectionAdapter instanceof AboutAdapter)) {
                sectionAdapter = null;
            }
            AboutAdapter outAdapter = (AboutAdapter) sectionAdapter;
            if (outAdapter != null) {
                androidx.viewpager2.widget.j_2 weakDelegate = outAdapter.weakDelegate;
                Log.d("Weak Delegate", "-----------setValue");
                weakDelegate.b = new WeakReference<>(this);
            }
            addSection(section.type.toString(), section.adapter);
        }
    }

    @Override
    public final View getView(View view, int position) {
        // A view that is passed in is reused; a new one is inflated only when none is given.
        if (view == null) {
            view = View.inflate(this.activity, R.layout.about_list_item, null);
        }
        return view;
    }
}
