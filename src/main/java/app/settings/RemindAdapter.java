/*
 * Binds the rows of the Remind section, where a row shows either a switch or a value text.
 * RemindSwitch rows hide the value and show a switch that reflects the reminder manager's state.
 * RemindTime rows hide the switch and show the formatted reminder time. Other kinds hide the
 * value. The kind is looked up through the outer settings adapter, as in the other section
 * adapters.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import app.adapter.BaseViewHolder;
import app.listener.SwitchCheckedListener;
import app.remind.RemindManager;
import app.section.AboutItem;
import app.section.AboutLinkKind;

public final class RemindAdapter extends SectionAdapter{

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position) {
        RemindHolder remindHolder = (RemindHolder) holder;
        SettingsAdapter settingsAdapterB = getOutAdapter();
        if (settingsAdapterB != null) {
            AboutLinkKind kind = settingsAdapterB.findItemType(SettingTab.Remind, position);
            if (kind == null) {
                return;
            }

            String text = ((AboutItem) this.items.get(position)).title;
            TextView titleText = remindHolder.titleText;
            titleText.setText(text);
            if (kind == MemberSettingItem.RemindSwitch) {
                TextView valueText = remindHolder.valueText;
                valueText.setVisibility(View.GONE);

                Switch switchView = remindHolder.switchView;
                switchView.setVisibility(View.VISIBLE);

                RemindManager remindManager = RemindManager.instance;
                // The switch reads on only when notifications can be posted; if they cannot, it
                // reads off even when the stored enabled flag is true.
                boolean canPost = remindManager.canPostNotifications();
                if (canPost) {
                    boolean enabled = remindManager.enabled;
                    switchView.setChecked(enabled);
                }
                else {
                    switchView.setChecked(false);
                }
                // Attached after setChecked, so restoring the state above is not reported to this
                // new listener; each bind replaces the listener on a recycled switch.
                switchView.setOnCheckedChangeListener(new SwitchCheckedListener(2, remindHolder));
                return;
            }

            if (kind == MemberSettingItem.RemindTime) {
                TextView valueText = remindHolder.valueText;
                valueText.setVisibility(View.VISIBLE);

                Switch switchView = remindHolder.switchView;
                switchView.setVisibility(View.GONE);

                RemindManager remindManager = RemindManager.instance;
                // The text comes straight from the reminder manager on every bind, so a changed
                // reminder time shows up the next time the row is bound.
                String timeText = remindManager.formatTime();
                valueText.setText(timeText);
                return;
            }
            TextView valueText = remindHolder.valueText;
            valueText.setVisibility(View.GONE);
        }

    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new RemindHolder(view);
    }

    public RemindAdapter(Context applicationContext, int layoutResourceId, ArrayList<AboutItem> items) {
        super(applicationContext, layoutResourceId, items);
    }
}
