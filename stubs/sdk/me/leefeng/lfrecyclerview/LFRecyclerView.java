// Stand-in for LFRecyclerView (not the real library): a vertical RecyclerView with no header or
// footer rows; a pull down at the top refreshes, reaching the end (or a pull up there) loads more,
// and taps on rows go to the item listener.
package me.leefeng.lfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LFRecyclerView extends RecyclerView {
    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface LFRecyclerViewScrollChange {
        void onRecyclerViewScrollChange(View view, int dx, int dy);
    }

    private boolean refreshEnabled = true, loadMoreEnabled, autoLoadMore, noDataShow, refreshing, loading;
    private float downY;
    private OnItemClickListener itemClickListener;
    private LFRecyclerViewListener listener;
    private LFRecyclerViewScrollChange scrollChange;

    public LFRecyclerView(Context context) {
        this(context, null);
    }

    public LFRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LFRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (scrollChange != null) scrollChange.onRecyclerViewScrollChange(rv, dx, dy);
                if (autoLoadMore && dy > 0 && !canScrollVertically(1)) loadMore();
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // A row whose adapter set its own click listener keeps it.
                if (itemClickListener == null || child.hasOnClickListeners()) return;
                child.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (position != NO_POSITION && itemClickListener != null) itemClickListener.onClick(position);
                });
                child.setOnLongClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (position == NO_POSITION || itemClickListener == null) return false;
                    itemClickListener.onLongClick(position);
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = e.getY() - downY, slop = 60 * getResources().getDisplayMetrics().density;
            if (pulled > slop && !canScrollVertically(-1) && refreshEnabled && !refreshing && listener != null) {
                refreshing = true;
                listener.onRefresh();
            } else if (-pulled > slop && !canScrollVertically(1)) {
                loadMore();
            }
        }
        return super.onTouchEvent(e);
    }

    private void loadMore() {
        if (!loadMoreEnabled || loading || refreshing || listener == null) return;
        loading = true;
        listener.onLoadMore();
    }

    public void setRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isEnableLoadMore() {
        return loadMoreEnabled;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** Marks that an empty list should be shown as empty; this stand-in draws nothing for it. */
    public void setNoDateShow() {
        noDataShow = true;
    }

    public void stopRefresh(boolean success) {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    /** This stand-in adds no header rows, so adapter positions are the caller's positions. */
    public int getheaderViewCount() {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener l) {
        listener = l;
    }

    public void setScrollChangeListener(LFRecyclerViewScrollChange l) {
        scrollChange = l;
    }
}
