/*
 * Handles taps and swipes on the deleted-word list of DeletedWordsActivity. A tap opens study
 * cards over the activity's word list at the tapped index. Swipe index 0 marks the word deleted.
 * Swipe index 1 clears the word's image, takes it out of its book's word list, deletes its
 * database row and runs further steps with the book's Plan. Both swipe paths then remove the row
 * from the shown list and notify the adapter.
 */
package app.deleted.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Book;
import app.book.BookManager;
import app.book.Word;
import app.book.store.BookWordDao;
import app.data.DataConstants;
import app.db.SqlHelper;
import app.ui.list.RecyclerAdapter;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;
import app.db.ComponentProvider;
import app.util.support.AppUtils;

import com.android.billingclient.api.G_2;
import com.bumptech.glide.c_2;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.mybook.deleted.DeletedWordsActivity;

import java.util.ArrayList;

public final class DeletedWordsClickHandler implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final DeletedWordsActivity activity;

    public DeletedWordsClickHandler(DeletedWordsActivity deletedWordsActivity) {
        this.activity = deletedWordsActivity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int i) {
        int initial = DeletedWordsActivity.INITIAL;
        Context appContext = TEApplication.context;
        Resources resources = c_2.z().getResources();
        // Same width as the books menu: 70 dp in device pixels, truncated.
        int width = (int) (resources.getDisplayMetrics().density * 70);
        DeletedWordsActivity deletedWordsActivity = this.activity;
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(deletedWordsActivity);
        swipeMenuItem.width = width;
        swipeMenuItem.height = -1;
        swipeMenuItem.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem.setTitle(2131886921);
        swipeMenuItem.setBackgroundColor(2131034311);
        // First item, so it reports position 0 in onSwiped; the item added next reports 1.
        swipeMenu.addMenuItem(swipeMenuItem);
        SwipeMenuItem swipeMenuItem2 = new SwipeMenuItem(deletedWordsActivity);
        swipeMenuItem2.width = width;
        swipeMenuItem2.height = -1;
        swipeMenuItem2.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem2.setTitle(2131886920);
        swipeMenuItem2.setIcon();
        swipeMenu.addMenuItem(swipeMenuItem2);
    }

    @Override
    public final void onItemClick(View view, int i) {
        int initial = DeletedWordsActivity.INITIAL;
        DeletedWordsActivity deletedWordsActivity = this.activity;
        ArrayList arrayList = deletedWordsActivity.words;
        Book book = deletedWordsActivity.book;
        // The book name is null when the activity has no book; bookId is the activity's own, not
        // the tapped word's.
        AppUtils.startStudyCards(deletedWordsActivity, arrayList, i, book != null ? book.bookName : null, null, null, deletedWordsActivity.bookId, 104);
    }

    @Override
    public final void onSwiped(SwipeMenuClick swipeMenuClick, int i) {
        int initial = DeletedWordsActivity.INITIAL;
        swipeMenuClick.closeMenu();
        // Only direction -1 acts; any other direction just closes the menu.
        if (swipeMenuClick.direction == -1) {
            DeletedWordsActivity deletedWordsActivity = this.activity;
            ArrayList arrayList = deletedWordsActivity.words;
            int menuIndex = swipeMenuClick.position;
            if (menuIndex != 0) {
                if (menuIndex != 1) {
                    return;
                }
                Word word = (Word) arrayList.get(i);
                Integer num = word.bookId;
                // A word without bookId skips every store step but is still removed from the shown
                // list below.
                if (num != null) {
                    int bookIdValue = num.intValue();
                    Book book = c_2.B().findBook(bookIdValue);
                    c_2.B().getClass();
                    // The image is cleared and saved before the word leaves the book's list.
                    word.image = null;
                    word.saveImage();
                    ArrayList bookWords = book.words;
                    // The book's word list may be null, and then only the database and plan steps
                    // follow. Removal matches the word by equals.
                    if (bookWords != null) {
                        bookWords.remove(word);
                    }
                    Integer num2 = word.wordId;
                    // The row delete needs both ids; a word without wordId keeps its database row
                    // and skips the plan step.
                    if (num2 != null) {
                        int wordIdValue = num2.intValue();
                        Integer num3 = word.bookId;
                        if (num3 != null) {
                            int wordBookId = num3.intValue();
                            BookWordDao bookWordDao = ComponentProvider.getBookWordDao();
                            // The ids are bound as arguments, so only the row for this word in
                            // this book is removed.
                            SqlHelper.execute(bookWordDao, "DELETE FROM Word  WHERE wordId = ?  AND   bookId = ? ",
                                    new Object[]{wordIdValue, wordBookId});
                            Plan plan = G_2.G(wordBookId);
                            // Runs only when the lookup by book id yields a Plan.
                            if (plan != null) {
                                c_2.o(plan, android.support.v4.media.session.a_2.R(wordIdValue));
                            }
                            G_2.s(word);
                        }
                    }
                }
                // Order matters: the item leaves the backing list, the adapter gets the updated
                // list, and only then is row i reported removed, so the RecyclerView shifts later
                // rows up by one.
                arrayList.remove(i);
                RecyclerAdapter recyclerAdapter = deletedWordsActivity.adapter;
                // A null adapter still leaves the list shortened; only the view update is skipped.
                if (recyclerAdapter != null) {
                    recyclerAdapter.setItems(arrayList);
                }
                RecyclerView.Adapter listAdapter = deletedWordsActivity.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyItemRemoved(i);
                    return;
                }
                return;
            }
            ((Word) arrayList.get(i)).markDeleted();
            // Index 0 path: the word was marked deleted just above, and here only the shown list
            // and the adapter change.
            arrayList.remove(i);
            RecyclerAdapter recyclerAdapter2 = deletedWordsActivity.adapter;
            if (recyclerAdapter2 != null) {
                recyclerAdapter2.setItems(arrayList);
            }
            RecyclerView.Adapter listAdapter2 = deletedWordsActivity.adapter;
            if (listAdapter2 != null) {
                listAdapter2.notifyItemRemoved(i);
            }
        }
    }
}
