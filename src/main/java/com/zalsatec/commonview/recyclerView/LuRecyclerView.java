/*
 * Runs a paging cycle with three flags: mRefreshing and mNoMore are set by the caller through
 * setRefreshing and setNoMore, mLoadingData is set when a load starts, and refreshComplete clears
 * them. onScrollStateChanged starts a load only when none of the flags is set. An adapter data
 * observer keeps the empty view in step with the item count, and dataCount leaves out the footer
 * row. The footer object is told onLoading, onComplete or onNoMore to match the flags. setAdapter
 * should come before setLoadMoreFooter, because the footer is added only to an adapter that is
 * already set.
 */
package com.zalsatec.commonview.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * A RecyclerView that loads more when scrolled to its end: the footer shows the load state, the
 * empty view shows while the wrapped adapter has no items.
 */
public class LuRecyclerView extends RecyclerView {
    private OnLoadMoreListener mLoadMoreListener;
    private ILoadMoreFooter mLoadMoreFooter;
    private View mFootView;
    private View mEmptyView;
    private boolean mLoadMoreEnabled = true;
    private boolean mEmptyViewEnabled = true;
    private boolean mLoadingData;
    private boolean mNoMore;
    private boolean mRefreshing;

    /**
     * Registered only on the current adapter; each change, insert or remove notice works out the
     * empty view again.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // The old adapter is unregistered first, so its later notices no longer switch this list's
        // empty view.
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        // This also runs for a null adapter, which hides the empty view, because an empty state
        // needs an adapter.
        updateEmptyView();
    }

    /**
     * Puts the footer below the wrapped adapter's items; it starts in its complete state.
     */
    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter, boolean isCustom) {
        mLoadMoreFooter = loadMoreFooter;
        mFootView = loadMoreFooter.getFootView();
        // The visibility follows the current mLoadMoreEnabled, so a footer set after load-more was
        // turned off stays hidden.
        mFootView.setVisibility(mLoadMoreEnabled ? VISIBLE : GONE);
        Adapter adapter = getAdapter();
        // Only an LRecyclerViewAdapter can hold the footer; with any other adapter the footer view
        // is kept here but never shown in the list.
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).addFooterView(mFootView);
        }
        mLoadMoreFooter.onComplete();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mFootView != null) {
            mFootView.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public void setEmptyViewEnable(boolean enabled) {
        mEmptyViewEnabled = enabled;
        updateEmptyView();
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Starting a refresh clears mNoMore so the reloaded list can page again; while mRefreshing
        // is set, reaching the end starts no load.
        if (refreshing) {
            mNoMore = false;
        }
    }

    /**
     * Ends a refresh or a load. After a refresh that brought fewer items than pageSize the footer
     * is hidden, as there is nothing more to load below them.
     */
    public void refreshComplete(int pageSize) {
        // Because of the else-if, ending a refresh wins: if both flags are set, only mRefreshing
        // is cleared.
        if (mRefreshing) {
            mRefreshing = false;
            mNoMore = false;
            if (mFootView != null) {
                // dataCount leaves out the footer, so with pageSize 20 a refresh that brought 12
                // rows hides the footer, and one that brought 20 shows it.
                mFootView.setVisibility(mLoadMoreEnabled && dataCount() >= pageSize ? VISIBLE : GONE);
            }
        } else if (mLoadingData) {
            mLoadingData = false;
            if (mLoadMoreFooter != null) {
                mLoadMoreFooter.onComplete();
            }
        }
        // The empty view is checked after either branch, since a refresh may have left no rows.
        updateEmptyView();
    }

    public void setNoMore(boolean noMore) {
        // Also ends the current load; with noMore true, reaching the end starts nothing until
        // setRefreshing(true) or setNoMore(false).
        mLoadingData = false;
        mNoMore = noMore;
        if (mLoadMoreFooter != null) {
            if (noMore) {
                mLoadMoreFooter.onNoMore();
            } else {
                mLoadMoreFooter.onComplete();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A load can start only when scrolling settles to idle, never during a fling, and never
        // while any flag of the cycle is set.
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mLoadingData || mNoMore || mRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        // With no child laid out there is no visible position to compare.
        if (layoutManager == null || adapter == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The last adapter position is the footer row when the adapter holds one; for example, 20
        // rows plus a footer give 21 items, so the load starts once position 20 is visible.
        if (lastVisiblePosition(layoutManager) >= adapter.getItemCount() - 1) {
            // The flag is set before the listener runs, so another idle event arriving before
            // refreshComplete or setNoMore does not start a second load.
            mLoadingData = true;
            if (mLoadMoreFooter != null) {
                mLoadMoreFooter.onLoading();
            }
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Starting at NO_POSITION keeps spans with no visible item from raising the result;
            // the largest value over all spans is the list's last visible item.
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers give NO_POSITION, which is below the last index whenever views are
        // laid out, so load-more does not fire for them.
        return NO_POSITION;
    }

    private int dataCount() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemCount();
        // In an LRecyclerViewAdapter the footer counts as an item, so one is taken off once a
        // footer has been set.
        if (adapter instanceof LRecyclerViewAdapter && mFootView != null) {
            count--;
        }
        return count;
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // Empty needs the flag on, an adapter, and zero data rows.
        boolean empty = mEmptyViewEnabled && getAdapter() != null && dataCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        // The list hides while the empty view shows, and the other way round, so only one of them
        // takes the space.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
