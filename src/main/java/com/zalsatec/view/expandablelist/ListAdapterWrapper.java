/*
 * Forwards every ListAdapter query and observer registration to the adapter given at construction,
 * so an abstract subclass only overrides what it changes. Each forwarding method first calls
 * PatchProxy.proxy with its own numeric id, argument array and return type. When the returned
 * result reports isSupported, that result, unboxed where needed, is returned instead of
 * delegating. getWrappedAdapter is the one method that skips this check.
 */
package com.zalsatec.view.expandablelist;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ListAdapterWrapper extends BaseAdapter implements WrapperListAdapter {
    /**
     * Static, so one value is shared by every instance and passed into each PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not null-checked anywhere, so a null adapter fails on the first forwarded call; protected so
     * subclasses can read it or swap it.
     */
    protected ListAdapter wrappedAdapter;

    /**
     * Stores the reference as given; later changes to that adapter show through this wrapper.
     */
    public ListAdapterWrapper(ListAdapter listAdapter) {
        this.wrappedAdapter = listAdapter;
    }

    public boolean areAllItemsEnabled() {
        // The int is this method's id for the proxy, and Boolean.TYPE is its return type, which is
        // why the result is cast to Boolean before unboxing.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9372, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.wrappedAdapter.areAllItemsEnabled();
    }

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9376, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.wrappedAdapter.getCount();
    }

    public Object getItem(int position) {
        // The position is boxed into the argument array so the proxy sees the same parameters as
        // the method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9377, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.wrappedAdapter.getItem(position);
    }

    public long getItemId(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9378, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return this.wrappedAdapter.getItemId(position);
    }

    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9381, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.wrappedAdapter.getItemViewType(position);
    }

    /**
     * The recycled view and parent are passed through unchanged, so the wrapped adapter decides
     * whether to reuse the view.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 9380, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return this.wrappedAdapter.getView(position, view, viewGroup);
    }

    public int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9382, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.wrappedAdapter.getViewTypeCount();
    }

    /**
     * Satisfies WrapperListAdapter and lets callers reach the inner adapter directly.
     */
    public ListAdapter getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    public boolean hasStableIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9379, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.wrappedAdapter.hasStableIds();
    }

    public boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9383, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.wrappedAdapter.isEmpty();
    }

    public boolean isEnabled(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9373, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.wrappedAdapter.isEnabled(position);
    }

    /**
     * Observers are attached to the wrapped adapter rather than to BaseAdapter's own list, so
     * change notices must come from the wrapped adapter to reach the list view.
     */
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        if (!PatchProxy.proxy(new Object[]{dataSetObserver}, this, changeQuickRedirect, false, 9374, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
            this.wrappedAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (!PatchProxy.proxy(new Object[]{dataSetObserver}, this, changeQuickRedirect, false, 9375, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
            this.wrappedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
