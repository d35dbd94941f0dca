/*
 * A pull-to-refresh list on top of RefreshListViewBase that places the base's ListView in a
 * FrameLayout and answers the base's readiness checks. It is ready to pull down when the first row
 * is at the top, and ready to pull up when the last row is fully shown; an empty list counts as
 * ready for both. It registers itself as the list's scroll listener, fires the last-item listener
 * when the end comes into view and forwards every scroll callback to an optional outside listener.
 * setAdapter wraps the caller's adapter so that clicks on configured child views of each row reach
 * ChildClickListener with the row and position.
 */
package com.zalsatec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalsatec.view.expandablelist.ExpandableListAdapter;
import com.zalsatec.view.expandablelist.ListAdapterWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefreshListView extends RefreshListViewBase implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View ids looked up inside every row in getView; while null, no child click listeners are
     * attached.
     */
    private int[] clickableViewIds = null;
    /**
     * The wrapping adapter built by the last setAdapter call; null before the first call.
     */
    public ExpandableListAdapter adapter;
    private ChildClickListener childClickListener;
    private RefreshListViewBase.OnLastItemVisibleListener onLoadListener;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Starts at -1, which no first-visible position equals, so the first time the end is reached
     * always fires.
     */
    private int lastLoadedFirstVisibleItem = -1;
    private FrameLayout refreshableViewContainer;
    /** Whether scrolling to the end may load a further page; off until a list enables it. */
    private boolean loadMoreEnabled;

    /**
     * Receives the whole row, the child view that was clicked and the row's adapter position.
     */
    public interface ChildClickListener {
        void onChildClick(View rowView, View childView, int position);
    }

    public RefreshListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setDisableScrollingWhileRefreshing(false);
        // AbsListView keeps one scroll listener, so outside listeners go through
        // setOnScrollListener here and get forwarded; setting one directly on listView would
        // replace this class.
        this.listView.setOnScrollListener(this);
    }

    private boolean isFirstItemVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9157, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An empty list counts as scrolled to the top, so a pull down can start at once.
        if (this.listView.getCount() == 0) {
            return true;
        }
        if (this.listView.getFirstVisiblePosition() == 0) {
            View childAt = this.listView.getChildAt(0);
            // Only a first row whose top is not above the list's top passes; a first row that is
            // partly scrolled off returns false.
            if (childAt != null && childAt.getTop() >= this.listView.getTop()) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastItemVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9158, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reaching the end needs both conditions: the last position is laid out, and its row's
        // bottom is not below the list's bottom edge.
        int count = this.listView.getCount();
        int lastVisiblePosition = this.listView.getLastVisiblePosition();
        if (count == 0) {
            return true;
        }
        if (lastVisiblePosition == count - 1) {
            // getChildAt takes an index among on-screen children, not an adapter position: with
            // count 10 and positions 6 to 9 visible, it reads child 3.
            View childAt = this.listView.getChildAt(lastVisiblePosition - this.listView.getFirstVisiblePosition());
            if (childAt != null && childAt.getBottom() <= this.listView.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addRefreshableView(Context context, ListView listView2) {
        if (PatchProxy.proxy(new Object[]{context, listView2}, this, changeQuickRedirect, false, 9154, new Class[]{Context.class, ListView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Height 0 with weight 1.0 lets the container take whatever height the other children of
        // this layout leave over.
        this.refreshableViewContainer = new FrameLayout(context);
        this.refreshableViewContainer.addView(listView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(this.refreshableViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    @Override
    public boolean isReadyToPullDown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9155, new Class[0], Boolean.TYPE);
        // Pull down is allowed only when isFirstItemVisible holds.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : isFirstItemVisible();
    }

    @Override
    public boolean isReadyToPullUp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9156, new Class[0], Boolean.TYPE);
        // Pull up is allowed only when isLastItemVisible holds.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : isLastItemVisible();
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{absListView, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 9152, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Notify once per first-visible position when the end of the list is reached
        if (!(this.onLoadListener == null || i2 <= 0 || i + i2 != i3 || i == this.lastLoadedFirstVisibleItem)) {
            // Example: first 15, visible 5, total 20 gives 15 + 5 == 20 and fires; later calls
            // still at first 15 are skipped, and i2 > 0 stops an empty pass (0 + 0 == 0) from
            // firing.
            this.lastLoadedFirstVisibleItem = i;
            this.onLoadListener.onLastItemVisible();
        }
        // Forwarded on every call, whether or not the last-item listener fired.
        if (this.onScrollListener != null) {
            this.onScrollListener.onScroll(absListView, i, i2, i3);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        if (PatchProxy.proxy(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, 9153, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only forwarded; this class keeps no scroll state of its own.
        if (this.onScrollListener != null) {
            this.onScrollListener.onScrollStateChanged(absListView, i);
        }
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (PatchProxy.proxy(new Object[]{listAdapter}, this, changeQuickRedirect, false, 9159, new Class[]{ListAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every call builds a new wrapper, so this.adapter always reflects the most recent adapter
        // passed in.
        this.adapter = new ExpandableListAdapter(new ListAdapterWrapper(listAdapter) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                Object[] objArr = {new Integer(i), view, viewGroup};
                PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 9160, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                if (proxy.isSupported) {
                    return (View) proxy.result;
                }
                // The wrapped adapter builds or recycles the row; the click listeners below are
                // then added on top of it.
                View rowView = this.wrappedAdapter.getView(i, view, viewGroup);
                // Attach click listeners to the configured child views of each row
                if (!(RefreshListView.this.clickableViewIds == null || rowView == null)) {
                    for (int viewId : RefreshListView.this.clickableViewIds) {
                        View child = rowView.findViewById(viewId);
                        if (child != null) {
                            // findViewById on a view returns the view itself when its id matches,
                            // so this is child. The listener is set again on every getView, so a
                            // recycled row reports the current position i, not the position it was
                            // first built for.
                            child.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View view) {
                                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9161, new Class[]{View.class}, Void.TYPE).isSupported && RefreshListView.this.childClickListener != null) {
                                        // rowView and i are the row and position captured when
                                        // this listener was set.
                                        RefreshListView.this.childClickListener.onChildClick(rowView, view, i);
                                    }
                                }
                            });
                        }
                    }
                }
                return rowView;
            }
        });
        // The base list receives the wrapper, not the caller's adapter.
        super.setAdapter(this.adapter);
    }

    public final void setOnLastItemVisibleListener(RefreshListViewBase.OnLastItemVisibleListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void enableLoadMore() {
        // Nothing in this class sets it back to false.
        this.loadMoreEnabled = true;
    }

    /** True while a further page loads (its footer shows), or when paging is not enabled. */
    public boolean isLoadingMore() {
        return !this.loadMoreEnabled || isFooterAdded();
    }
}
