/*
 * Section adapter whose item clicks and long clicks first close an open SwipeLayout row. A tap on
 * an open row only closes it; only a tap on a closed row reaches the parent's listener dispatch.
 * Clearing views also calls SwipeStates.reset, and detaching from the RecyclerView clears views.
 */
package ws.dyt.adapter.adapter.swipe;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ws.dyt.adapter.section.SectionAdapter;
import ws.dyt.adapter.holder.ItemViewHolder;

public abstract class SwipeAdapter<T> extends SectionAdapter<T> {

    public SwipeAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * 若条目处于展开状态则先收起, 返回是否已收起
     */
    private boolean closeIfOpen(ItemViewHolder holder) {
        View itemView = holder.itemView;
        // Only rows whose root view is a SwipeLayout can be open; any other row returns false so
        // the click goes on as usual.
        if (itemView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) itemView;
            if (swipeLayout.isOpen()) {
                swipeLayout.close();
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void onItemClick(ItemViewHolder holder, View v) {
        // A tap that closes the row is consumed here and never reaches the item click listener.
        if (!closeIfOpen(holder)) {
            super.onItemClick(holder, v);
        }
    }

    @Override
    protected final boolean onItemLongClick(ItemViewHolder holder, View v) {
        if (!closeIfOpen(holder)) {
            return super.onItemLongClick(holder, v);
        }
        // After closing a row, the long click is reported as not consumed and the listener is not
        // called.
        return false;
    }

    @Override
    protected final int resolveViewType(int position) {
        // Final, so subclasses choose data view types through getDataViewType instead.
        return super.resolveViewType(position);
    }

    @Override
    public void clearViews() {
        super.clearViews();
        SwipeStates.reset();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        clearViews();
    }

    /**
     * Returns null for every position unless a subclass overrides it; getSwipeOffsets below
     * behaves the same way.
     */
    public List<SwipeOffsets> getSwipeOffsetsList(int position) {
        return null;
    }

    public SwipeOffsets getSwipeOffsets(int position) {
        return null;
    }

    public boolean isSwipeEnabled() {
        return true;
    }
}
