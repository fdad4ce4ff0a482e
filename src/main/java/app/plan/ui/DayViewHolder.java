/*
 * Holds the views of one plan-day row, looked up once when the holder is built so PlanDayAdapter
 * can fill them on each bind without searching the view tree again.
 */
package app.plan.ui;

import android.view.View;
import android.widget.TextView;

import com.ou.android.customui.CircleGraphView;

import app.ui.list.RecyclerViewHolder;

public final class DayViewHolder extends RecyclerViewHolder {
    public final TextView titleView;
    public final TextView dateView;
    public final TextView studyCountView;
    public final TextView reviewCountView;
    public final View studyPanel;
    public final View reviewPanel;
    /**
     * Its background is swapped by the adapter to mark the current plan day.
     */
    public final View todayMarker;
    public final CircleGraphView studyCircle;
    public final CircleGraphView reviewCircle;

    /**
     * The numbers are the row layout's resource ids; findViewById returns null for an id absent
     * from the view, so that field then stays null.
     */
    public DayViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131297239);
        this.dateView = (TextView) view.findViewById(2131297226);
        this.studyCountView = (TextView) view.findViewById(2131297225);
        this.reviewCountView = (TextView) view.findViewById(2131297215);
        this.studyPanel = view.findViewById(2131296908);
        this.reviewPanel = view.findViewById(2131296907);
        this.todayMarker = view.findViewById(2131296538);
        this.studyCircle = (CircleGraphView) view.findViewById(2131296498);
        this.reviewCircle = (CircleGraphView) view.findViewById(2131296497);
    }
}
