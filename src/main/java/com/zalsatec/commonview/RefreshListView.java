/*
 * Pull-to-refresh list built on RefreshListViewBase that supplies the checks for when a pull may
 * start and exposes load-more and last-item callbacks. The list view is wrapped in a FrameLayout
 * and added as a weighted child. This class registers itself as the list's scroll listener and
 * forwards each scroll callback to a user listener kept in a field. onScroll also detects when the
 * last row comes into view and notifies the last-item listener once per first-visible position.
 * isReadyToPullDown and isReadyToPullUp answer from the top and bottom edge checks.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.zalsatec.view.RefreshListViewBase;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefreshListView extends RefreshListViewBase implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // First visible position at which the last-item listener was last notified
    private int lastNotifiedPosition = -1;
    private RefreshListViewBase.OnLastItemVisibleListener lastItemVisibleListener;
    /**
     * Holds the caller's scroll listener, because this view itself fills the list's own listener
     * slot.
     */
    private AbsListView.OnScrollListener userScrollListener;
    private FrameLayout listViewContainer;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisableScrollingWhileRefreshing(false);
        // listView comes from the base class and must already exist when super returns; taking its
        // scroll listener here is why setOnScrollListener below stores the caller's listener
        // instead of installing it.
        listView.setOnScrollListener(this);
    }

    @Override // com.zalsatec.view.RefreshListViewBase
    public void addRefreshableView(Context context, ListView listView) {
        if (!PatchProxy.proxy(new Object[]{context, listView}, this, changeQuickRedirect, false, 3872, new Class[]{Context.class, ListView.class}, Void.TYPE).isSupported) {
            this.listViewContainer = new FrameLayout(context);
            this.listViewContainer.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A height of 0 with weight 1 lets the container take whatever space the parent's
            // other children leave, instead of its measured height.
            addView(this.listViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
    }

    @Override // com.zalsatec.view.RefreshListViewBase
    public boolean isReadyToPullDown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3873, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isTopReached();
    }

    @Override // com.zalsatec.view.RefreshListViewBase
    public boolean isReadyToPullUp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3874, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isBottomReached();
    }

    /** True while a further page loads (the load-more footer shows). */
    public boolean isLoading() {
        return isFooterAdded();
    }

    /** Shows the load-more footer while the next page loads. */
    public void startLoadMore() {
        addFooter();
    }

    /** Takes the load-more footer away once the page arrived. */
    public void completeLoadMore() {
        removeFooter();
    }

    /** Ends a pull-to-refresh: the header scrolls back and its label resets. */
    public void completeRefresh() {
        resetStateIfNeeded();
    }

    /**
     * Final, and it only stores the listener; passing it to listView would replace this view as
     * the listener and stop last-item detection and forwarding.
     */
    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.userScrollListener = onScrollListener;
    }

    public final void setOnLastItemVisibleListener(RefreshListViewBase.OnLastItemVisibleListener onLastItemVisibleListener) {
        this.lastItemVisibleListener = onLastItemVisibleListener;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (!PatchProxy.proxy(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, 3871, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && this.userScrollListener != null) {
            this.userScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    private boolean isTopReached() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3875, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean reached = true;
        // An empty list counts as being at the top, so a pull can start with no rows.
        if (listView.getCount() == 0) {
            return true;
        }
        if (listView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View childAt = listView.getChildAt(0);
        // A missing child, or a first row whose top lies above the list's top edge, means part of
        // it is scrolled off; e.g. with the list at offset 0, a row top of -12 gives false.
        if (childAt == null || childAt.getTop() < listView.getTop()) {
            reached = false;
        }
        return reached;
    }

    private boolean isBottomReached() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3876, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean reached = true;
        int count = listView.getCount();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (count == 0) {
            return true;
        }
        if (lastVisiblePosition != count - 1) {
            return false;
        }
        // Converts the adapter position to an index among the attached children: with first
        // visible 42 and last 49 of 50 rows, child 7 is the last row.
        View childAt = listView.getChildAt(lastVisiblePosition - listView.getFirstVisiblePosition());
        // The last row must end at or above the list's bottom edge; if it hangs past that edge,
        // the end has not been reached yet.
        if (childAt == null || childAt.getBottom() > listView.getBottom()) {
            reached = false;
        }
        return reached;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!PatchProxy.proxy(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 3870, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Fires only when a listener exists, some rows are visible and the visible window
            // reaches the end, and only once per first position. With 20 rows, first 15 and 5
            // visible, 15 + 5 = 20, so it fires and stores 15. Later events at first 15 stay
            // silent. After more rows load, first 25 of 30 fires again. Because the stored value
            // is never reset, returning to a position that already fired does not fire again.
            if (!(this.lastItemVisibleListener == null || visibleItemCount <= 0 || firstVisibleItem + visibleItemCount != totalItemCount || firstVisibleItem == this.lastNotifiedPosition)) {
                this.lastNotifiedPosition = firstVisibleItem;
                this.lastItemVisibleListener.onLastItemVisible();
            }
            // The caller's listener is forwarded every scroll event, after any last-item
            // notification.
            if (this.userScrollListener != null) {
                this.userScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
