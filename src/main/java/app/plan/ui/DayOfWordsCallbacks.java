/*
 * Answers swipe-menu and row-click events for the grouped word list of a DayOfWordsActivity. A
 * click on a word row opens the study cards over every item in the adapter's groups, starting at
 * the clicked word. Header rows and a missing adapter open nothing.
 */
package app.plan.ui;

import android.content.Context;
import android.view.View;

import app.adapter.DuplicatesAdapterData;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.MenuCreator;
import app.util.support.AppUtils;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.DayOfWordsActivity;

import java.util.ArrayList;

public final class DayOfWordsCallbacks implements MenuCreator, ItemClickHandler {
    public final DayOfWordsActivity activity;

    public DayOfWordsCallbacks(DayOfWordsActivity dayOfWordsActivity) {
        this.activity = dayOfWordsActivity;
    }

    @Override
    public void createMenu(SwipeMenu swipeMenu, int position) {
        int none = DayOfWordsActivity.NONE;
        Context context = TEApplication.appContext;
        float density = com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density;
        DuplicatesAdapterData duplicatesAdapterData = this.activity.adapter;
        if (duplicatesAdapterData != null) {
            duplicatesAdapterData.isHeader(position);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        DayOfWordsActivity dayOfWordsActivity = this.activity;
        DuplicatesAdapterData duplicatesAdapterData = dayOfWordsActivity.adapter;
        // Header rows do not open the study cards
        if (duplicatesAdapterData == null || !duplicatesAdapterData.isHeader(position)) {
            DuplicatesAdapterData duplicatesAdapterData2 = dayOfWordsActivity.adapter;
            if (duplicatesAdapterData2 != null) {
                // The study cards get the whole item list from the groups plus a start index that
                // getItemIndex gives for the clicked position. A null index opens nothing.
                ArrayList items = duplicatesAdapterData2.groups.getAllItems();
                DuplicatesAdapterData duplicatesAdapterData3 = dayOfWordsActivity.adapter;
                if (duplicatesAdapterData3 != null) {
                    Integer itemIndex = duplicatesAdapterData3.getItemIndex(position);
                    if (itemIndex != null) {
                        int startIndex = itemIndex.intValue();
                        Plan plan = dayOfWordsActivity.plan;
                        // The plan name is passed as the title, or null when no plan is loaded.
                        // The day open on the activity is passed along with the plan.
                        AppUtils.startStudyCards(dayOfWordsActivity, items, startIndex, plan
                                != null ? plan.name : null, plan, dayOfWordsActivity.dayOf,
                                null, 136);
                    }
                }
            }
        }
    }
}
