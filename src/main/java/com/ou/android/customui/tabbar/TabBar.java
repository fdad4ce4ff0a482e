package com.ou.android.customui.tabbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ActionCallback;

import com.ou.speedword.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: a row of equal items, each an icon over a title. The icon of a
 * tab comes from an XML drawable resource (a state list whose selected state marks the current
 * tab). Tapping an item selects it and tells the listener its index.
 */
public class TabBar extends LinearLayout {
    private final List<View> items = new ArrayList<>();
    private ActionCallback listener;
    private int selectedIndex = -1;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab with the icon in the given XML drawable resource and the given title string. */
    public void addTab(int iconXmlRes, int titleRes) {
        Context context = getContext();
        Resources resources = context.getResources();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        item.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        icon.setId(R.id.tabItemImg);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
        icon.setImageDrawable(loadIcon(resources, iconXmlRes));
        item.addView(icon, new LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setId(R.id.tabItemTxt);
        title.setText(titleRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        final int index = items.size();
        item.setOnClickListener(v -> {
            setSelectedItemAtIndex(index);
            if (listener != null) {
                listener.onItemSelected(index);
            }
        });
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (index == selectedIndex) {
            item.setSelected(true);
        }
    }

    private static Drawable loadIcon(Resources resources, int iconXmlRes) {
        try {
            return Drawable.createFromXml(resources, resources.getXml(iconXmlRes));
        } catch (Exception e) {
            return null;
        }
    }

    public void setTabBarListener(ActionCallback listener) {
        this.listener = listener;
    }

    /** Marks the tab at index as selected without telling the listener. */
    public void setSelectedItemAtIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
    }
}
