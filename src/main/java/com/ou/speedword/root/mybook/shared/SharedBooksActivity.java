/*
 * Lists the signed-in user's shared books a page at a time in a swipe recycler view inside a
 * refresh layout. The books list is handed to SharedBooksAdapter by reference, so the rows change
 * by clearing or filling that list and notifying the adapter. f() empties the list and requests
 * page 0, while e() requests the page held in page unless loadingMore is set. Both send their
 * results to a SharedBooksCallback made with this activity, built with 0 for the reload and 1 for
 * the next page. onCreate wires the adapter, item clicks and the refresh layout, and onDestroy
 * unhooks the layout before the base teardown.
 */
package com.ou.speedword.root.mybook.shared;

import O0.e_2;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.util.CopyToBooksBinding;
import app.text.detect.ToastHelper;
import app.listeners.MultiActionHandler;
import holder.ActivityHolder;
import app.navigation.BaseActivity;
import selection.SelectionHelper;
import session.LoginSession;
import app.shared.ui.SharedBooksAdapter;
import sharedbooks.SharedBooksCallback;
import app.util.support.AppUtils;
import app.ui.util.ParcelUtils;

import com.ou.speedword.models.managers.bookonline.OnlineBookApi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public final class SharedBooksActivity extends BaseActivity implements e_2 {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Created in onCreate. f() calls notifyDataSetChanged on it, so f() needs onCreate to have run
     * first or it throws a NullPointerException.
     */
    public SharedBooksAdapter adapter;

    public final MultiActionHandler itemClickListener = new MultiActionHandler(8, this);

    public CopyToBooksBinding binding;

    /**
     * This is the same list object the adapter is built over in onCreate. The field is final, so
     * the adapter always holds the current rows, but each change needs a notify call before it
     * shows.
     */
    public final ArrayList books = CollectionUtils.toMutableList(EmptyList.INSTANCE);

    public final ActivityHolder loadMoreListener = new ActivityHolder(20, this);

    /**
     * While this is true, e() sends no request and returns false.
     */
    public boolean loadingMore;

    /**
     * The page number that e() passes to loadSharedBooks.
     */
    public int page;

    /**
     * Each lookup records its id first, so the NullPointerException names the first missing view.
     * The view passed to SelectionHelper.bind is required but not kept. The recycler view and the
     * refresh layout go into the binding, and the root is cast to LinearLayout.
     */
    @Override
    public final View getCustomView() {
        View view = getLayoutInflater().inflate(2131493081, null, false);
        int id = 2131296857;
        View view2 = ParcelUtils.findChildViewById(view, 2131296857);
        if (view2 != null) {
            SelectionHelper.bind(view2);
            id = 2131296946;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(view, 2131296946);
            if (swipeRecyclerView != null) {
                id = 2131296950;
                BGARefreshLayout refreshLayout = (BGARefreshLayout) ParcelUtils.findChildViewById(view, 2131296950);
                if (refreshLayout != null) {
                    binding = new CopyToBooksBinding((LinearLayout) view, swipeRecyclerView, refreshLayout, 20);
                    LinearLayout linearLayout = (LinearLayout) view;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    return linearLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493081;
    }

    @Override
    public final String getTitleText() {
        String string = getString(2131886245);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns true only when the network is available, a user id is present and loadingMore is
     * false; it then asks for the page in page with a callback built with 1. For example, when
     * online with user 42, page 2 and loadingMore false, it sends loadSharedBooks(42, 2, callback)
     * and returns true. If any check fails, it returns false and sends no request.
     */
    @Override
    public final boolean e() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            Integer userId = LoginSession.getManager().getUserId();
            if (userId != null) {
                int id = userId;
                if (!loadingMore) {
                    OnlineBookApi onlineBookApi = android.support.v4.media.session.a_2.y();
                    int currentPage = page;
                    SharedBooksCallback callback = new SharedBooksCallback(this, 1);
                    // Calling getClass() on the api instance throws a NullPointerException if the
                    // instance is null. That happens before the static loadSharedBooks call, which
                    // would not need an instance.
                    onlineBookApi.getClass();
                    OnlineBookApi.loadSharedBooks(id, currentPage, callback);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reloads from page 0 and leaves the page field unchanged here. When offline it says so and
     * ends the refresh.
     */
    @Override
    public final void f() {
        if (AppUtils.ensureNetwork(getApplicationContext())) {
            // The first read only checks for a signed-in user, and the id is read again for the
            // request. If the second read comes back null, the method returns without touching the
            // list or the refresh layout.
            if (LoginSession.getManager().getUserId() != null) {
                Integer userId = LoginSession.getManager().getUserId();
                if (userId != null) {
                    int id = userId;
                    // books is emptied before the request is sent, so the reload starts from no
                    // rows; the list is told at once.
                    books.clear();
                    adapter.notifyDataSetChanged();
                    OnlineBookApi onlineBookApi = android.support.v4.media.session.a_2.y();
                    SharedBooksCallback callback = new SharedBooksCallback(this, 0);
                    onlineBookApi.getClass();
                    OnlineBookApi.loadSharedBooks(id, 0, callback);
                    return;
                }
                return;
            }
            // This branch runs when no user is signed in. The refresh layout gets d(), a message
            // resource is shown, and the books list is left as it was.
            CopyToBooksBinding binding = this.binding;
            if (binding != null) {
                ((BGARefreshLayout) binding.refreshLayout).d();
                ToastHelper.showMessageRes(2131886443);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BGARefreshLayout) binding.refreshLayout).d();
    }

    /**
     * The adapter is built over books and given loadMoreListener before it is set on the recycler
     * view. The refresh layout then gets this activity as its delegate and the configured view
     * holder, and only after that is b() called. Each step re-reads binding, which getCustomView
     * must already have set, or the uninitialized-property exception is thrown.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CopyToBooksBinding binding = this.binding;
        if (binding != null) {
            ((SwipeRecyclerView) binding.recyclerView).setOnItemClickListener(itemClickListener);
            binding = this.binding;
            if (binding != null) {
                ((SwipeRecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                ArrayList list = books;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "datas");
                SharedBooksAdapter adapter = new SharedBooksAdapter(2131493082, this, list);
                this.adapter = adapter;
                adapter.listener = loadMoreListener;
                binding = this.binding;
                if (binding != null) {
                    ((SwipeRecyclerView) binding.recyclerView).setAdapter(adapter);
                    binding = this.binding;
                    if (binding != null) {
                        ((BGARefreshLayout) binding.refreshLayout).setDelegate(this);
                        binding = this.binding;
                        if (binding != null) {
                            ((BGARefreshLayout) binding.refreshLayout).setIsShowLoadingMoreView(true);
                            // The view holder receives four string resources in its n, o, p and f
                            // fields before it is installed on the refresh layout.
                            O0.a_2 refreshViewHolder = new O0.a_2(this);
                            refreshViewHolder.n = getString(2131886306);
                            refreshViewHolder.o = getString(2131886307);
                            refreshViewHolder.p = getString(2131886305);
                            refreshViewHolder.f = getString(2131886303);
                            binding = this.binding;
                            if (binding != null) {
                                ((BGARefreshLayout) binding.refreshLayout).setRefreshViewHolder(refreshViewHolder);
                                binding = this.binding;
                                if (binding != null) {
                                    ((BGARefreshLayout) binding.refreshLayout).b();
                                    return;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The refresh layout gets d() and has its delegate cleared before super.onDestroy, so the
     * layout no longer refers to this activity once it is destroyed.
     */
    @Override
    public final void onDestroy() {
        CopyToBooksBinding binding = this.binding;
        if (binding != null) {
            ((BGARefreshLayout) binding.refreshLayout).d();
            binding = this.binding;
            if (binding != null) {
                ((BGARefreshLayout) binding.refreshLayout).setDelegate(null);
                super.onDestroy();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
