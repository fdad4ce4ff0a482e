/*
 * Builds the single swipe-menu item for each word row of the book editor and, when a row is
 * swiped, deletes that word and re-indexes the activity state that is keyed by row position.
 * onSwiped works in a fixed order. It drops the word from activity.words, gives the shortened list
 * to the adapter and reports the removal. It then shifts focusedPosition and both override maps
 * (titleOverrides, translationOverrides): entries below the removed row move up by one, and the
 * removed row's own entry is dropped. A word that already carries a bookId is also recorded in
 * activity.removedWords.
 */
package app.wordedit;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.mybook.add.CreateBookActivity;

import core.Pair;
import app.book.Word;
import app.util.collect.CharsetTable;
import app.ui.menu.SwipeMenu;
import app.ui.list.RecyclerAdapter;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Swipe-to-delete menu for the word rows of {@link CreateBookActivity}.
 */
public final class BookItemCallbacks implements MenuCreator, ItemSwipeHandler {

    /**
     * The editor whose word list, adapter, focus and override maps are read and rewritten on every
     * delete swipe.
     */
    public final CreateBookActivity activity;

    public BookItemCallbacks(CreateBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu, int position) {
        int requestCode = CreateBookActivity.REQUEST_CODE;
        Context appContext = TEApplication.appContext;
        // The menu width is 70 density-independent pixels converted to pixels; at a density of 2.5
        // this gives 175 px.
        int width = (int) (70 * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);

        SwipeMenuItem menuItem = new SwipeMenuItem(this.activity);
        menuItem.setIcon();
        menuItem.setTitle(2131886201);
        // Colour -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        menuItem.titleColor = ColorStateList.valueOf(-1);
        menuItem.width = width;
        menuItem.height = -1;
        menu.addMenuItem(menuItem);
    }

    @Override
    public void onSwiped(SwipeMenuClick menuBridge, int adapterPosition) {
        int requestCode = CreateBookActivity.REQUEST_CODE;
        // The menu is closed before any list change, whatever the swipe direction.
        menuBridge.closeMenu();

        // Only direction -1 deletes the row; any other direction just closes the menu.
        if (menuBridge.direction == -1) {
            CreateBookActivity activity = this.activity;
            ArrayList words = activity.words;
            // adapterPosition indexes activity.words directly, so it must be within 0..size-1 or
            // get throws.
            Word removedWord = (Word) words.get(adapterPosition);
            // Only a word with a bookId is kept in removedWords; a word without one leaves the
            // list and is not recorded anywhere.
            if (removedWord.bookId != null) {
                activity.removedWords.add(removedWord);
            }
            words.remove(adapterPosition);

            RecyclerAdapter adapter = activity.adapter;
            if (adapter != null) {
                // The adapter receives the list after the removal and before notifyItemRemoved, so
                // the notification matches its contents.
                adapter.setItems(words);
            }

            RecyclerView.Adapter b0_ = activity.adapter;
            if (b0_ != null) {
                b0_.notifyItemRemoved(adapterPosition);
            }

            Number focusedPosition = activity.focusedPosition;
            Integer noPosition = null;
            // Shift the focus to follow the removed row
            if (focusedPosition != null) {
                int newFocusedPosition = focusedPosition.intValue();
                Integer nextPosition;
                // Example, removing row 2: focus 5 becomes 4, focus 2 becomes null and focus 1
                // stays 1.
                if (newFocusedPosition > adapterPosition) {
                    newFocusedPosition--;
                    nextPosition = newFocusedPosition;
                } else {
                    nextPosition = newFocusedPosition == adapterPosition ? null : Integer.valueOf(newFocusedPosition);
                }
                activity.focusedPosition = nextPosition;
            }
            // With no focused row left, a Title or Translation focus field is cleared; any other
            // field value is kept.
            if (activity.focusedPosition == null) {
                CreateBookActivity.FocusField field = activity.focusedField;
                if (field == CreateBookActivity.FocusField.Title ||
                        field == CreateBookActivity.FocusField.Translation) {
                    activity.focusedField = null;
                }
            }

            LinkedHashMap titles = activity.titleOverrides;
            // Keys follow the same rule as focus. With row 2 removed, key 4 becomes 3, key 2 is
            // dropped and key 1 stays. The rebuilt map is copied back into the same LinkedHashMap
            // instance, so other holders of that map see the new keys.
            if (!titles.isEmpty()) {
                Iterable entries = titles.entrySet();
                ArrayList destination = new ArrayList<>();
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    int key = ((Number) entry.getKey()).intValue();
                    String it = (String) entry.getValue();
                    Pair pair;
                    if (key > adapterPosition) {
                        key--;
                        Integer value = key;
                        pair = new Pair(value, it);
                    } else if (key == adapterPosition) {
                        pair = null;
                    } else {
                        Integer value = key;
                        pair = new Pair(value, it);
                    }
                    if (pair != null) {
                        destination.add(pair);
                    }
                }
                Map newMap = CharsetTable.toMap(destination);
                titles.clear();
                titles.putAll(newMap);
            }
            // Translation overrides are re-keyed with the same rule as title overrides.
            LinkedHashMap translations = activity.translationOverrides;
            if (!translations.isEmpty()) {
                Iterable entries2 = translations.entrySet();
                ArrayList destination2 = new ArrayList<>();
                for (Map.Entry entry2 : (Iterable<Map.Entry>) entries2) {
                    int key2 = ((Number) entry2.getKey()).intValue();
                    String it2 = (String) entry2.getValue();
                    Pair pair2;
                    if (key2 > adapterPosition) {
                        key2--;
                        Integer value2 = key2;
                        pair2 = new Pair(value2, it2);
                    } else if (key2 == adapterPosition) {
                        pair2 = null;
                    } else {
                        Integer value2 = key2;
                        pair2 = new Pair(value2, it2);
                    }
                    if (pair2 != null) {
                        destination2.add(pair2);
                    }
                }
                Map newMap2 = CharsetTable.toMap(destination2);
                translations.clear();
                translations.putAll(newMap2);
            }
            Integer updatedFocusedPosition = activity.focusedPosition;
            // setFocusedPosition receives the focused index plus one, or null when no row is
            // focused; focus 3 passes 4. RowClickListener uses the same offset.
            activity.setFocusedPosition(updatedFocusedPosition != null ? Integer.valueOf(updatedFocusedPosition.intValue() + 1) : noPosition);
        }
    }
}
