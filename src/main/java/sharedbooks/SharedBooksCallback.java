package sharedbooks;

import app.text.detect.ToastHelper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ou.speedword.root.mybook.shared.SharedBooksActivity;

import functions.Function3;

import java.util.List;

import kotlin.Unit;

/**
 * Callback for the list of the user's shared books: (success, message, List of OnlineBook).
 * kind 0 is the result of a refresh (the rows are replaced), any other kind the result of
 * loading the next page (the rows are appended). Either way the refresh layout is told that
 * loading ended.
 */
public final class SharedBooksCallback implements Function3 {
    public final SharedBooksActivity activity;
    public final int kind;

    public SharedBooksCallback(SharedBooksActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object success, Object message, Object items) {
        boolean ok = ((Boolean) success).booleanValue();
        List list = (List) items;
        if (kind == 0) {
            if (ok) {
                if (list != null) {
                    activity.books.clear();
                    activity.books.addAll(list);
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.page = 1;
                    activity.loadingMore = false;
                }
            } else {
                activity.loadingMore = true;
            }
            ((BGARefreshLayout) activity.binding.refreshLayout).d();
            return Unit.INSTANCE;
        }
        if (ok) {
            if (list != null) {
                if (list.size() > 0) {
                    activity.books.addAll(list);
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.page++;
                    activity.loadingMore = false;
                } else {
                    // No more books: the same "no more" message as the online book list.
                    ToastHelper.showMessageRes(2131886604);
                    activity.loadingMore = true;
                }
            }
        } else {
            activity.loadingMore = true;
        }
        ((BGARefreshLayout) activity.binding.refreshLayout).c();
        return Unit.INSTANCE;
    }
}
