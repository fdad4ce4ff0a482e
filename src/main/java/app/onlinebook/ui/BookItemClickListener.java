/*
 * Handles clicks for two lists and picks its action by kind: online book rows and their get
 * buttons reach OnlineBooksActivity, and duplicate merge buttons reach DuplicatesWordsActivity.
 * Each instance fixes the adapter, the row's view holder and the row position when it is built.
 * onClick reaches the activity through the adapter's listener, an ActivityHolder, and does nothing
 * when that listener is null. A get button opens a confirm dialog titled with the book's name, a
 * book row passes the book's id and name on, and a merge button merges the row's group and then
 * notifies the list.
 */
package app.onlinebook.ui;

import app.adapter.DuplicatesAdapterData;

import holder.ActivityHolder;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.components.QuotaManager;
import app.duplicates.DuplicateButtonViewHolder;
import app.duplicates.DuplicatesAdapter;
import app.tabs.MultiActionTask;
import app.text.detect.Analytics;
import app.ui.util.ViewUtil;
import app.util.collect.EmptyList;

import checks.Intrinsics;

import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

import options.DialogOptions;
import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final, so one listener serves one row position; a holder rebound to another
 * position needs a new listener.
 */
public final class BookItemClickListener implements View.OnClickListener {
    /**
     * Typed as Object because it is an OnlineBookViewHolder for kinds 0 and 1 and a
     * DuplicateButtonViewHolder otherwise; onClick casts it according to kind.
     */
    public final Object holder;
    // 0: "get" button of an online book, 1: online book item, otherwise: merge button of duplicates
    public final int kind;
    /**
     * A MultiTypeAdapter for kinds 0 and 1 and a DuplicatesAdapter otherwise; if the adapter does
     * not match kind, the cast in onClick throws ClassCastException.
     */
    public final Object adapter;
    /**
     * Row position, used to index the activity's books list or to look up a duplicate group.
     */
    public final int position;

