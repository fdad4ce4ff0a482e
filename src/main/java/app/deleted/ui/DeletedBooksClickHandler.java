/*
 * Drives swipe and tap handling for the deleted-books list of DeletedBooksActivity. createMenu
 * gives every row two swipe items. onItemClick opens DeletedWordsActivity for the tapped book,
 * passing its id under KEY_BOOK_ID. onSwiped maps the tapped menu item to the activity: index 0
 * purges the book and index 1 deletes it. The order of items in createMenu is what gives those
 * indexes their meaning.
 */
package app.deleted.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import app.book.Book;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;

import com.bumptech.glide.c_2;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity;
import com.ou.speedword.root.mybook.deleted.DeletedWordsActivity;

public final class DeletedBooksClickHandler implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final DeletedBooksActivity activity;

    public DeletedBooksClickHandler(DeletedBooksActivity deletedBooksActivity) {
        this.activity = deletedBooksActivity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int i) {
        int initial = DeletedBooksActivity.INITIAL;
        Context appContext = TEApplication.context;
        Resources resources = c_2.z().getResources();
        // 70 density-independent pixels converted to device pixels and truncated; at density 2.75
        // this is 192.
        int width = (int) (resources.getDisplayMetrics().density * 70);
        DeletedBooksActivity deletedBooksActivity = this.activity;
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(deletedBooksActivity);
        swipeMenuItem.width = width;
        swipeMenuItem.height = -1;
        // -1 as an ARGB color int is opaque white.
        swipeMenuItem.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem.setTitle(2131886205);
        swipeMenuItem.setBackgroundColor(2131034311);
        // Added first, so taps on it arrive in onSwiped as position 0; the item added next arrives
        // as position 1.
        swipeMenu.addMenuItem(swipeMenuItem);
        SwipeMenuItem swipeMenuItem2 = new SwipeMenuItem(deletedBooksActivity);
        swipeMenuItem2.width = width;
        swipeMenuItem2.height = -1;
        swipeMenuItem2.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem2.setTitle(2131886204);
        swipeMenuItem2.setIcon();
        swipeMenu.addMenuItem(swipeMenuItem2);
    }

    @Override
    public final void onItemClick(View view, int i) {
        DeletedBooksActivity deletedBooksActivity = this.activity;
        Integer num = ((Book) deletedBooksActivity.books.get(i)).bookId;
        // Books without an id are ignored, so the tap does nothing.
        if (num != null) {
            int intValue = num.intValue();
            Intent intent = new Intent(deletedBooksActivity, DeletedWordsActivity.class);
            intent.putExtra("KEY_BOOK_ID", intValue);
            deletedBooksActivity.startActivity(intent);
        }
    }

    @Override
    public final void onSwiped(SwipeMenuClick swipeMenuClick, int i) {
        int initial = DeletedBooksActivity.INITIAL;
        // The menu is closed before any action, even for directions that then do nothing.
        swipeMenuClick.closeMenu();
        if (swipeMenuClick.direction == -1) {
            DeletedBooksActivity deletedBooksActivity = this.activity;
            int menuIndex = swipeMenuClick.position;
            // Any index other than 0 or 1 returns without an action.
            if (menuIndex != 0) {
                if (menuIndex != 1) {
                    return;
                }
                deletedBooksActivity.deleteBook(i);
            } else {
                deletedBooksActivity.purgeBook(i);
            }
        }
    }
}
