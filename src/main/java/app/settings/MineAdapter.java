/*
 * Binds the rows of the Mine section, where only the Member row shows a value. The kind comes from
 * the outer settings adapter and the title from this adapter's items. The Member value follows the
 * quota manager's membership state: with no member info it is hidden. An active membership puts
 * the member description into one localized string and text color. Otherwise the description goes
 * into a different string and color. All other rows hide the value.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.AppServices;
import com.ou.speedword.app.ate.TEApplication;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.BaseViewHolder;
import app.components.QuotaManager;
import app.section.AboutItem;
import app.section.AboutLinkKind;

public final class MineAdapter extends SectionAdapter {

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position) {
        MineHolder mineHolder = (MineHolder) holder;
        SettingsAdapter settingsAdapterB = getOutAdapter();
        if (settingsAdapterB != null) {
            AboutLinkKind kind = settingsAdapterB.findItemType(SettingTab.Mine, position);
            if (kind == null) {
                return;
            }

            String text = ((AboutItem) this.items.get(position)).title;
            TextView titleText = mineHolder.titleText;
            titleText.setText(text);
            if (kind == MemberSettingItem.Member) {
                TextView valueView = mineHolder.valueText;
                AppServices.getQuotaManager().getClass();
                // Without member info the Member row shows only its title.
                if (QuotaManager.getMemberInfo() == null) {
                    valueView.setVisibility(View.GONE);
                    return;
                }

                valueView.setVisibility(View.VISIBLE);
                AppServices.getQuotaManager().getClass();

                // Both branches format the same member description and differ only in string
                // resource and text color.
                if (QuotaManager.isMember()) {
                    AppServices.getQuotaManager().getClass();
                    Object[] args = {QuotaManager.getMemberDescription()};
                    Context applicationContext = TEApplication.appContext;
                    String localized = AppServices.getAppContext().getString(2131886807, Arrays.copyOf(args, 1));
                    valueView.setText(localized);
                    // The color is looked up with a null theme, so it comes straight from the
                    // resources.
                    valueView.setTextColor(AppServices.getAppContext().getResources().getColor(2131034314, null));
                    return;
                }
                AppServices.getQuotaManager().getClass();
                Object[] args2 = {QuotaManager.getMemberDescription()};
                Context applicationContext = TEApplication.appContext;
                String localized2 = AppServices.getAppContext().getString(2131886806, Arrays.copyOf(args2, 1));
                valueView.setText(localized2);
                valueView.setTextColor(AppServices.getAppContext().getResources().getColor(2131034163, null));
                return;
            }

            // Favorite and Shared rows never show a value.
            TextView valueView = mineHolder.valueText;
            valueView.setVisibility(View.GONE);
        }
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new MineHolder(view);
    }

    public MineAdapter(Context applicationContext, int layoutResourceId, ArrayList<AboutItem> items) {
        super(applicationContext, layoutResourceId, items);
    }
}
