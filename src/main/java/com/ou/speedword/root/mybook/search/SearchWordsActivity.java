/*
 * Sets up a search screen whose result list is a DuplicatesAdapter over a WordGroups instance that
 * begins empty. getCustomView checks that seven views exist in the layout but keeps only the root,
 * the list and the search field in the binding. onCreate then registers a query listener on the
 * search field, wires three swipe-list listeners, attaches the adapter and logs an analytics
 * event. Every listener is built with this activity.
 */
package com.ou.speedword.root.mybook.search;

import app.navigation.BaseActivity;

import app.duplicates.DuplicatesAdapter;

import app.text.detect.Analytics;

import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;

import app.util.CopyToBooksBinding;

import app.validation.WordValidator;

import search.SearchQueryListener;
import search.SearchWordsListener;

import groups.WordGroups;

import intrinsics.KotlinIntrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SearchWordsActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Starts empty and is passed to the adapter in onCreate.
     */
    public final WordGroups words = new WordGroups();

    /**
     * Holds the root, the list as secondView and the search field as thirdView; set only in
     * getCustomView.
     */
    public CopyToBooksBinding binding;

    public DuplicatesAdapter adapter;
    public WordValidator validator = new WordValidator("");
    /**
     * Registered as the search field's query-text listener in onCreate; built with this activity
     * and the int 0.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(this, 0);
    /**
     * Three instances of one listener class, each wired to a different list role: swipe menu
     * creation, menu clicks and item clicks.
     */
    public final SearchWordsListener swipeMenuCreator = new SearchWordsListener(this);
    public final SearchWordsListener menuClickListener = new SearchWordsListener(this);
    public final SearchWordsListener itemClickListener = new SearchWordsListener(this);

    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(2131493074, null, false);
        // Lookups run in a fixed order with id updated before each, so the exception names the
        // first missing view of the seven required.
        int id = R.id.btn_delete_all;
        Button btnDeleteAll = (Button) ParcelUtils.findChildViewById(inflate, R.id.btn_delete_all);
        if (btnDeleteAll != null) {
            id = R.id.listView;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(inflate, R.id.listView);
            if (swipeRecyclerView != null) {
                id = R.id.placeholderLayout;
                LinearLayout linearLayout = (LinearLayout) ParcelUtils.findChildViewById(inflate, R.id.placeholderLayout);
                if (linearLayout != null) {
                    id = R.id.searchView;
                    SearchView searchView = (SearchView) ParcelUtils.findChildViewById(inflate, R.id.searchView);
                    if (searchView != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ParcelUtils.findChildViewById(inflate, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.toolbarLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ParcelUtils.findChildViewById(inflate, R.id.toolbarLayout);
                            if (relativeLayout != null) {
                                id = R.id.txt_empty;
                                TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, R.id.txt_empty);
                                if (textView != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                    // Only the list and the search field go into the binding; the
                                    // button, placeholder, toolbar, toolbar layout and empty text
                                    // are checked for presence only. The trailing 19 is passed as
                                    // given.
                                    CopyToBooksBinding copyToBooksBinding = new CopyToBooksBinding(linearLayout2, swipeRecyclerView, searchView, 19);

                                    this.binding = copyToBooksBinding;

                                    KotlinIntrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                    return linearLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493074;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886758);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KotlinIntrinsics.checkNotNullParameter(this.words, "datas");
        // Reuses the adapter class of the duplicates screen, passing 1 as its last argument where
        // that screen passes 0.
        DuplicatesAdapter adapter = new DuplicatesAdapter(this, 2131493076, 2131493075, this.words, 1);
        this.adapter = adapter;

        // Throws if getCustomView has not set the binding yet.
        if (this.binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SearchView searchView = (SearchView) this.binding.thirdView;
        // Clears the background of the search field's plate before the query listener is attached.
        SlideOverlayHelper.clearSearchPlateBackground(searchView);
        searchView.setOnQueryTextListener(queryListener);

        if (this.binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The list is wired as on the duplicates screen: swipe menu, menu clicks and item clicks,
        // then a vertical LinearLayoutManager and the adapter.
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) this.binding.secondView;
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setOnItemClickListener(itemClickListener);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Logged once per onCreate, so each new creation of this activity logs the event again.
        Analytics.logEvent("searchWordShow");
    }
}
