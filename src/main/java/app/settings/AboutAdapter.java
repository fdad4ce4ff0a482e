/*
 * Binds the rows of the About section of the settings list. Each bind asks the outer settings
 * adapter for the row's kind at that position, writes the title from this adapter's own items, and
 * then fills or hides the value text by kind. Share rows show a value only to non-members whose
 * share reward count is zero, and AboutUs rows show the formatted app version. Every other kind
 * hides the value. The outer adapter is reached through the weak link that SettingsAdapter sets
 * up, so nothing is bound once that adapter is gone.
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
import app.components.EncourageStore;
import app.components.QuotaManager;
import app.components.RewardType;
import app.section.AboutItem;
import app.section.AboutLinkKind;
import common.Checks;
import app.core.Lazy;

public final class AboutAdapter extends SectionAdapter {

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new AboutHolder(view);
    }


    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because createViewHolder above only builds AboutHolder.
        AboutHolder aboutHolder = (AboutHolder) holder;
        SettingsAdapter settingsAdapterB = getOutAdapter();
        if (settingsAdapterB != null) {
            // Kind and title are both looked up by position, so the outer adapter's type list for
            // this section and this adapter's items must stay in the same order; SettingsAdapter
            // builds both from one list. A null kind returns early and leaves the row as it was.
            AboutLinkKind kind = settingsAdapterB.findItemType(SettingTab.About, position);
            if (kind == null) {
                return;
            }
            String text = ((AboutItem) this.items.get(position)).title;
            TextView titleText = aboutHolder.titleText;
            titleText.setText(text);
            if (kind == MemberSettingItem.Share) {
                TextView valueText = aboutHolder.valueText;
                // Hidden first, so members and users who already collected the reward see only the
                // title; the branch below makes it visible again.
                valueText.setVisibility(View.GONE);
                AppServices.getQuotaManager().getClass();
                if (!QuotaManager.isMember()) {
                    EncourageStore store = (EncourageStore) ((Lazy) EncourageStore.instance).getValue();
                    RewardType rewardType = RewardType.WordPronShareApp;
                    store.getClass();
                    // Only shown while the share reward has not been collected yet
                    if (EncourageStore.getEncourageCount(rewardType) == 0) {
                        Context applicationContext = TEApplication.appContext;
                        String localized = AppServices.getAppContext().getString(2131886792);
                        valueText.setText(localized);
                        valueText.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                return;
            }

            if (kind == MemberSettingItem.AboutUs) {
                TextView valueText = aboutHolder.valueText;
                valueText.setVisibility(View.VISIBLE);

                Context applicationContext = TEApplication.appContext;

                // The version text becomes the single format argument of the localized string.
                Object[] args = {Checks.getAppVersion(AppServices.getAppContext()).toString()};

                String localized = AppServices.getAppContext().getString(2131886803, Arrays.copyOf(args, 1));
                valueText.setText(localized);
                return;
            }

            // Remaining kinds, such as Advice and Review, show no value; hiding it here also
            // undoes visibility left by a recycled Share or AboutUs row.
            TextView valueText = aboutHolder.valueText;
            valueText.setVisibility(View.GONE);
        }
    }

    public AboutAdapter(Context applicationContext, int layoutResourceId, ArrayList<AboutItem> items) {
        super(applicationContext, layoutResourceId, items);
    }
}
