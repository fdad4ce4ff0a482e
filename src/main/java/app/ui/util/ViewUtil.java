package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import app.book.Word;

import com.ou.android.customui.slide.SlideTouchView;

import java.util.Calendar;
import java.util.Date;

/**
 * Small view helpers shared by the screens: visibility switches, the child lookup of the view
 * bindings, and the calendar-day distance used by the plan screens.
 */
public final class ViewUtil {
    private ViewUtil() {}

    /** GONE when gone is true, otherwise VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** INVISIBLE (keeps its space) when hidden is true, otherwise VISIBLE. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /** VISIBLE when visible is true, otherwise GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a popup's dimmed layer only while a slide panel in it is open, otherwise removes it. */
    public static void setOverlayVisible(View view, boolean visible) {
        boolean open = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            open |= child instanceof SlideTouchView && ((SlideTouchView) child).isShowing();
        }
        setVisible(view, visible && open);
    }

    /** Marks a view as done (selected), e.g. a merge button after its group was merged. */
    public static void setState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A word can be copied when it has a non-blank title. */
    public static boolean canCopyToClipboard(Word word) {
        return word.title != null && !word.title.trim().isEmpty();
    }

    /**
     * Whole calendar days from start to end, counted between local midnights: a start of today
     * gives 0, yesterday 1, tomorrow -1, whatever the times of day.
     */
    public static int daysBetween(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        clearTime(from);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        clearTime(to);
        long millis = to.getTimeInMillis() - from.getTimeInMillis();
        return (int) Math.round(millis / 86400000.0);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
