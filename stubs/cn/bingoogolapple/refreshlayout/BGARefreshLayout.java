/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (BGARefreshLayout-Android; no
 * registry serves it). Only what the app calls: a vertical layout around a list that asks its
 * delegate for more rows when the list comes to rest at its last row, until endLoadingMore.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private boolean pullDownRefreshEnable = true;
    private boolean loadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    /** Whether pulling the list down at its top asks the delegate to refresh. */
    public void setPullDownRefreshEnable(boolean enable) {
        this.pullDownRefreshEnable = enable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (scrollState != SCROLL_STATE_IDLE || view.getCount() == 0) {
                            return;
                        }
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            beginLoadingMore();
                        } else if (pullDownRefreshEnable && view.getFirstVisiblePosition() == 0 && delegate != null) {
                            delegate.onBGARefreshLayoutBeginRefreshing(BGARefreshLayout.this);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });
            }
        }
    }

    /** Asks the delegate for more rows, once at a time, when the view holder allows loading more. */
    public void beginLoadingMore() {
        if (loadingMore || delegate == null || refreshViewHolder == null || !refreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    /** The rows asked for have arrived: the next rest at the last row asks again. */
    public void endLoadingMore() {
        loadingMore = false;
    }
}
