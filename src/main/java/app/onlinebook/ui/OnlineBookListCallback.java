/*
 * Applies the result of an online book list request to OnlineBooksActivity: its books, its page
 * counter and its loadingMore flag. A page result appends books and advances page, while a refresh
 * result replaces the books and resets page to 1. In both cases the adapter is notified when
 * present, and a method is then called on the refresh layout in the activity's binding: c() after
 * a page and d() after a refresh. A null binding throws.
 */
package app.onlinebook.ui;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import android.widget.BaseAdapter;

import checks.Intrinsics;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import functions.Function3;

import java.util.List;

import metadata.MetadataBuilder;

/**
 * invoke casts success to Boolean and items to List, so callers must pass those types; it returns
 * Unit.
 */
public final class OnlineBookListCallback implements Function3 {
    // 0: result of loading the next page, otherwise: result of a refresh
    public final int kind;
    public final OnlineBooksActivity activity;

    public OnlineBookListCallback(OnlineBooksActivity onlineBooksActivity, int kind) {
        this.kind = kind;
        this.activity = onlineBooksActivity;
    }

    @Override
    public final Object invoke(Object success, Object message, Object items) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        OnlineBooksActivity onlineBooksActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) success).booleanValue();
                List list = (List) items;
                if (booleanValue) {
                    // A successful result with a null list changes no state; only the layout call
                    // below runs.
                    if (list != null) {
                        int requestCode = OnlineBooksActivity.REQUEST_CODE;
                        // An empty page adds nothing and leaves page unchanged; it shows a message
                        // and sets loadingMore to true.
                        if (list.size() > 0) {
                            onlineBooksActivity.books.addAll(list);
                            BaseAdapter baseAdapter = onlineBooksActivity.adapter;
                            if (baseAdapter != null) {
                                baseAdapter.notifyDataSetChanged();
                            }
                            // page advances only when books were added, for example from 2 to 3
                            // after a non-empty page.
                            onlineBooksActivity.page++;
                            onlineBooksActivity.loadingMore = false;
                        } else {
                            ToastHelper.showMessageRes(2131886604);
                            onlineBooksActivity.loadingMore = true;
                        }
                    }
                } else {
                    // A failed request also sets loadingMore to true, the same as an empty page.
                    onlineBooksActivity.loadingMore = true;
                }
                MetadataBuilder metadataBuilder = onlineBooksActivity.binding;
                if (metadataBuilder != null) {
                    ((BGARefreshLayout) metadataBuilder.refreshLayout).c();
                    return unit;
                }
                // A null binding throws here, so this callback must not run before the binding is
                // set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                boolean booleanValue2 = ((Boolean) success).booleanValue();
                List list2 = (List) items;
                if (booleanValue2) {
                    if (list2 != null) {
                        // Clearing before adding makes the refresh result replace the whole list,
                        // even when that result is empty.
                        onlineBooksActivity.books.clear();
                        onlineBooksActivity.books.addAll(list2);
                        BaseAdapter baseAdapter2 = onlineBooksActivity.adapter;
                        if (baseAdapter2 != null) {
                            baseAdapter2.notifyDataSetChanged();
                        }
                        // After a refresh page restarts at 1, and a later page load advances it
                        // from there.
                        onlineBooksActivity.page = 1;
                        onlineBooksActivity.loadingMore = false;
                    }
                } else {
                    onlineBooksActivity.loadingMore = true;
                }
                MetadataBuilder metadataBuilder2 = onlineBooksActivity.binding;
                if (metadataBuilder2 != null) {
                    ((BGARefreshLayout) metadataBuilder2.refreshLayout).d();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
