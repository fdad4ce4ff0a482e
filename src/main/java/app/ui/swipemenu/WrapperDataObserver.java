package app.ui.swipemenu;

import androidx.recyclerview.widget.d0_2;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Forwards change events to R0, shifting positions by the header count so they match the wrapper.
 */
public final class WrapperDataObserver extends d0_2 {
    public final SwipeRecyclerView wrapper;

    public WrapperDataObserver(SwipeRecyclerView swipeRecyclerView) {
        this.wrapper = swipeRecyclerView;
    }

    @Override
    public final void a() {
        // A full change has no positions to shift.
        this.wrapper.R0.d();
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        // E.g. 2 headers and a change at 0 give wrapper position 2.
        swipeRecyclerView.R0.i(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void b(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        swipeRecyclerView.R0.g(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void d(int fromPosition, int toPosition) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        int headerCount = swipeRecyclerView.getHeaderCount() + fromPosition;
        int headerCount2 = this.wrapper.getHeaderCount() + toPosition;
        // Both ends of the move are shifted by the same header count.
        swipeRecyclerView.R0.f(headerCount, headerCount2);
    }

    @Override
    public final void c(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        swipeRecyclerView.R0.h(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }
}
