/*
 * Presents a plain ListAdapter as a StickyGridHeadersAdapter with no sections. The section methods
 * report zero sections and no header, and item calls are forwarded to the wrapped adapter. An
 * inner observer registered on the wrapped adapter relays its change and invalidation events as
 * this adapter's own, so views bound to the wrapper refresh when the wrapped data changes.
 */
package com.zalsatec.uploadmodule.view.adapter.stickygridheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WrapperAdapter extends BaseAdapter implements StickyGridHeadersAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Initialised with the field, so it already exists when the constructor body registers it.
     */
    private DataSetObserver observer = new DataSetObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8650, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            WrapperAdapter.this.notifyDataSetChanged();
        }

        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8651, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            WrapperAdapter.this.notifyDataSetInvalidated();
        }
    };
    private ListAdapter wrapped;

    /**
     * There are no sections, so every section query returns 0 and getHeaderView returns null.
     */
    public int getCountForSection(int section) {
        return 0;
    }

    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        return null;
    }

    public int getSectionCount() {
        return 0;
    }

    /**
     * A null wrapped adapter is accepted. In that case no observer is registered and getCount
     * reports 0 rows.
     */
    public WrapperAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
        if (wrapped != null) {
            this.wrapped.registerDataSetObserver(this.observer);
        }
    }

    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8643, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.wrapped == null) {
            return 0;
        }
        return this.wrapped.getCount();
    }

    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8644, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A null wrapped adapter gives a null item instead of forwarding the call.
        if (this.wrapped == null) {
            return null;
        }
        return this.wrapped.getItem(position);
    }

    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8645, new Class[]{Integer.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Ids, view types, views and id stability all come straight from the wrapped adapter.
        return this.wrapped.getItemId(position);
    }

    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8646, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.wrapped.getItemViewType(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8647, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.wrapped.getView(position, convertView, parent);
    }

    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8648, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.wrapped.getViewTypeCount();
    }

    public boolean hasStableIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8649, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.wrapped.hasStableIds();
    }
}
