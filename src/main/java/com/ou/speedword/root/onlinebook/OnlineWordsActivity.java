/*
 * Shows the words of one online book in a list with pull-to-refresh and load-more. onCreate reads
 * the book id and name from the intent extras, puts an adapter over the shared words list into the
 * ListView, and makes this activity the refresh layout's delegate. refreshWords empties the list
 * and asks OnlineBookApi for page 0. loadNextPage asks for currentPage. Both skip the request
 * without a book id or network, and loadNextPage also skips it while isLoading is set. The binding
 * built in getCustomView must exist before onCreate touches any view.
 */
package com.ou.speedword.root.onlinebook;

import com.ou.speedword.R;

import selection.SelectionHelper;

import app.adapter.SettingsItemClickListener;

import app.text.detect.Analytics;

import app.util.CopyToBooksBinding;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.util.support.AppUtils;

import app.navigation.BaseActivity;

import app.onlinebook.ui.OnlineWordListCallback;

import app.ui.util.ParcelUtils;

import app.refresh.RefreshDelegate;
import app.refresh.RefreshViewHolder;

import app.adapter.CopyToBooksAdapter;

import com.ou.speedword.models.managers.bookonline.OnlineBookApi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;

public final class OnlineWordsActivity extends BaseActivity implements RefreshDelegate {
    /**
     * Holds the list view and refresh layout found by getCustomView. Every other method reaches
     * the views through it, so it must already be set when onCreate continues past super.onCreate.
     */
    public CopyToBooksBinding binding;
    /**
     * Null only when the activity starts without an intent or extras. Bundle.getInt gives 0 for a
     * missing key, so an absent id still arrives as 0 rather than null.
     */
    public Integer bookId;
    public String bookName;
    /**
     * Page index that loadNextPage passes to fetchWords; refreshWords always requests page 0
     * instead.
     */
    public int currentPage;
    /**
     * While this is true, loadNextPage sends nothing, so a second load cannot start on top of a
     * running one.
     */
    public boolean isLoading;
    /**
     * The same list object is handed to wordsAdapter in onCreate, so clearing or filling it
     * changes what the list shows once the adapter is notified.
     */
    public final ArrayList words;
    public CopyToBooksAdapter wordsAdapter;
    public final SettingsItemClickListener itemClickListener;
    public static final int DEFAULT_VALUE = 0;

    public OnlineWordsActivity() {
        this.words = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        this.itemClickListener = new SettingsItemClickListener(5, this);
    }

    @Override
    public final View getCustomView() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_online_words, null, false);
        // id is reassigned before each lookup so that the exception at the end names the first
        // view that was not found.
        int id = R.id.listView;
        final ListView listView = (ListView) ParcelUtils.findChildViewById(inflate, id);
        if (listView != null) {
            id = R.id.navBar;
            final View viewById = ParcelUtils.findChildViewById(inflate, id);
            if (viewById != null) {
                SelectionHelper.bind(viewById);
                id = R.id.refreshLayout;
                final BGARefreshLayout bgaRefreshLayout = (BGARefreshLayout) ParcelUtils.findChildViewById(inflate, id);
                if (bgaRefreshLayout != null) {
                    this.binding = new CopyToBooksBinding((LinearLayout) inflate, listView, bgaRefreshLayout, 17);
                    return inflate;
                }
            }
        }
        // Reached when any of the three views is missing; id still holds the one whose lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_online_words;
    }

    @Override
    public final String getTitleText() {
        final String bookName = this.bookName;
        // Without a book name the title is empty text rather than null.
        if (bookName == null) {
            return "";
        }
        return bookName;
    }

    @Override
    public final boolean loadNextPage() {
        if (this.bookId == null) {
            return false;
        }
        final int intValue = this.bookId;
        // Returning false here reports that no request was sent: no network, or a load is already
        // running.
        if (!AppUtils.ensureNetwork(this.getApplicationContext()) || this.isLoading) {
            return false;
        }
        android.support.v4.media.session.a_2.y();
        // Requests the page at currentPage with callback argument 1, against argument 0 in
        // refreshWords.
        OnlineBookApi.fetchWords(intValue, this.currentPage, new OnlineWordListCallback(this, 1));
        return true;
    }

    @Override
    public final void refreshWords() {
        // Nothing is requested without a book id or a network, so the refresh ends at once.
        if (this.bookId == null) {
            ((BGARefreshLayout) this.binding.refreshLayout).d();
            return;
        }
        final int intValue = this.bookId;
        if (!AppUtils.ensureNetwork(this.getApplicationContext())) {
            ((BGARefreshLayout) this.binding.refreshLayout).d();
            return;
        }
        // The old words are removed and the list redrawn before the request, so stale entries are
        // not shown while page 0 loads.
        this.words.clear();
        this.wordsAdapter.notifyDataSetChanged();
        android.support.v4.media.session.a_2.y();
        OnlineBookApi.fetchWords(intValue, 0, new OnlineWordListCallback(this, 0));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Object o;
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            o = this.getIntent().getExtras().getInt("KEY_BOOK_ID");
        }
        else {
            o = null;
        }
        this.bookId = (Integer)o;
        String string;
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            string = this.getIntent().getExtras().getString("KEY_BOOK_NAME");
        }
        else {
            string = null;
        }
        this.bookName = string;
        // The adapter wraps this.words itself, so later changes to that list only need
        // notifyDataSetChanged.
        final CopyToBooksAdapter wordsAdapter = new CopyToBooksAdapter(this, R.layout.row_online_word, this.words, 2);
        this.wordsAdapter = wordsAdapter;
        ((ListView) this.binding.listView).setAdapter(wordsAdapter);
        ((ListView) this.binding.listView).setOnItemClickListener(this.itemClickListener);
        ((ListView) this.binding.listView).setScrollingCacheEnabled(false);
        ((BGARefreshLayout) this.binding.refreshLayout).setDelegate(this);
        ((BGARefreshLayout) this.binding.refreshLayout).setIsShowLoadingMoreView(true);
        final RefreshViewHolder viewHolder = new RefreshViewHolder(this);
        viewHolder.n = this.getString(R.string.refresh_pull_down);
        viewHolder.o = this.getString(R.string.refresh_release);
        viewHolder.p = this.getString(R.string.refresh_refreshing);
        viewHolder.f = this.getString(R.string.refresh_loading_more);
        ((BGARefreshLayout) this.binding.refreshLayout).setRefreshViewHolder(viewHolder);
        ((BGARefreshLayout) this.binding.refreshLayout).b();
        Analytics.logEvent("viewOnlineWords");
    }

    @Override
    public final void onDestroy() {
        ((BGARefreshLayout) this.binding.refreshLayout).d();
        ((BGARefreshLayout) this.binding.refreshLayout).setDelegate(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        this.onResumeInternal();
        this.hideKeyboard();
    }
}
