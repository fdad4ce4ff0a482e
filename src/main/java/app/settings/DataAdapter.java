/*
 * Binds the rows of the Data section. The kind comes from the outer settings adapter and the title
 * from this adapter's items, and the value text is reset to empty and hidden before anything else
 * is decided. Both possible values depend on the update date of the outer adapter's userData.
 * DataBackup rows show that date formatted into a localized string, and every other kind shows a
 * fixed localized string, but only when such a date exists.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.AppServices;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.userdata.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.adapter.BaseViewHolder;
import app.section.AboutItem;
import app.section.AboutLinkKind;

public final class DataAdapter extends SectionAdapter {

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position) {
        DataHolder holder2 = (DataHolder) holder;
        SettingsAdapter settingsAdapterB = getOutAdapter();
        if (settingsAdapterB != null) {
            AboutLinkKind kind = settingsAdapterB.findItemType(SettingTab.Data, position);
            if (kind == null) {
                return;
            }
            String text = ((AboutItem) this.items.get(position)).title;
            TextView titleText = holder2.titleText;
            titleText.setText(text);
            TextView valueText = holder2.valueText;
            // Reset first, so a recycled row never keeps the value of its previous binding; every
            // early return below leaves the value hidden.
            valueText.setText(null);
            valueText.setVisibility(View.GONE);
            if (kind == MemberSettingItem.DataBackup) {
                SettingsAdapter adapterB = getOutAdapter();
                String dateText = null;
                if (adapterB != null) {
                    UserData data = adapterB.userData;
                    if (data != null) {
                        Date date = data.getUpdateDate();
                        if (date != null) {
                            // Pattern yyyy-MM-dd HH:mm:ss with a fixed locale, so the text does
                            // not follow the device locale; a new formatter is created on each
                            // bind.
                            dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
                        }
                    }
                }
                // A missing outer adapter, a missing userData or a missing update date all end
                // here, with the value still hidden.
                if (dateText == null) {
                    return;
                }
                Object[] args = {dateText};
                Context applicationContext = TEApplication.appContext;
                String localized = AppServices.getAppContext().getString(2131886804, Arrays.copyOf(args, 1));
                valueText.setText(localized);
                valueText.setVisibility(View.VISIBLE);
                return;
            }

            // Kinds other than DataBackup, such as DataRestore, walk the same null chain but only
            // check that a date exists; the date itself is not shown.
            SettingsAdapter adapterB = getOutAdapter();
            UserData data = null;

            if(adapterB != null) {
                data = adapterB.userData;
            }
            Date updateDate = null;

            if(data != null) {
                updateDate = data.getUpdateDate();
            }

            if (updateDate == null) {
                return;
            }

            Context applicationContext = TEApplication.appContext;
            String localized = AppServices.getAppContext().getString(2131886805);
            valueText.setText(localized);
            valueText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return new DataHolder(view);
    }

    public DataAdapter(Context applicationContext, int layoutResourceId, ArrayList<AboutItem> items) {
        super(applicationContext, layoutResourceId, items);
    }
}
