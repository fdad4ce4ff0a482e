package com.ou.android.customui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.service.DelayedAction;

/**
 * Horizontal pager of full-width pages (the study cards). The data source makes the view of a page,
 * the listener hears which page is shown. In loop mode with more than one page a copy of the last
 * page stands before the first and a copy of the first after the last, so pageViews is shifted by
 * one and paging past either end wraps around. After a drag, scrollCheck watches the scroll until it
 * stops (DelayedAction kind 3), then the pager settles on the nearest page.
 */
public class AutoPagingScrollView extends HorizontalScrollView {

    /** Makes the view of page index; convertView is the view the slot had before, or null. */
    public interface DataSource {
        View getPageView(AutoPagingScrollView pager, int index, View convertView);
    }

    /** Hears the page the pager has settled on. */
    public interface Listener {
        void onPageChanged(AutoPagingScrollView pager, int page);
    }

    public View[] pageViews = new View[0];
    public int pageCount;
    public int curPage;
    public boolean loopMode;
    public boolean scrollPending;
    public boolean scrolling;
    public final Handler scrollHandler = new Handler(Looper.getMainLooper());
    public final Handler idleHandler = new Handler(Looper.getMainLooper());
    public DelayedAction scrollCheck;
    private final LinearLayout container;
    private DataSource dataSource;
    private Listener listener;

    public AutoPagingScrollView(Context context) {
        this(context, null);
    }

    public AutoPagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = Math.max(0, pageCount);
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setLoopMode(boolean loopMode) {
        this.loopMode = loopMode;
    }

    private boolean shifted() {
        return loopMode && pageCount > 1;
    }

    /** Page shown by slot i of pageViews. */
    private int pageOfSlot(int slot) {
        if (!shifted()) {
            return slot;
        }
        return (slot - 1 + pageCount) % pageCount;
    }

    /** (Re)builds the page views from the data source, one per slot. */
    public void layoutPages() {
        int slots = shifted() ? pageCount + 2 : pageCount;
        View[] old = pageViews;
        View[] views = new View[slots];
        container.removeAllViews();
        int width = getWidth();
        for (int slot = 0; slot < slots; slot++) {
            View convertView = slot < old.length ? old[slot] : null;
            View page = dataSource != null ? dataSource.getPageView(this, pageOfSlot(slot), convertView) : null;
            views[slot] = page;
            if (page != null) {
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page, new LinearLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        pageViews = views;
        if (curPage >= pageCount) {
            curPage = Math.max(0, pageCount - 1);
        }
        if (width == 0) {
            // Not measured yet: the pages get their width and the scroll position in onLayout.
            scrollPending = true;
        } else {
            // Measured already: the new pages are laid out now, so the current page's slot can be
            // shown at once (a scroll is clamped to the laid-out width).
            container.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            container.layout(0, 0, container.getMeasuredWidth(), getHeight());
            scrollTo(slotOfPage(curPage) * width, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < container.getChildCount(); i++) {
            View page = container.getChildAt(i);
            ViewGroup.LayoutParams params = page.getLayoutParams();
            if (params.width != width) {
                params.width = width;
                page.setLayoutParams(params);
            }
        }
        super.onLayout(changed, left, top, right, bottom);
        if (scrollPending && width > 0) {
            scrollPending = false;
            scrollTo(slotOfPage(curPage) * width, 0);
        }
    }

    private int slotOfPage(int page) {
        return shifted() ? page + 1 : page;
    }

    /** Shows page (0 until pageCount), with a smooth scroll when animated. */
    public void scrollToPage(int page, boolean animated) {
        if (pageCount == 0) {
            return;
        }
        curPage = Math.max(0, Math.min(pageCount - 1, page));
        int width = getWidth();
        if (width == 0) {
            scrollPending = true;
        } else if (animated) {
            smoothScrollTo(slotOfPage(curPage) * width, 0);
        } else {
            scrollTo(slotOfPage(curPage) * width, 0);
        }
        if (listener != null) {
            listener.onPageChanged(this, curPage);
        }
    }

    /** Shows the next page; after the last one it wraps to the first in loop mode, else stays. */
    public void nextPage() {
        if (curPage < pageCount - 1) {
            scrollToPage(curPage + 1, true);
        } else if (loopMode && pageCount > 1) {
            scrollToPage(0, false);
        }
    }

    /** Stops watching a running scroll. */
    public void stopAutoPaging() {
        if (scrollCheck != null) {
            scrollHandler.removeCallbacks(scrollCheck);
        }
        scrolling = false;
    }

    /** Settles on the page nearest to the scroll position, wrapping the loop copies. */
    public void settle() {
        int width = getWidth();
        if (width == 0 || pageCount == 0) {
            return;
        }
        int slot = Math.round(getScrollX() / (float) width);
        int page;
        if (shifted()) {
            page = slot == 0 ? pageCount - 1 : slot == pageCount + 1 ? 0 : slot - 1;
        } else {
            page = Math.max(0, Math.min(pageCount - 1, slot));
        }
        // A loop copy is left without animation, so the wrap is not seen.
        boolean wrapped = shifted() && (slot == 0 || slot == pageCount + 1);
        scrollToPage(page, !wrapped);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopAutoPaging();
            scrollCheck = new DelayedAction(this);
            scrolling = true;
            scrollHandler.postDelayed(scrollCheck, 100L);
        }
        return handled;
    }
}
