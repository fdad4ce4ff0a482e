/*
 * Binds Book items to ItemViewHolder rows. Each row shows the title, a flag and a localized
 * language name looked up from the book type through CountryRegistry, an entry-count text, and a
 * status label shown only for inactive books. Each bind attaches a fresh kind-0
 * ActionClickListener to the more button, which opens the book's action menu through popupMenu.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.app.ate.TEApplication;

import selection.SelectionHelper;
import app.ui.list.RecyclerAdapter;
import intrinsics.KotlinIntrinsics;
import app.book.Book;
import app.download.SupportedLocale;
import app.text.detect.CountryRegistry;
import app.ui.util.ViewUtil;

import java.util.List;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * While this is null, clicks on the more button do nothing beyond the listener's early return.
     */
    public SelectionHelper popupMenu;

    public ItemAdapter(int layoutResId, Context context, List list) {
    	super(layoutResId, context, list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        bindCommon(holder, position);
        Book book = (Book) items.get(position);
        String name = book.bookName;
        holder.title.setText(name);
        String languageCode = book.bookType;
        String localizedName = null;
        SupportedLocale locale;
        Bitmap flag;
        // A null book type or an unknown locale yields a null flag, which clears the image.
        if (languageCode != null && (locale = CountryRegistry.lookup(languageCode).locale) != null) {
            flag = locale.getFlag();
        } else {
            flag = null;
        }
        holder.flagView.setImageBitmap(flag);
        String code = book.bookType;
        // The same lookup is repeated for the name; a missing locale sets null text on nameView.
        if (code != null) {
            SupportedLocale nameLocale = CountryRegistry.lookup(code).locale;
            if (nameLocale != null) {
                localizedName = nameLocale.getLocalizedName();
            }
        }
        holder.nameView.setText(localizedName);
        int size = book.getEntries().size();
        // The count text uses one format id when there is exactly one entry and another for every
        // other count, including zero.
        int countFormatId = size == 1 ? 2131886184 : 2131886185;
        Object[] formatArgs = {size};
        Context appContext = TEApplication.appContext;
        String countText = com.umeng.commonsdk.a_2.n(formatArgs, 1, com.bumptech.glide.c_2.z(), countFormatId);
        holder.countView.setText(countText);
        String status = com.bumptech.glide.c_2.z().getString(2131886183);
        KotlinIntrinsics.checkNotNull(status);
        TextView textView = holder.statusView;
        textView.setText(status);
        ViewUtil.setVisible(textView, !book.isActive());
        // The listener captures this adapter and the holder; the position argument is not kept.
        ActionClickListener menuClickListener = new ActionClickListener(this, holder, position, 0);
        holder.moreButton.setOnClickListener(menuClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new ItemViewHolder(inflateItemView());
    }
}
