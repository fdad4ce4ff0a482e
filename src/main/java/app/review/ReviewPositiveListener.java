/*
 * Handles the review dialog's positive button. It records result 1 through saveReviewResult, which
 * stops showReviewPrompt from showing the dialog again, then sends the user onward through
 * openAppMarket.
 */
package app.review;

import android.content.DialogInterface;

import app.navigation.BaseActivity;

public final class ReviewPositiveListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final ReviewUtility reviewUtility;

    public ReviewPositiveListener(ReviewUtility review, BaseActivity baseActivity) {
        this.reviewUtility = review;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i9) {
        ReviewUtility.saveReviewResult(this.reviewUtility, 1);
        ReviewUtility.openAppMarket(this.activity);
    }
}
