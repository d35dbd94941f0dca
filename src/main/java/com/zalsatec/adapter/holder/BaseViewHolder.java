/*
 * A view holder that caches child views by id in a SparseArray, so each id is looked up with
 * findViewById on the row view once and is then served from the cache. getView first gives a
 * Robust patch the chance to supply the result.
 */
package com.zalsatec.adapter.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 113,
                new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is searched for again on every call.
        T t = (T) this.views.get(id);
        if (t == null) {
            t = (T) this.itemView.findViewById(id);
            this.views.put(id, t);
        }
        return t;
    }
}
