/*
 * A RecyclerView adapter base that holds a list of items, inflates the single layout from
 * getLayoutId for every row into a BaseViewHolder, and leaves binding to subclasses through
 * bindItem. Rows are created by onCreateViewHolder, which calls createHolder. Binding runs from
 * onBindViewHolder through bindViewHolderWithPayloads: an empty payload list leads to
 * bindViewHolder and then bindItem, and a non-empty one leads to bindItemWithPayloads. setItems,
 * addItems and clearItems change the list and send the matching notify call. Most methods first
 * ask the Robust PatchProxy, through the static changeQuickRedirect, whether a loaded patch
 * replaces them, and if so they return the patch's result instead.
 */
package com.zalsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.adapter.holder.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Backing list for getItemCount and the mutators; getItems hands out this same list, so
     * changes made through it send no notify call.
     */
    private ArrayList<T> items = new ArrayList<>();
    /**
     * Fetched from the context in the constructor, so the context passed in must be non-null.
     */
    private LayoutInflater inflater;

    public abstract void bindItem(BaseViewHolder baseViewHolder, int position);

    public abstract int getLayoutId();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // RecyclerView binds rows through this payload overload, so the two-argument overload
        // below is reached only when something calls it directly.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), list}, this, changeQuickRedirect, false, 110,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds as long as every holder comes from createHolder, which always builds a
        // BaseViewHolder.
        bindViewHolderWithPayloads((BaseViewHolder) viewHolder, position, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 111,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindViewHolder((BaseViewHolder) viewHolder, position);
    }

    public void clearItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.items.clear();
        // A full refresh, because every row is gone.
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return this.items;
    }

    public void addItems(Collection<T> collection) {
        if (PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 107,
                new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // The size is read before addAll so that the inserted range starts at the old end; for
        // example, with 3 items and 2 added, it sends notifyItemRangeInserted(3, 2).
        int size = this.items.size();
        // A null collection is skipped, and an empty one makes addAll return false, so neither
        // sends a notify call.
        if (collection != null && this.items.addAll(collection)) {
            notifyItemRangeInserted(size, collection.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect,
                false, 112, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        return createHolder(viewGroup, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect,
                false, 99, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row view itself.
        return new BaseViewHolder(this.inflater.inflate(getLayoutId(), viewGroup, false));
    }

    public void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 100,
                new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem(baseViewHolder, position);
    }

    public void bindViewHolderWithPayloads(BaseViewHolder baseViewHolder, int position, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, new Integer(position), list}, this, changeQuickRedirect, false, 101,
                new Class[]{BaseViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The payload list must be non-null. Empty means a full rebind, and a non-empty list asks
        // for a partial update.
        if (list.isEmpty()) {
            bindViewHolder(baseViewHolder, position);
        } else {
            bindItemWithPayloads(baseViewHolder, position, list);
        }
    }

    /**
     * No-op by default, so unless a subclass overrides it, a payload update leaves the row as it
     * was.
     */
    public void bindItemWithPayloads(BaseViewHolder baseViewHolder, int position, List<Object> list) {
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102, new Class[0],
                Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return this.items.size();
    }

    public void setItems(Collection<T> collection) {
        if (PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 103,
                new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the contents in place, so the list object stays the same. A null or empty
        // collection leaves the list empty, and a full refresh follows either way.
        this.items.clear();
        if (collection != null && collection.size() > 0) {
            this.items.addAll(collection);
        }
        notifyDataSetChanged();
    }
}
