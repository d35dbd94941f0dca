/*
 * Base RecyclerView adapter that leaves holder creation and binding to subclasses and adds
 * optional click and long-click reporting. onCreateViewHolder passes straight to createItemHolder.
 * onBindViewHolder first attaches handlers to the item view when a listener is set, then calls
 * bindItemHolder. The handlers look up the holder's adapter position when the event fires. Holders
 * bound while no listener is set get no new handlers.
 */
package com.zalsatec.baseview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply createItemHolder and bindItemHolder. Click wiring is added here before
 * bindItemHolder runs.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * While null, onBindViewHolder attaches no handlers.
	 */
	private ItemClickListener listener;

	public BaseRecyclerAdapter(Context context) {
		new ArrayList<T>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 3293, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (proxy.isSupported) {
			return (RecyclerView.ViewHolder) proxy.result;
		}
		return createItemHolder(parent, viewType);
	}

	public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

	/**
	 * 设置事件监听
	 */
	public void setItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Returns at once when the patch proxy reports the call as supported; neither handlers nor
		// bindItemHolder run then.
		if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3294, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		//设置事件监听
		if (null != listener) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(View v) {
					if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3298, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}
					// The position is read from the holder when the click happens.
					int current = holder.getAdapterPosition();
					// getAdapterPosition gives NO_POSITION when the holder no longer maps to an
					// item, for example while its removal is pending; the click is then dropped.
					if (current == RecyclerView.NO_POSITION) {
						return;
					}
					listener.onItemClick(holder, current);
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public boolean onLongClick(View v) {
					PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3299, new Class[]{View.class}, Boolean.TYPE);
					if (proxy.isSupported) {
						return ((Boolean) proxy.result).booleanValue();
					}
					int current = holder.getAdapterPosition();
					if (current == RecyclerView.NO_POSITION) {
						// Returning false leaves the long press unconsumed, so a normal click can
						// still follow.
						return false;
					}
					listener.onItemLongClick(holder, current);
					// Returning true consumes the long press, so no click follows when the finger lifts.
					return true;
				}
			});
		}

		bindItemHolder(holder, position);
	}

	public abstract void bindItemHolder(RecyclerView.ViewHolder holder, int position);

	public void setItems(List<T> list) {
	}

	/**
	 * Both callbacks get the holder and its position at the moment of the event, which can differ
	 * from the position it was bound at.
	 */
	public interface ItemClickListener {

		void onItemClick(RecyclerView.ViewHolder holder, int position);

		void onItemLongClick(RecyclerView.ViewHolder holder, int position);
	}

}
