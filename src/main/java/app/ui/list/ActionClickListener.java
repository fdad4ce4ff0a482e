/*
 * Handles clicks for several screens, choosing the behaviour from kind and casting target and
 * payload to the types that kind expects. Kinds 0 to 2 read the clicked row's position from the
 * view holder, look up the book at that position and open a dialog of actions for it, then call c
 * and b on the holder. Kinds 3 to 6 and the default forward the payload to a membership screen. A
 * target or payload of the wrong type for the kind fails with ClassCastException at click time.
 */
package app.ui.list;

import holder.ActivityHolder;
import selection.SelectionHelper;
import app.ui.list.RecyclerAdapter;
import app.ui.list.RecyclerViewHolder;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import kotlin.jvm.internal.Ref;
import intrinsics.KotlinIntrinsics;
import app.book.Book;
import app.coverage.AgentController;
import app.deleted.ui.DeletedBookViewHolder;
import app.deleted.ui.DeletedBooksAdapter;
import app.deleted.ui.DeletedItemTask;
import session.LoginSession;
import app.member.listeners.WxPurchaseCallback;
import app.shared.ui.RevokeShareAction;
import app.shared.ui.SharedBookViewHolder;
import app.shared.ui.SharedBooksAdapter;
import dialog.ActionItem;
import dialog.ConfirmDialogFragment;
import options.DialogOptions;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity;
import com.ou.speedword.root.mybook.shared.SharedBooksActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.MemberActivity;
import com.ou.speedword.root.setting.member.PaySlideView;
import com.ou.speedword.root.setting.member.PriceButtonView;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 6 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object object, int i, Object object2) {
        this.kind = i;
        this.target = object;
        this.payload = object2;
    }

    /**
     * The position argument is not stored; instead, onClick reads the position from holder.d() at
     * click time.
     */
    public ActionClickListener(RecyclerAdapter adapter, RecyclerViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = holder;
    }

    @Override
    public final void onClick(View view) {
        // The empty list is the starting point for each action list and the initial dialog items;
        // title stays empty when the book has no name.
        List emptyList = EmptyList.INSTANCE;
        String title = "";

        switch (kind) {
            // Book-list row menu, with an ItemAdapter target and an ItemViewHolder payload;
            // nothing happens when the adapter has no popupMenu.
            case 0: {
                SelectionHelper popupMenu = ((ItemAdapter) target).popupMenu;
                if (popupMenu != null) {
                    ItemViewHolder holder = (ItemViewHolder) payload;
                    KotlinIntrinsics.checkNotNullValue(holder.moreButton, "<get-btnMore>(...)");
                    int position = holder.d();
                    BookListFragment fragment = (BookListFragment) popupMenu.owner;
                    List books = fragment.getBooks();
                    // Only the upper bound is checked, so a position past the end of the list
                    // shows no dialog but still reaches the holder calls below.
                    if (position < books.size()) {
                        Book book = (Book) books.get(position);
                        Integer bookId = book.bookId;
                        // A book without an id gets no dialog.
                        if (bookId != null) {
                            int id = bookId;
                            ArrayList actions = CollectionUtils.toMutableList(emptyList);
                            Plan plan = G_2.G(id);
                            // The restore entry is offered only when a plan exists for the id and
                            // the book is not active.
                            if (plan != null && !book.isActive()) {
                                String restoreLabel = fragment.o(2131886223);
                                KotlinIntrinsics.checkNotNullValue(restoreLabel, "getString(...)");
                                // ActionTask kind 0 runs activatePlan for this position when the
                                // entry is chosen.
                                ActionTask restoreTask = new ActionTask(fragment, position, 0);
                                actions.add(new ActionItem(restoreLabel, restoreTask, 14));
                            }
                            // The label depends on whether a plan exists, but the task kind is 1
                            // in both cases.
                            int planLabelId = plan != null ? 2131886221 : 2131886222;
                            String planLabel = fragment.o(planLabelId);
                            KotlinIntrinsics.checkNotNullValue(planLabel, "getString(...)");
                            // Kinds 1, 2 and 3 map to openPlan, editBook and deleteBook in
                            // ActionTask.
                            ActionTask planTask = new ActionTask(fragment, position, 1);
                            actions.add(new ActionItem(planLabel, planTask, 14));
                            String editLabel = fragment.o(2131886252);
                            KotlinIntrinsics.checkNotNullValue(editLabel, "getString(...)");
                            ActionTask editTask = new ActionTask(fragment, position, 2);
                            actions.add(new ActionItem(editLabel, editTask, 14));
                            String deleteLabel = fragment.o(2131886255);
                            KotlinIntrinsics.checkNotNullValue(deleteLabel, "getString(...)");
                            ActionTask deleteTask = new ActionTask(fragment, position, 3);
                            actions.add(new ActionItem(deleteLabel, deleteTask, 14));
                            ConfirmDialogFragment.Companion.getClass();
                            DialogOptions options = new DialogOptions();
                            options.items = emptyList;
                            options.cancelable = true;
                            options.closeOnTouchOutside = true;
                            String name = book.bookName;
                            if (name != null) {
                                title = name;
                            }
                            FragmentManager j = fragment.requireActivity().getSupportFragmentManager();
                            KotlinIntrinsics.checkNotNullValue(j, "getSupportFragmentManager(...)");
                            options.title = title;
                            options.message = null;
                            options.items = actions;
                            options.cancelable = true;
                            options.closeOnTouchOutside = true;
                            // Shows the dialog on the activity's fragment manager, with the dialog
                            // class name as its tag; items holds the actions built above, in
                            // insertion order.
                            new ConfirmDialogFragment(options).show(j, ConfirmDialogFragment.class.getName());
                        }
                    }
                    // Runs whether or not a dialog was shown, as long as popupMenu is set.
                    holder.c();
                    holder.b();
                }
                return;
            }
            // Deleted-books row, with a DeletedBooksAdapter target and a DeletedBookViewHolder
            // payload; the dialog owner is the DeletedBooksActivity held by the selection helper.
            case 1: {
                SelectionHelper selector = ((DeletedBooksAdapter) target).selectionHelper;
                if (selector != null) {
                    DeletedBookViewHolder holder = (DeletedBookViewHolder) payload;
                    KotlinIntrinsics.checkNotNullValue(holder.actionButton, "<get-btnMore>(...)");
                    int position = holder.d();
                    DeletedBooksActivity deletedBooksActivity = (DeletedBooksActivity) selector.owner;
                    ArrayList books = deletedBooksActivity.books;
                    // Uses the same upper-bound-only check as the first case, so an out-of-range
                    // position skips the dialog.
                    if (position < books.size()) {
                        Book book = (Book) books.get(position);
                        // Unlike the first case, every book with an id gets both entries, with no
                        // plan check.
                        if (book.bookId != null) {
                            ArrayList actions = CollectionUtils.toMutableList(emptyList);
                            String restoreLabel = deletedBooksActivity.getString(2131886205);
                            KotlinIntrinsics.checkNotNullValue(restoreLabel, "getString(...)");
                            // DeletedItemTask kind 0 is bound to the restore label and kind 1 to
                            // the remove label.
                            DeletedItemTask restoreTask = new DeletedItemTask(deletedBooksActivity, position, 0);
                            actions.add(new ActionItem(restoreLabel, restoreTask, 14));
                            String removeLabel = deletedBooksActivity.getString(2131886204);
                            KotlinIntrinsics.checkNotNullValue(removeLabel, "getString(...)");
                            DeletedItemTask removeTask = new DeletedItemTask(deletedBooksActivity, position, 1);
                            // The remove item passes 12, where the other items pass 14.
                            actions.add(new ActionItem(removeLabel, removeTask, 12));
                            ConfirmDialogFragment.Companion.getClass();
                            AgentController controller = new AgentController(9);
                            int initial = DeletedBooksActivity.INITIAL;
                            String name = book.bookName;
                            if (name != null) {
                                title = name;
                            }
                            // The controller receives the book name as handler, no listeners and
                            // the two actions before showDialog displays it.
                            controller.handler = title;
                            controller.listeners = null;
                            controller.setPayload(actions);
                            FragmentManager j = deletedBooksActivity.getSupportFragmentManager();
                            KotlinIntrinsics.checkNotNullValue(j, "getSupportFragmentManager(...)");
                            controller.showDialog(j);
                        }
                    }
                    holder.c();
                    holder.b();
                }
                return;
            }
            // Shared-books row, with a SharedBooksAdapter target and a SharedBookViewHolder
            // payload, whose ActivityHolder holds the SharedBooksActivity.
            case 2: {
                ActivityHolder selector = ((SharedBooksAdapter) target).listener;
                if (selector != null) {
                    SharedBookViewHolder holder = (SharedBookViewHolder) payload;
                    KotlinIntrinsics.checkNotNullValue(holder.revokeButton, "<get-btnRevoke>(...)");
                    int position = holder.d();
                    SharedBooksActivity sharedBooksActivity = (SharedBooksActivity) selector.activity;
                    ArrayList books = sharedBooksActivity.books;
                    if (position < books.size()) {
                        OnlineBook onlineBook = (OnlineBook) books.get(position);
                        Integer bookId = onlineBook.getBookId();
                        if (bookId != null) {
                            int id = bookId;
                            // userRef is filled only after the user id is known to be non-null.
                            Ref.IntRef userRef = new Ref.IntRef();
                            Integer userId = LoginSession.getInstance().getUserId();
                            // Without a logged-in user id no dialog appears, though the holder
                            // calls below still run.
                            if (userId != null) {
                                userRef.element = userId;
                                String revokeLabel = sharedBooksActivity.getString(2131886240);
                                KotlinIntrinsics.checkNotNullValue(revokeLabel, "getString(...)");
                                // The revoke action receives the book, the activity, the book id,
                                // the user id reference and the row position.
                                RevokeShareAction revokeAction = new RevokeShareAction(onlineBook, sharedBooksActivity, id, userRef, position);
                                List actions = android.support.v4.media.session.a_2.R(new ActionItem(revokeLabel, revokeAction, 14));
                                    ConfirmDialogFragment.Companion.getClass();
                                AgentController controller = new AgentController(9);
                                int defaultPage = SharedBooksActivity.DEFAULT_PAGE;
                                String bookName = onlineBook.getBookName();
                                if (bookName != null) {
                                    title = bookName;
                                }
                                controller.handler = title;
                                // Unlike the deleted-books dialog, listeners here gets a string
                                // from the activity instead of null.
                                controller.listeners = sharedBooksActivity.getString(2131886237);
                                controller.setPayload(actions);
                                FragmentManager j = sharedBooksActivity.getSupportFragmentManager();
                                KotlinIntrinsics.checkNotNullValue(j, "getSupportFragmentManager(...)");
                                controller.showDialog(j);
                            }
                        }
                    }
                    holder.c();
                    holder.b();
                }
                return;
            }
            // Hands the PriceButtonView payload to the HwMemberActivity target's
            // selectPriceButton.
            case 3: {
                PriceButtonView priceButtonView = (PriceButtonView) payload;
                KotlinIntrinsics.checkNotNull(priceButtonView);
                ((HwMemberActivity) target).selectPriceButton(priceButtonView);
                return;
            }
            // The MemberActivity target's selectButton receives the payload as a Button.
            case 4: {
                int noneFlag = MemberActivity.NONE_FLAG;
                ((MemberActivity) target).selectButton((Button) payload);
                return;
            }
            // Cases 5 and 6 behave the same: the payload string is passed to invoke on the
            // WxPurchaseCallback target.
            case 5: {
                int initialState = PaySlideView.INITIAL_STATE;
                String sku = (String) payload;
                ((WxPurchaseCallback) target).invoke(sku);
                return;
            }
            case 6: {
                int initialState = PaySlideView.INITIAL_STATE;
                ((WxPurchaseCallback) target).invoke((String) payload);
                return;
            }
            // Any other kind treats the target as a WxMemberActivity and the payload as a
            // PriceButtonView.
            default: {
                PriceButtonView priceButtonView = (PriceButtonView) payload;
                KotlinIntrinsics.checkNotNull(priceButtonView);
                ((WxMemberActivity) target).selectButton(priceButtonView);
                return;
            }
        }
    }
}
