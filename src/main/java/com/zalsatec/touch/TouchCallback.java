package com.zalsatec.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows of a list be dragged up and down; each move is handed to the listener, which
 * reorders its data and says whether the move is taken. Rows are dragged from their handles, not
 * by a long press, and are not swiped away.
 */
public class TouchCallback extends ItemTouchHelper.Callback {
    private final OnItemMoveListener listener;

    public interface OnItemMoveListener {
        boolean onMove(int srcPosition, int targetPosition);

        void onSwiped(int position);
    }

    public TouchCallback(OnItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
