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

/**
 * Item holders get wrapped in a SwipeLayout only when their view type has swipe offsets. Other
 * types get a plain CheckableViewHolder.
 */
public abstract class SwipeAdapter<T> extends ws.dyt.adapter.adapter.swipe.b_2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeAdapter(Context context) {
        super(context, null);
    }

    /**
     * viewType is passed straight to inflate as the layout argument.
     */
    public ws.dyt.adapter.b.a_2 newHolder(int viewType, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 8601, new Class[]{Integer.TYPE, ViewGroup.class}, ws.dyt.adapter.b.a_2.class);
        if (result.isSupported) {
            return (ws.dyt.adapter.b.a_2) result.result;
        }
        return new CheckableViewHolder(this.d.inflate(viewType, parent, false));
    }

    @Override
    public ws.dyt.adapter.b.a_2 c(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8600, new Class[]{ViewGroup.class, Integer.TYPE}, ws.dyt.adapter.b.a_2.class);
        if (result.isSupported) {
            return (ws.dyt.adapter.b.a_2) result.result;
        }
        // With no offsets the holder is returned unwrapped, and no SwipeLayout is built.
        List<ws.dyt.adapter.adapter.swipe.a_2> offsets = buildItems(viewType);
        if (offsets == null || offsets.isEmpty()) {
            return newHolder(viewType, parent);
        }
        // The inflated item view goes inside swipeLayout. The returned holder is rebuilt around
        // the container and the original item view.
        ws.dyt.adapter.b.a_2 itemViewHolder = newHolder(viewType, parent);
        SwipeLayout swipeLayout = new SwipeLayout(this.c);
        swipeLayout.a(parent, itemViewHolder.c, offsets);
        swipeLayout.setIsCloseOtherItemsWhenThisWillOpen(n());
        itemViewHolder.c.setClickable(true);
        ws.dyt.adapter.b.a_2 holder = new CheckableViewHolder(swipeLayout, itemViewHolder.c);
        holder.a(itemViewHolder, holder);
        return holder;
    }

    /**
     * Final, so subclasses cannot override it. It only adds the patch check before the superclass
     * call.
     */
    @Override
    public final void b_5(ws.dyt.adapter.b.a_2 holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8602, new Class[]{ws.dyt.adapter.b.a_2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.b_5(holder, position);
    }

    @Override
    public final int f() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8603, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return super.f();
    }

    /**
     * Puts the full-span offset first, then the per-view offsets in their given order. Returns
     * null, not an empty list, when neither exists.
     */
    private List<ws.dyt.adapter.adapter.swipe.a_2> buildItems(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 8604, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ws.dyt.adapter.adapter.swipe.a_2 fullSpanOffset = l(viewType);
        List<ws.dyt.adapter.adapter.swipe.a_2> topViewOffsets = k(viewType);
        if (fullSpanOffset != null || (topViewOffsets != null && !topViewOffsets.isEmpty())) {
            List<ws.dyt.adapter.adapter.swipe.a_2> swipeOffsets = new ArrayList<>();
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
     * Keeps the list as given, without copying it and without asking for a refresh.
     */
    public void setItems(List<T> items) {
        this.j = items;
    }
}
