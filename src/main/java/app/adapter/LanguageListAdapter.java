/*
 * Binds a list of SupportedLocale items into rows showing each locale's localized name and flag. A
 * check image appears only on the row whose item is the one held in selectedLanguage.
 * createViewHolder wraps a row view in a LanguageListHolder, and bindViewHolder fills that holder
 * from the item at the given position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import adapter.AboutBaseAdapter;
import app.adapter.BaseViewHolder;
import app.download.SupportedLocale;
import intrinsics.KotlinIntrinsics;
import app.ui.util.ViewUtil;

import java.util.List;

public final class LanguageListAdapter extends AboutBaseAdapter {
    /**
     * Compared by reference, not with equals, and while it is null every row's check image is
     * hidden. Assigning it leaves rows that are already bound unchanged; only rows bound
     * afterwards follow it.
     */
    public SupportedLocale selectedLanguage;

    public LanguageListAdapter(int i9, Context context, List list) {
        super(i9, context, list);
    }

    @Override // app.adapter.base.AboutBaseAdapter
    public final void bindViewHolder(BaseViewHolder baseViewHolder, int i9) {
        LanguageListHolder languageListHolder = (LanguageListHolder) baseViewHolder;
        KotlinIntrinsics.checkParameterNotNull(languageListHolder, "holder");
        Object obj = items.get(i9);
        SupportedLocale supportedLocale = (SupportedLocale) obj;
        languageListHolder.nameText.setText(supportedLocale.getLocalizedName());
        languageListHolder.flagImage.setImageBitmap(supportedLocale.getFlag());
        ImageView imgCheck = languageListHolder.checkImage;
        KotlinIntrinsics.checkValueNotNull(imgCheck, "<get-imgCheck>(...)");
        ViewUtil.setGone(imgCheck, this.selectedLanguage != supportedLocale);
    }

    @Override // app.adapter.base.AboutBaseAdapter
    public final BaseViewHolder createViewHolder(View view) {
        KotlinIntrinsics.checkParameterNotNull(view, "view");
        return new LanguageListHolder(view);
    }
}
