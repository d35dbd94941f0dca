/*
 * Base adapter for rows that may swipe to reveal extra views, built on the ws.dyt SwipeAdapter.
 * When a holder is created, the view type is used as the layout resource to inflate and every
 * holder is a CheckableViewHolder. The row is wrapped in a SwipeLayout only if the subclass
 * supplies swipe offsets for that type. Binding and data counting are left to the superclass and
 * declared final here.
 */
package com.zalsatec.uploadmodule.view.adapter.swipe;

import android.content.Context;
import android.view.ViewGroup;

import com.zalsatec.uploadmodule.view.adapter.checkable.CheckableViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import ws.dyt.adapter.adapter.swipe.SwipeLayout;
import ws.dyt.adapter.adapter.swipe.SwipeOffsets;
import ws.dyt.adapter.holder.ItemViewHolder;

public abstract class SwipeAdapter<T> extends ws.dyt.adapter.adapter.swipe.SwipeAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeAdapter(Context context) {
        // The superclass constructor gets null as its second argument, and items are assigned
        // through setItems.
        super(context, null);
    }

    public ItemViewHolder newHolder(int viewType, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 8601, new Class[]{Integer.TYPE, ViewGroup.class}, ItemViewHolder.class);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        // viewType must be a layout resource id, since it is inflated directly. Passing
        // attachToRoot as false gives the row the parent's layout params without adding it to the
        // parent.
        return new CheckableViewHolder(this.layoutInflater.inflate(viewType, parent, false));
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8600, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        // No offsets means no swipe, so the inflated row is the holder's own view.
        List<SwipeOffsets> offsets = buildItems(viewType);
        if (offsets == null || offsets.isEmpty()) {
            return newHolder(viewType, parent);
        }
        ItemViewHolder itemViewHolder = newHolder(viewType, parent);
        SwipeLayout swipeLayout = new SwipeLayout(this.context);
        // The SwipeLayout takes the parent, the row and the offsets. Whether opening this row
        // closes other open rows follows isSwipeEnabled().
        swipeLayout.setUpView(parent, itemViewHolder.v, offsets);
        swipeLayout.setIsCloseOtherItemsWhenThisWillOpen(isSwipeEnabled());
        itemViewHolder.v.setClickable(true);
        ItemViewHolder holder = new CheckableViewHolder(swipeLayout, itemViewHolder.v);
        // (the holder keeps itemViewHolder.v as the view it finds children in and takes clicks on)
        return holder;
    }

    /**
     * Declared final so that subclasses cannot override it, and binding goes through the
     * superclass.
     */
    @Override
    public final void bindDataItem(ItemViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8602, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindDataItem(holder, position);
    }

    /**
     * Declared final so that the row count always comes from the superclass.
     */
    @Override
    public final int getDataCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8603, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return super.getDataCount();
    }

    /**
     * Joins the single offset from getSwipeOffsets with the list from getSwipeOffsetsList, with
     * the single one first, e.g. one offset plus a list of two gives three entries. Returns null
     * when neither yields anything, which createItemViewHolder treats like an empty list.
     */
    private List<SwipeOffsets> buildItems(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 8604, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        SwipeOffsets fullSpanOffset = getSwipeOffsets(viewType);
        List<SwipeOffsets> topViewOffsets = getSwipeOffsetsList(viewType);
        if (fullSpanOffset != null || (topViewOffsets != null && !topViewOffsets.isEmpty())) {
            List<SwipeOffsets> swipeOffsets = new ArrayList<>();
            if (fullSpanOffset != null) {
                swipeOffsets.add(fullSpanOffset);
            }
            if (topViewOffsets != null && !topViewOffsets.isEmpty()) {
                swipeOffsets.addAll(topViewOffsets);
            }
            return swipeOffsets;
        }
        return null;
    }

    /**
     * Swaps the superclass items reference without a notify call, so the view refreshes only when
     * the caller notifies it.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }
}
