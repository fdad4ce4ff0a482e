/*
 * Assembles the about screen's one list section and the adapter behind it. The constructor builds
 * four items in display order: terms, privacy and contact with localized titles and no detail,
 * then a fixed registration entry with a detail line. It hands copies of them to a new
 * AboutAdapter and records each item's link type as the section's kinds. It then points every
 * AboutAdapter section back at this list through a weak reference, which must happen before rows
 * bind, and registers each adapter under its section kind's name.
 */
package app.about;

import kotlin.collections.CollectionsKt;

import adapter.AboutBaseAdapter;

import android.util.Log;
import android.view.View;

import com.ou.speedword.R;
import com.ou.speedword.root.setting.about.AboutActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.section.AboutItem;
import app.section.AboutSection;
import sections.AboutSectionBase;

import format.MessageFormatter;

public final class AboutSectionList extends AboutSectionBase {
    public final AboutActivity activity;

    public AboutSectionList(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
        ArrayList items = CollectionsKt.arrayListOf(new AboutItem[]{new AboutItem(AboutLinkType.Terms, MessageFormatter.getString(R.string.servicetext), null), new AboutItem(AboutLinkType.Privacy, MessageFormatter.getString(R.string.privatetext), null)});
        items.add(new AboutItem(AboutLinkType.Contact, MessageFormatter.getString(R.string.contacttext), null));
        AboutLinkType aboutLinkType = AboutLinkType.ICP;
        items.add(new AboutItem(aboutLinkType, "ICP备案号", "ICP备00000000号-1"));
        // The copy loop keeps the same order, so adapter position 0 is Terms and position 3 is the
        // registration entry.
        int itemCount = CollectionsKt.collectionSizeOrDefault(items, 10);
        ArrayList adapterItems = new ArrayList(itemCount);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            adapterItems.add((AboutItem) it.next());
        }
        AboutAdapter aboutAdapter = new AboutAdapter(aboutActivity, adapterItems);
        AboutSectionKind aboutSectionKind = AboutSectionKind.Data;
        int kindCount = CollectionsKt.collectionSizeOrDefault(items, 10);
        ArrayList kinds = new ArrayList(kindCount);
        Iterator kindIterator = items.iterator();
        while (kindIterator.hasNext()) {
            kinds.add(((AboutItem) kindIterator.next()).type);
        }
        AboutSection aboutSection = new AboutSection(aboutSectionKind, kinds, aboutAdapter);
        this.sections.add(aboutSection);
        for (AboutSection section : (ArrayList<AboutSection>) this.sections) {
            AboutBaseAdapter sectionAdapter = section.adapter;
            if (!(sectionAdapter instanceof AboutAdapter)) {
                sectionAdapter = null;
            }
            AboutAdapter outAdapter = (AboutAdapter) sectionAdapter;
            if (outAdapter != null) {
                androidx.viewpager2.widget.WeakDelegate weakDelegate = outAdapter.weakDelegate;
                Log.d("Weak Delegate", "-----------setValue");
                // Weak, so the adapter holds no strong reference back to the list that owns it.
                weakDelegate.reference = new WeakReference<>(this);
            }
            addAdapter(section.type.toString(), section.adapter);
        }
    }

    @Override
    public final View getView(View view, int position) {
        // Inflates a row layout only when there is no view to reuse; a recycled view is returned
        // unchanged.
        if (view == null) {
            view = View.inflate(this.activity, R.layout.about_list_item, null);
        }
        return view;
    }
}
