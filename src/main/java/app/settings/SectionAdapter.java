/*
 * Base for the settings section adapters. It gives each one a weak link back to the
 * SettingsAdapter that owns it, so binding can query that adapter without keeping it alive.
 */
package app.settings;

import android.content.Context;
import android.util.Log;

import androidx.viewpager2.widget.WeakDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import adapter.AboutBaseAdapter;
import app.section.AboutItem;

public abstract class SectionAdapter extends AboutBaseAdapter {

    // The outer settings adapter, held weakly
    public final WeakDelegate outerRef = new WeakDelegate();

    /**
     * Returns null once the outer adapter has been collected, and subclasses then skip binding;
     * every call writes a debug log line.
     */
    public final SettingsAdapter getOutAdapter() {
        WeakDelegate delegate = this.outerRef;
        Log.d("Weak Delegate", "-----------getValue");
        return (SettingsAdapter) ((WeakReference) delegate.reference).get();
    }

    public SectionAdapter(Context applicationContext, int layoutResourceId, ArrayList<AboutItem> items) {
        super(layoutResourceId, applicationContext, items);
    }


}
