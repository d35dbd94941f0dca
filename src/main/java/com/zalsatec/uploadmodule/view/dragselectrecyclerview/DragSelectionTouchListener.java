package com.zalsatec.uploadmodule.view.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Multi-select by dragging over a RecyclerView's items: once startDragSelection(position) is
 * called (on a long press of that item) the list's touches are taken over, and as the finger
 * moves the range from the first item to the item under the finger grows and shrinks; the
 * listener hears which items entered (true) or left (false) the range. Lifting the finger ends it.
 */
public class DragSelectionTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        /** Items start..end (both included) entered (isSelected) or left the dragged range. */
        void onSelectChange(int start, int end, boolean isSelected);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;

    public DragSelectionTouchListener withSelectListener(OnDragSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /** Starts a drag selection at the item at position (it is the range's fixed end). */
    public void startDragSelection(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        active = true;
        start = position;
        end = position;
        if (selectListener != null) {
            selectListener.onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return active;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != end) {
                    moveTo(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // a child taking the touches over ends the drag
        if (disallowIntercept && active) {
            finish();
        }
    }

    private void moveTo(int position) {
        int oldMin = Math.min(start, end), oldMax = Math.max(start, end);
        int newMin = Math.min(start, position), newMax = Math.max(start, position);
        end = position;
        if (selectListener == null) {
            return;
        }
        // left the range
        if (oldMin < newMin) {
            selectListener.onSelectChange(oldMin, Math.min(oldMax, newMin - 1), false);
        }
        if (oldMax > newMax) {
            selectListener.onSelectChange(Math.max(oldMin, newMax + 1), oldMax, false);
        }
        // entered the range
        if (newMin < oldMin) {
            selectListener.onSelectChange(newMin, Math.min(newMax, oldMin - 1), true);
        }
        if (newMax > oldMax) {
            selectListener.onSelectChange(Math.max(newMin, oldMax + 1), newMax, true);
        }
    }

    private void finish() {
        active = false;
        if (selectListener != null) {
            selectListener.onSelectionFinished(end);
        }
        start = RecyclerView.NO_POSITION;
        end = RecyclerView.NO_POSITION;
    }
}
