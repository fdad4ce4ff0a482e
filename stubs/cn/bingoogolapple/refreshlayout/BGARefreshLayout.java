/* Stand-in for the BGARefreshLayout widget library (cn.bingoogolapple.refreshlayout), which no
 * registry here serves: a vertical layout around one scrolling content view. Pulling down at the
 * top begins a refresh, dragging up at the bottom begins loading more; the delegate is told and
 * the app ends each with d() / c(). Members keep the shrunk names the code calls. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import O0.a_2;
import O0.e_2;

/**
 * Stands in for the pull-to-refresh layout with plain header and footer TextViews that show or
 * hide at once, without the library's header that follows the finger and animates back. The first
 * child that is neither of them is the scrolling content. A downward drag at its top shows the
 * header, and letting go past twice the header's height calls b(), which sets refreshing and calls
 * the delegate's f(). An upward drag at its bottom calls e() and shows the footer if e() returns
 * true. The app ends these with d() and c().
 */
public class BGARefreshLayout extends LinearLayout {
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private e_2 delegate;
    private a_2 refreshViewHolder;
    private boolean showLoadingMoreView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(padding, padding, padding, padding);
        headerView.setVisibility(GONE);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(e_2 delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(a_2 refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        this.showLoadingMoreView = show;
    }

    /** beginRefreshing: shows the header and asks the delegate to refresh. */
    public void b() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (refreshViewHolder != null) {
            headerView.setText(refreshViewHolder.p);
        }
        headerView.setVisibility(VISIBLE);
        if (delegate != null) {
            delegate.f();
        }
    }

    /** endLoadingMore. */
    public void c() {
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    /** endRefreshing. */
    public void d() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null) {
            return;
        }
        if (delegate.e()) {
            loadingMore = true;
            if (showLoadingMoreView) {
                if (refreshViewHolder != null) {
                    footerView.setText(refreshViewHolder.f);
                }
                footerView.setVisibility(VISIBLE);
            }
        }
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = contentView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (content != null && !refreshing && !loadingMore) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) {
                        if (refreshViewHolder != null) {
                            headerView.setText(refreshViewHolder.n);
                        }
                        headerView.setVisibility(VISIBLE);
                        return true;
                    }
                    if (dy < -touchSlop && !content.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && refreshViewHolder != null) {
                    headerView.setText(dy > headerView.getHeight() * 2 ? refreshViewHolder.o : refreshViewHolder.n);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && dy > headerView.getHeight() * 2) {
                        b();
                    } else {
                        headerView.setVisibility(GONE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
