/*
 * Serves two kinds of list from one adapter class, chosen by the viewType fixed at construction: 0
 * shows language rows and any other value shows online book rows. createViewHolder and
 * bindViewHolder switch on the same final field, so the holder cast in bindViewHolder matches the
 * holder created for that adapter. Book rows take their flag and language label from the book type
 * through CountryRegistry and format a word count from a string resource. They also attach two
 * BookItemClickListener instances that capture the row position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import adapter.AboutBaseAdapter;
import app.adapter.BaseViewHolder;
import app.config.ServerConfig;
import app.download.SupportedLocale;
import intrinsics.KotlinIntrinsics;
import app.onlinebook.ui.BookItemClickListener;
import app.onlinebook.ui.OnlineBookViewHolder;
import app.text.detect.CountryRegistry;
import app.ui.util.ViewUtil;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.bookonline.OnlineBook;

import java.util.List;

public final class MultiTypeAdapter extends AboutBaseAdapter {
    /**
     * Typed Object so that one field serves both modes. Only mode 0 reads it, casting it to
     * SupportedLocale and comparing it by reference.
     */
    public Object selectedLanguage;
    /**
     * Final, so one adapter never mixes row kinds; any value other than 0 means book rows.
     */
    public final int viewType;

    public MultiTypeAdapter(Context context, int i9, List list, int i10) {
        super(i9, context, list);
        this.viewType = i10;
    }

    @Override // app.adapter.base.AboutBaseAdapter
    public final void bindViewHolder(BaseViewHolder baseViewHolder, int i9) {
        switch (this.viewType) {
            case 0:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseViewHolder;
                KotlinIntrinsics.checkParameterNotNull(languageViewHolder, "holder");
                Object obj = items.get(i9);
                SupportedLocale supportedLocale = (SupportedLocale) obj;
                languageViewHolder.nameText.setText(supportedLocale.getLocalizedName());
                languageViewHolder.flagImage.setImageBitmap(supportedLocale.getFlag());
                ImageView imgCheck = languageViewHolder.checkImage;
                KotlinIntrinsics.checkValueNotNull(imgCheck, "<get-imgCheck>(...)");
                ViewUtil.setGone(imgCheck, ((SupportedLocale) this.selectedLanguage) != supportedLocale);
                return;
            default:
                OnlineBookViewHolder onlineBookViewHolder = (OnlineBookViewHolder) baseViewHolder;
                KotlinIntrinsics.checkParameterNotNull(onlineBookViewHolder, "holder");
                OnlineBook onlineBook = (OnlineBook) items.get(i9);
                onlineBookViewHolder.title.setText(onlineBook.getBookName());
                onlineBookViewHolder.subTitle.setText(onlineBook.getBookDesc());
                String bookType = onlineBook.getBookType();
                String localizedName = null;
                SupportedLocale bookLocale;
                Bitmap flag;
                // A missing book type, or a lookup whose locale is null, leaves the cover with a
                // null bitmap.
                if (bookType != null && (bookLocale = CountryRegistry.lookup(bookType).locale) != null) {
                    flag = bookLocale.getFlag();
                } else {
                    flag = null;
                }
                onlineBookViewHolder.cover.setImageBitmap(flag);
                // The lookup is repeated here to get the label for the author view; with no type
                // or no locale, that text is set to null.
                String bookType2 = onlineBook.getBookType();
                if (bookType2 != null) {
                    SupportedLocale bookLocale2 = CountryRegistry.lookup(bookType2).locale;
                    if (bookLocale2 != null) {
                        localizedName = bookLocale2.getLocalizedName();
                    }
                }
                onlineBookViewHolder.author.setText(localizedName);
                onlineBookViewHolder.word.setText(onlineBook.getBookCategory());
                onlineBookViewHolder.date.setText(onlineBook.getUserName());
                Integer wordsCount = onlineBook.getWordsCount();
                // A count of exactly 1 picks resource 2131886602, and any other count, including a
                // null one, keeps 2131886603. For example, a null count keeps the default resource
                // and is formatted as 0.
                int i10 = 2131886603;
                if (wordsCount != null && wordsCount.intValue() == 1) {
                    i10 = 2131886602;
                }
                Object[] objArr = new Object[1];
                Integer wordsCount2 = onlineBook.getWordsCount();
                objArr[0] = Integer.valueOf(wordsCount2 != null ? wordsCount2.intValue() : 0);
                Context appContext = TEApplication.appContext;
                onlineBookViewHolder.size.setText(com.umeng.commonsdk.a_2.n(objArr, 1, com.bumptech.glide.c_2.z(), i10));
                Integer downloads = onlineBook.getDownloads();
                onlineBookViewHolder.count.setText(String.valueOf(downloads != null ? downloads.intValue() : 0));
                BookItemClickListener bookItemClickListener = new BookItemClickListener(this, onlineBookViewHolder, i9, 0);
                onlineBookViewHolder.btnGet.setOnClickListener(bookItemClickListener);
                // The category text and its arrow image are hidden together whenever the book has
                // no category.
                ViewUtil.setGone(onlineBookViewHolder.word, onlineBook.getBookCategory() == null);
                ImageView imgCategory = onlineBookViewHolder.arrow;
                KotlinIntrinsics.checkValueNotNull(imgCategory, "<get-imgCategory>(...)");
                ViewUtil.setGone(imgCategory, onlineBook.getBookCategory() == null);
                // When isPublishEnabled() is false, z8 is true, and both the user name (shown in
                // the date view) and its status image are hidden.
                boolean z8 = !android.support.v4.media.session.a_2.z().isPublishEnabled();
                ViewUtil.setGone(onlineBookViewHolder.date, z8);
                ImageView imgAuthor = onlineBookViewHolder.status;
                KotlinIntrinsics.checkValueNotNull(imgAuthor, "imgAuthor");
                ViewUtil.setGone(imgAuthor, z8);
                // The download count and favorite image are hidden on every book row, even though
                // the count text was set just above.
                ViewUtil.setGone(onlineBookViewHolder.count, true);
                ImageView imgDownloads = onlineBookViewHolder.favorite;
                KotlinIntrinsics.checkValueNotNull(imgDownloads, "imgDownloads");
                ViewUtil.setGone(imgDownloads, true);
                // Both listeners capture i9 at bind time, so the position they hold is the one the
                // row had when it was last bound.
                BookItemClickListener bookItemClickListener2 = new BookItemClickListener(this, i9, onlineBookViewHolder);
                onlineBookViewHolder.template.setOnClickListener(bookItemClickListener2);
                return;
        }
    }

    @Override // app.adapter.base.AboutBaseAdapter
    public final BaseViewHolder createViewHolder(View view) {
        switch (this.viewType) {
            case 0:
                KotlinIntrinsics.checkParameterNotNull(view, "view");
                return new LanguageViewHolder(view);
            default:
                KotlinIntrinsics.checkParameterNotNull(view, "view");
                return new OnlineBookViewHolder(view);
        }
    }
}
