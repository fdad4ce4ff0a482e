package app.review;

import android.content.DialogInterface;

/**
 * The review dialog's other two buttons. Kind 0 (negative, "no thanks") stores an answer, so the
 * prompt never comes back; kind 1 (neutral, "later") stores nothing, so the prompt returns on the
 * next third call.
 */
public final class ReviewChoiceListener implements DialogInterface.OnClickListener {
    public final ReviewUtility reviewUtility;
    public final int kind;

    public ReviewChoiceListener(ReviewUtility reviewUtility, int kind) {
        this.reviewUtility = reviewUtility;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            ReviewUtility.saveReviewResult(this.reviewUtility, 2);
        }
        dialogInterface.dismiss();
    }
}
