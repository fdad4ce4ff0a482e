/*
 * Applies the result of an online word list request to OnlineWordsActivity: its words, its
 * currentPage and its isLoading flag. A refresh result replaces the words and resets currentPage
 * to 1, while a page result appends words and advances currentPage. The adapter is notified when
 * present, and a method is then called on the refresh layout in the binding: d() after a refresh
 * and c() after a page. A null binding throws.
 */
package app.onlinebook.ui;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import android.widget.BaseAdapter;

import checks.Intrinsics;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ou.speedword.root.onlinebook.OnlineWordsActivity;

import functions.Function3;

import java.util.List;

import app.util.CopyToBooksBinding;

/**
 * invoke casts success to Boolean and items to List, so callers must pass those types; it returns
 * Unit.
 */
public final class OnlineWordListCallback implements Function3 {
    // 0: result of a refresh, otherwise: result of loading the next page
    public final int kind;
    public final OnlineWordsActivity activity;

    public OnlineWordListCallback(OnlineWordsActivity onlineWordsActivity, int kind) {
        this.kind = kind;
        this.activity = onlineWordsActivity;
    }

    @Override
    public final Object invoke(Object success, Object message, Object items) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        OnlineWordsActivity onlineWordsActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) success).booleanValue();
                List list = (List) items;
                if (booleanValue) {
                    // Success with a null list leaves words and paging untouched; only the layout
                    // call below runs.
                    if (list != null) {
                        // Clearing before adding makes the refresh result replace the old words.
                        onlineWordsActivity.words.clear();
                        onlineWordsActivity.words.addAll(list);
                        BaseAdapter baseAdapter = onlineWordsActivity.wordsAdapter;
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                        }
                        // A refresh restarts paging at 1.
                        onlineWordsActivity.currentPage = 1;
                        onlineWordsActivity.isLoading = false;
                    }
                } else {
                    // A failed refresh sets isLoading to true, the same flag that an empty or
                    // failed page sets.
                    onlineWordsActivity.isLoading = true;
                }
                CopyToBooksBinding copyToBooksBinding = onlineWordsActivity.binding;
                if (copyToBooksBinding != null) {
                    ((BGARefreshLayout) copyToBooksBinding.refreshLayout).d();
                    return unit;
                }
                // Without a binding this throws, so the callback must run only after the binding
                // is set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                boolean booleanValue2 = ((Boolean) success).booleanValue();
                List list2 = (List) items;
                if (booleanValue2) {
                    if (list2 != null) {
                        int defaultValue = OnlineWordsActivity.DEFAULT_VALUE;
                        // An empty page shows a message, adds nothing, keeps currentPage and sets
                        // isLoading to true.
                        if (list2.size() > 0) {
                            onlineWordsActivity.words.addAll(list2);
                            BaseAdapter baseAdapter2 = onlineWordsActivity.wordsAdapter;
                            if (baseAdapter2 != null) {
                                baseAdapter2.notifyDataSetChanged();
                            }
                            // currentPage grows only for a non-empty page, for example from 1 to 2
                            // after the first extra page.
                            onlineWordsActivity.currentPage++;
                            onlineWordsActivity.isLoading = false;
                        } else {
                            ToastHelper.showMessageRes(2131886616);
                            onlineWordsActivity.isLoading = true;
                        }
                    }
                } else {
                    // A failed page load also sets isLoading to true.
                    onlineWordsActivity.isLoading = true;
                }
                CopyToBooksBinding copyToBooksBinding2 = onlineWordsActivity.binding;
                if (copyToBooksBinding2 != null) {
                    ((BGARefreshLayout) copyToBooksBinding2.refreshLayout).c();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
