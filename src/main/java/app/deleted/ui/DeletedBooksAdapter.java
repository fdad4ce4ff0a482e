/*
 * Binds Book items to deleted-book rows. For each position it fills the title, the flag and the
 * localized language name (both found from the book's bookType through CountryRegistry), a word
 * count that is singular or plural, a note shown only for translated books, and a click listener
 * on the action button. It then picks text colors from the book's deleted flag.
 */
package app.deleted.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Book;
import app.download.SupportedLocale;
import intrinsics.KotlinIntrinsics;
import app.text.detect.CountryRegistry;
import app.ui.list.ActionClickListener;
import app.ui.list.RecyclerAdapter;
import selection.SelectionHelper;
import app.ui.util.ViewUtil;

import com.bumptech.glide.c_2;
import com.ou.speedword.app.ate.TEApplication;

import java.util.List;

public final class DeletedBooksAdapter extends RecyclerAdapter {
    public SelectionHelper selectionHelper;

    public DeletedBooksAdapter(int i, Context context, List list) {
        super(i, context, list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SupportedLocale supportedLocale;
        SupportedLocale supportedLocale2;
        DeletedBookViewHolder deletedBookViewHolder = (DeletedBookViewHolder) viewHolder;
        bindCommon(deletedBookViewHolder, i);
        Book book = (Book) items.get(i);
        deletedBookViewHolder.titleLabel.setText(book.bookName);
        Bitmap bitmap = null;
        String str = book.bookType;
        // A null bookType, or a lookup with no locale, leaves bitmap null, which clears any flag
        // left over in a recycled row.
        if (str != null && (supportedLocale = CountryRegistry.lookup(str).locale) != null) {
            bitmap = supportedLocale.getFlag();
        }
        deletedBookViewHolder.flagImage.setImageBitmap(bitmap);
        String localizedName = null;
        String languageCode = book.bookType;
        // Same lookup as for the flag; with no locale the language label is set to null text.
        if (languageCode != null && (supportedLocale2 = CountryRegistry.lookup(languageCode).locale) != null) {
            localizedName = supportedLocale2.getLocalizedName();
        }
        deletedBookViewHolder.languageLabel.setText(localizedName);
        int size = book.getWordList().size();
        int countRes = 2131886185;
        // Exactly one word picks a separate string resource, and every other count keeps the first
        // one. For example, 1 word takes the single-word resource, while 0 or 5 words take the
        // other.
        if (size == 1) {
            countRes = 2131886184;
        }
        Object[] objArr = {Integer.valueOf(size)};
        Context appContext = TEApplication.context;
        deletedBookViewHolder.countLabel.setText(com.umeng.commonsdk.a_2.n(objArr, 1, c_2.z(), countRes));
        String string = c_2.z().getString(2131886183);
        deletedBookViewHolder.noteLabel.setText(string);
        ViewUtil.setHidden(deletedBookViewHolder.noteLabel, !book.hasTranslation());
        deletedBookViewHolder.actionButton.setOnClickListener(new ActionClickListener(this, deletedBookViewHolder, i, 1));
        // Only a deleted flag equal to TRUE takes the first color pair. A null or FALSE flag takes
        // the second pair, where the note color differs from the title color. Both branches set
        // colors because rows are reused.
        if (KotlinIntrinsics.areEqual(book.deleted, Boolean.TRUE)) {
            deletedBookViewHolder.titleLabel.setTextColor(CountryRegistry.resolveColor(this.context, 2131034240));
            deletedBookViewHolder.noteLabel.setTextColor(this.context.getResources().getColor(2131034240, null));
            return;
        }
        deletedBookViewHolder.titleLabel.setTextColor(CountryRegistry.resolveColor(this.context, 2131034319));
        deletedBookViewHolder.noteLabel.setTextColor(this.context.getResources().getColor(2131034163, null));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; every row is built from inflateItemView().
        return new DeletedBookViewHolder(inflateItemView());
    }
}
