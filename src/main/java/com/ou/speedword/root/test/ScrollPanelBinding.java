package com.ou.speedword.root.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import databinding.ButtonPanelBinding;

/**
 * View binding of the two test screens, with the field names they use. Set-up screen (type 2):
 * headerView the start-button bar (a ButtonPanelBinding), contentLayout the spelling options row,
 * the segment controls listView (segScope: which words), actionTwo (segCount: how many), summaryView
 * (segSpeed), badgeView (segOrder), iconView (segPronounce: the hint) and captionView (segSe: sound
 * effects), labelView the hint label.
 * Result screen (type 1): actionOne btnMistake, headerView btnNext, actionTwo btnRetry, badgeView
 * the content bar, iconView the result image, listView the word list, labelView the comment,
 * captionView the count and summaryView the score.
 */
public final class ScrollPanelBinding implements ViewBinding {
    public final int type;
    public final LinearLayout root;
    public final Object headerView;
    public final Object contentLayout;
    public final Object actionOne;
    public final Object actionTwo;
    public final Object listView;
    public final Object summaryView;
    public final Object badgeView;
    public final Object iconView;
    public final Object captionView;
    public final TextView labelView;

    public ScrollPanelBinding(LinearLayout root, ButtonPanelBinding header, RelativeLayout spellOptions,
            View segCount, View segOrder, View segPronounce, View segScope, View segSe, View segSpeed,
            TextView hintLabel, int type) {
        this.type = type;
        this.root = root;
        this.headerView = header;
        this.contentLayout = spellOptions;
        this.actionOne = null;
        this.listView = segScope;
        this.actionTwo = segCount;
        this.summaryView = segSpeed;
        this.badgeView = segOrder;
        this.iconView = segPronounce;
        this.captionView = segSe;
        this.labelView = hintLabel;
    }

    public ScrollPanelBinding(LinearLayout root, Button btnMistake, Button btnNext, Button btnRetry,
            RelativeLayout contentBar, ImageView imgResult, ListView listView, TextView tvComment,
            TextView tvCount, TextView tvScore) {
        this.type = 1;
        this.root = root;
        this.actionOne = btnMistake;
        this.headerView = btnNext;
        this.actionTwo = btnRetry;
        this.badgeView = contentBar;
        this.iconView = imgResult;
        this.listView = listView;
        this.labelView = tvComment;
        this.captionView = tvCount;
        this.summaryView = tvScore;
        this.contentLayout = null;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
