package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.coverage.AgentController;

import com.ou.android.customui.AutoPagingScrollView;

/**
 * View binding of the study-card screen: the card pager, the bottom button bar (an AgentController
 * view holder: payload the info button, handler the roll button, listeners the count text) and the
 * title text.
 */
public final class StudyCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final AutoPagingScrollView pager;
    public final AgentController buttons;
    public final TextView titleText;
    public final int kind;

    public StudyCardBinding(LinearLayout root, AutoPagingScrollView pager, AgentController buttons, TextView titleText, int kind) {
        this.root = root;
        this.pager = pager;
        this.buttons = buttons;
        this.titleText = titleText;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
