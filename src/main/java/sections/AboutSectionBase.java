package sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import adapter.AboutBaseAdapter;

import app.menu.AboutSectionType;
import app.section.AboutLinkKind;
import app.section.AboutSection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A ListView adapter made of sections: each section is a header row (drawn by getView(View, int)
 * with the section's index) followed by the rows of the section's own adapter. Positions run over
 * all headers and rows in section order.
 */
public abstract class AboutSectionBase extends BaseAdapter {
    public final ArrayList sections = new ArrayList();
    public final Map<String, AboutBaseAdapter> adapters = new LinkedHashMap<>();

    /** Returns the header view of the section at the given index. */
    public abstract View getView(View convertView, int section);

    /** Registers a section's row adapter under a name. */
    public final void addAdapter(String name, AboutBaseAdapter adapter) {
        adapters.put(name, adapter);
    }

    private int rowCount(AboutSection section) {
        return section.adapter == null ? 0 : section.adapter.getCount();
    }

    /** Index of the section holding position, or -1 past the end. */
    private int sectionIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + rowCount((AboutSection) sections.get(i));
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }

    /** Position of the row within its section (-1 for the section header). */
    private int rowIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + rowCount((AboutSection) sections.get(i));
            if (position < start + size) {
                return position - start - 1;
            }
            start += size;
        }
        return -1;
    }

    /** Type of the section that holds position, or null past the end. */
    public final Enum sectionAt(int position) {
        int index = sectionIndexAt(position);
        return index < 0 ? null : ((AboutSection) sections.get(index)).type;
    }

    /** Kind of the row at position, or null for a header or past the end. */
    public final AboutLinkKind rowAt(int position) {
        int index = sectionIndexAt(position);
        int row = rowIndexAt(position);
        if (index < 0 || row < 0) {
            return null;
        }
        AboutSection section = (AboutSection) sections.get(index);
        return row < section.kinds.size() ? (AboutLinkKind) section.kinds.get(row) : null;
    }

    /** Kind of the row at rowPosition within the section of the given type, or null. */
    public final AboutLinkKind findItemType(AboutSectionType type, int rowPosition) {
        for (Object obj : sections) {
            AboutSection section = (AboutSection) obj;
            if (section.type == type) {
                return rowPosition >= 0 && rowPosition < section.kinds.size() ? (AboutLinkKind) section.kinds.get(rowPosition) : null;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Object obj : sections) {
            count += 1 + rowCount((AboutSection) obj);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int index = sectionIndexAt(position);
        int row = rowIndexAt(position);
        if (index < 0) {
            return null;
        }
        AboutSection section = (AboutSection) sections.get(index);
        return row < 0 ? section : section.adapter.getItem(row);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Headers are type 0; the rows of section i are type i + 1. */
    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexAt(position);
        return rowIndexAt(position) < 0 ? 0 : index + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1 + Math.max(1, sections.size());
    }

    @Override
    public boolean isEnabled(int position) {
        return rowIndexAt(position) >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = sectionIndexAt(position);
        int row = rowIndexAt(position);
        if (row < 0) {
            return getView(convertView, index);
        }
        return ((AboutSection) sections.get(index)).adapter.getView(row, convertView, parent);
    }
}
