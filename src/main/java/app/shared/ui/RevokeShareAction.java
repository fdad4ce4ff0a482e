package app.shared.ui;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.bookonline.OnlineBook;
import com.ou.speedword.models.managers.bookonline.OnlineBookApi;
import com.ou.speedword.root.mybook.shared.SharedBooksActivity;

import app.text.detect.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The "revoke" button of a shared book's dialog: asks the server to take the book off the online
 * list; on success the row shows the book as revoked, on failure the reason is shown.
 */
public final class RevokeShareAction implements Function0<Unit> {
    public final OnlineBook onlineBook;
    public final SharedBooksActivity activity;
    public final int bookId;
    public final Ref.IntRef userRef;
    public final int position;

    public RevokeShareAction(OnlineBook onlineBook, SharedBooksActivity activity, int bookId, Ref.IntRef userRef, int position) {
        this.onlineBook = onlineBook;
        this.activity = activity;
        this.bookId = bookId;
        this.userRef = userRef;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        com.bumptech.glide.d_2.W(activity, R.string.loading_txt);
        OnlineBookApi.revoke(bookId, userRef.element, (success, message) -> {
            com.bumptech.glide.d_2.v();
            if (((Boolean) success).booleanValue()) {
                onlineBook.setStatus(Integer.valueOf(OnlineBook.BookStatus.Revoked.getValue()));
                if (activity.adapter != null) {
                    activity.adapter.notifyItemChanged(position);
                }
            } else {
                ToastHelper.showMessage(message != null ? (String) message : activity.getString(R.string.failed_request_msg));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