    /**
     * Used for online book rows and fixes kind at 1.
     */
    public BookItemClickListener(MultiTypeAdapter adapter, int position, OnlineBookViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * General form: nothing checks that adapter and holder match kind until onClick casts them.
     */
    public BookItemClickListener(Object adapter, Object holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object holder = this.holder;
        int position = this.position;
        Object adapter = this.adapter;
        switch (this.kind) {
            case 0:
                // The activity is reached through the adapter's listener; with no listener
                // attached the click is ignored.
                ActivityHolder activityHolder = (ActivityHolder) ((MultiTypeAdapter) adapter).listener;
                if (activityHolder != null) {
                    Button button = ((OnlineBookViewHolder) holder).btnGet;
                    Intrinsics.checkNotNullExpressionValue(button, "<get-btnGet>(...)");
                    // The dialog is built only when QuotaManager allows another book; otherwise
                    // the click ends here.
                    if (QuotaManager.checkCanAddBook(com.bumptech.glide.c_2.C(), null, 3)) {
                        OnlineBooksActivity onlineBooksActivity = (OnlineBooksActivity) activityHolder.activity;
                        // position indexes the activity's books list directly, so it must still be
                        // in range for that list when the click arrives.
                        OnlineBook onlineBook = (OnlineBook) onlineBooksActivity.books.get(position);
                        // Logged only after the quota check passes, so refused clicks are not
                        // counted.
                        Analytics.logEvent("getOnlineBook");
                        String string = onlineBooksActivity.getString(2131886597);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The dialog action carries a MultiActionTask bound to this book and this
                        // activity.
                        List actions = android.support.v4.media.session.a_2.R(new ActionItem(string, new MultiActionTask(onlineBook, 6, onlineBooksActivity), 14));
                        ConfirmDialogFragment.Companion.getClass();
                        DialogOptions dialogOptions = new DialogOptions();
                        dialogOptions.items = EmptyList.INSTANCE;
                        dialogOptions.cancelable = true;
                        dialogOptions.canceledOnTouchOutside = true;
                        int requestCode = OnlineBooksActivity.REQUEST_CODE;
                        String bookName = onlineBook.getBookName();
                        // A null book name becomes an empty title instead of a null one.
                        if (bookName == null) {
                            bookName = "";
                        }
                        String string2 = onlineBooksActivity.getString(2131886598);
                        FragmentManager fragmentManager = onlineBooksActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        dialogOptions.title = bookName;
                        dialogOptions.message = string2;
                        dialogOptions.items = actions;
                        dialogOptions.cancelable = true;
                        dialogOptions.canceledOnTouchOutside = true;
                        // The dialog class name is used as the fragment tag.
                        new ConfirmDialogFragment(dialogOptions).show(fragmentManager, ConfirmDialogFragment.class.getName());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityHolder activityHolder2 = (ActivityHolder) ((MultiTypeAdapter) adapter).listener;
                if (activityHolder2 != null) {
                    Intrinsics.checkNotNull(view);
                    Intrinsics.checkNotNullParameter((OnlineBookViewHolder) holder, "holder");
                    OnlineBooksActivity onlineBooksActivity2 = (OnlineBooksActivity) activityHolder2.activity;
                    // Clicks are ignored while the activity reports a pending result.
                    if (onlineBooksActivity2.hasPendingResult()) {
                        return;
                    }
                    ArrayList arrayList = onlineBooksActivity2.books;
                    Integer bookId = ((OnlineBook) arrayList.get(position)).getBookId();
                    // The book needs both an id and a name; if either is null the click ends
                    // without any call.
                    if (bookId != null) {
                        int intValue = bookId.intValue();
                        String bookName2 = ((OnlineBook) arrayList.get(position)).getBookName();
                        if (bookName2 != null) {
                            com.bumptech.glide.d_2.S(onlineBooksActivity2, intValue, bookName2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Merge button: the activity is reached the same way, but through
                // DuplicatesAdapter.
                ActivityHolder activityHolder3 = (ActivityHolder) ((DuplicatesAdapter) adapter).listener;
                if (activityHolder3 != null) {
                    DuplicateButtonViewHolder duplicateButtonViewHolder = (DuplicateButtonViewHolder) holder;
                    Button button2 = duplicateButtonViewHolder.button;
                    Intrinsics.checkNotNullExpressionValue(button2, "<get-btnMerge>(...)");
                    DuplicatesWordsActivity duplicatesWordsActivity = (DuplicatesWordsActivity) activityHolder3.activity;
                    DuplicatesAdapterData duplicatesAdapterData = duplicatesWordsActivity.adapter;
                    // The activity's adapter is read again before each use and each read is
                    // null-checked, so a missing adapter ends the click at whichever step finds
                    // it.
                    if (duplicatesAdapterData == null) {
                        return;
                    }
                    // A null group id for this row means there is nothing to merge.
                    Integer groupId = duplicatesAdapterData.getGroupId(position);
                    if (groupId == null) {
                        return;
                    }
                    int intValue2 = groupId.intValue();
                    DuplicatesAdapterData duplicatesAdapterData2 = duplicatesWordsActivity.adapter;
                    if (duplicatesAdapterData2 == null) {
                        return;
                    }
                    List words = duplicatesAdapterData2.groups.getGroup(intValue2);
                    if (words == null) {
                        return;
                    }
                    int size = words.size();
                    // A group of one word has nothing to merge; only groups of two or more words
                    // go on.
                    if (size > 1) {
                        // size was read before this call, and the removal count below is based on
                        // it.
                        duplicatesWordsActivity.mergeDuplicates(intValue2);
                        ViewUtil.setState(button2, true);
                        // Row indexes are relative to the clicked row. For position 4 and a group
                        // of 3 words, row 5 changes and 2 rows from 6 are removed.
                        RecyclerView.Adapter recyclerAdapter = duplicatesWordsActivity.adapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemChanged(position + 1);
                        }
                        RecyclerView.Adapter recyclerAdapter2 = duplicatesWordsActivity.adapter;
                        if (recyclerAdapter2 != null) {
                            // Since size > 1 here, size - 1 is at least 1, so at least one row is
                            // always reported removed.
                            recyclerAdapter2.notifyItemRangeRemoved(position + 2, size - 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
