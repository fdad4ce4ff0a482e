/*
 * Handles swipe menus, row clicks and swipe-menu choices for the day list of a DayOfsActivity.
 * createMenu adds two full-height buttons to each row. onSwiped acts on menu position 0 by opening
 * the piece-count picker for the day's new words. On position 1 it gathers the day's words and
 * opens study cards at the first word not yet in the day's word-id set. A plain row click passes
 * the activity, plan and day to c_2.R. Every action reads the day from activity.dayList at the
 * given position, so that list must match the rows shown.
 */
package app.plan.ui;

import app.book.Word;
import app.listeners.ResultHandler;
import app.profile.ProfileBinding;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;
import app.util.collect.CollectionUtils;
import app.util.collect.Defaults;
import app.util.collect.EmptyList;
import app.util.support.AppUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.DayOfsActivity;
import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class DayOfsCallbacks implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final DayOfsActivity activity;

    public DayOfsCallbacks(DayOfsActivity dayOfsActivity) {
        this.activity = dayOfsActivity;
    }

    @Override
    public void createMenu(SwipeMenu swipeMenu, int position) {
        int none = DayOfsActivity.NONE;
        Context context = TEApplication.appContext;
        // The 70 is scaled by display density; for example, density 2.0 gives a width of 140.
        int width = (int) (70 * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);
        DayOfsActivity activity = this.activity;
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(activity);
        swipeMenuItem.width = width;
        swipeMenuItem.height = -1;
        swipeMenuItem.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem.setTitle(2131886322);
        swipeMenuItem.setBackgroundColor(2131034167);
        // The two items are added in order; onSwiped handles menu positions 0 and 1.
        swipeMenu.addMenuItem(swipeMenuItem);
        SwipeMenuItem swipeMenuItem2 = new SwipeMenuItem(activity);
        swipeMenuItem2.width = width;
        swipeMenuItem2.height = -1;
        swipeMenuItem2.titleColor = ColorStateList.valueOf(-1);
        swipeMenuItem2.setTitle(2131886323);
        swipeMenuItem2.setBackgroundColor(2131034311);
        swipeMenu.addMenuItem(swipeMenuItem2);
    }

    @Override
    public void onItemClick(View view, int position) {
        DayOfsActivity activity = this.activity;
        // A position outside dayList throws IndexOutOfBoundsException; without a plan the click
        // does nothing.
        DayOf dayOf = (DayOf) activity.dayList.get(position);
        Plan plan = activity.plan;
        if (plan != null) {
            com.bumptech.glide.c_2.R(activity, plan, dayOf);
        }
    }

    @Override
    public void onSwiped(SwipeMenuClick swipeMenuClick, int position) {
        int none = DayOfsActivity.NONE;
        // The menu is closed before anything else, whatever the direction or position.
        swipeMenuClick.closeMenu();
        int direction = swipeMenuClick.direction;
        int firstUnlearned = -1;
        // Only direction -1 is handled; any other direction just closes the menu.
        if (direction == -1) {
            DayOfsActivity activity = this.activity;
            int menuPosition = swipeMenuClick.position;
            if (menuPosition != 0) {
                if (menuPosition == 1) {
                    Plan plan = activity.plan;
                    if (plan != null) {
                        // Words are gathered box by box in box order, using the same
                        // getPartWordIds call that builds the groups in DayOfWordsTask.
                        ArrayList words = CollectionUtils.toMutableList(EmptyList.INSTANCE);
                        DayOf dayOf = (DayOf) activity.dayList.get(position);
                        for (Box box : (ArrayList<Box>) dayOf.boxes) {
                            Plan boxPlan = activity.plan;
                            if (boxPlan != null) {
                                words.addAll((Collection) boxPlan.getPartWordIds(dayOf,
                                        android.support.v4.media.session.a_2.R(Integer.valueOf(box.start))));
                            }
                        }
                        // Holds the ids that getWordIdsOfDay returns for this day; each word is
                        // then checked against it.
                        Set learnedInDayWords = CollectionUtils.toMutableSet(Defaults.INSTANCE);
                        Plan dayPlan = activity.plan;
                        if (dayPlan != null) {
                            for (Word word : (List<Word>) dayPlan.getWordIdsOfDay(dayOf, null)) {
                                Integer wordId = word.wordId;
                                if (wordId != null) {
                                    learnedInDayWords.add(wordId.intValue());
                                }
                            }
                        }
                        // Start at the first word not yet learned on this day
                        int index = 0;
                        for (Word word : (ArrayList<Word>) words) {
                            Integer wordId = word.wordId;
                            // A word with a null id is looked up as 0. For example, ids 5, 7 and 9
                            // with the set {5, 7} give firstUnlearned 2.
                            if (!learnedInDayWords.contains(wordId != null ? wordId.intValue() : 0)) {
                                firstUnlearned = index;
                                break;
                            }
                            index++;
                        }
                        // If every word is in the set, firstUnlearned stays -1 and the cards start
                        // at 0.
                        AppUtils.startStudyCards(activity, words, firstUnlearned < 0 ? 0 : firstUnlearned,
                                plan.name, plan, dayOf, null, 128);
                        return;
                    }
                }
            } else {
                Plan plan4 = activity.plan;
                if (plan4 != null) {
                    DayOf dayOf4 = (DayOf) activity.dayList.get(position);
                    int wordCount = ((Collection) plan4.getNewWords(dayOf4)).size();
                    PieceCountSlideView pieceCountSlideView = activity.pieceCountSlideView;
                    if (pieceCountSlideView != null) {
                        pieceCountSlideView.bind(wordCount, dayOf4.getDayLabel(),
                                new ResultHandler(activity, dayOf4, plan4, 2));
                    }
                    ProfileBinding popup = activity.popup;
                    if (popup != null) {
                        popup.show();
                    }
                }
            }
        }
    }
}
