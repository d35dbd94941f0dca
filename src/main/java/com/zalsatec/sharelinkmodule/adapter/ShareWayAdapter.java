/*
 * Shows a list of share ways in a RecyclerView and reports a tap as the tapped item's mode. Each
 * row is one text view with its icon drawn above the text. onCreateViewHolder hands off to
 * createItemView, which inflates the row and attaches its click listener. onBindViewHolder hands
 * off to bindItem, which fills the text and icon for a position. The list given to the constructor
 * is kept by reference and read on every bind, count and click. Each method first asks
 * PatchProxy.proxy, from the Robust hot-fix library, for a replacement result and runs its own
 * body only when isSupported is false.
 */
package com.zalsatec.sharelinkmodule.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShareWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Robust reads this hook in each PatchProxy.proxy call to decide whether a patch handles the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnItemClickListener {
        /**
         * Receives the tapped item's mode field, not its adapter position.
         */
        void onItemClick(int shareMode);
    }

    private List<ShareWayItem> items;
    private OnItemClickListener listener;

    public ShareWayAdapter(List<ShareWayItem> items) {
        this.items = items;
    }

    /**
     * Must be set before any row is tapped, because onClick calls the listener without a null
     * check.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ShareWayViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ShareWayViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_share_the_way);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7347, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on holders coming from createItemView, which builds ShareWayViewHolder
        // instances.
        bindItem((ShareWayViewHolder) holder, position);
    }

    public void bindItem(ShareWayViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7345, new Class[]{ShareWayViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ShareWayItem item = items.get(position);
        holder.textView.setText(item.textRes);
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(item.iconRes);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes in the top slot, so it sits above the label.
        holder.textView.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7348, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        return proxy.isSupported ? (RecyclerView.ViewHolder) proxy.result : createItemView(parent, viewType);
    }

    public ShareWayViewHolder createItemView(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7344, new Class[]{ViewGroup.class, Integer.TYPE}, ShareWayViewHolder.class);
        if (proxy.isSupported) {
            return (ShareWayViewHolder) proxy.result;
        }
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_share_the_way_item, parent, false);
        final ShareWayViewHolder holder = new ShareWayViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7349, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The position is read at click time instead of being captured at creation, so a
                // reused or moved holder still maps to its current item.
                int position = holder.getAdapterPosition();
                final ShareWayItem item = items.get(position);
                listener.onItemClick(item.mode);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7346, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : items.size();
    }

    public static class ShareWayItem {
        public int mode;
        public int iconRes;
        public int textRes;
    }
}
