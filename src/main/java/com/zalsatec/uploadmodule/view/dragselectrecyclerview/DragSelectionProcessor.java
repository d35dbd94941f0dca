package com.zalsatec.uploadmodule.view.dragselectrecyclerview;

import java.util.HashSet;
import java.util.Set;

/**
 * Turns a drag over a list (DragSelectionTouchListener) into selection changes through the
 * screen's SelectionCallback. In FirstItemDependent mode the item the drag starts on decides:
 * when it was selected the drag deselects, otherwise it selects; items the finger leaves again
 * go back to the state they had before the drag.
 */
public class DragSelectionProcessor implements DragSelectionTouchListener.OnDragSelectListener {

    public enum Mode {
        FirstItemDependent
    }

    public interface SelectionCallback {
        /** The positions selected now. */
        Set getSelection();

        boolean isSelected(int index);

        /** Sets start..end (both included) to isSelected; calledFromOnStart for the first item. */
        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    private final SelectionCallback callback;
    private Mode mode = Mode.FirstItemDependent;
    private Set<Object> before = new HashSet<>();
    private boolean firstWasSelected;

    public DragSelectionProcessor(SelectionCallback callback) {
        this.callback = callback;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        before = new HashSet<Object>(callback.getSelection());
        firstWasSelected = callback.isSelected(start);
        if (mode == Mode.FirstItemDependent) {
            callback.updateSelection(start, start, !firstWasSelected, true);
        }
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        if (mode != Mode.FirstItemDependent) {
            return;
        }
        if (isSelected) {
            callback.updateSelection(start, end, !firstWasSelected, false);
        } else {
            for (int i = start; i <= end; i++) {
                callback.updateSelection(i, i, before.contains(i), false);
            }
        }
    }

    @Override
    public void onSelectionFinished(int end) {
        before = new HashSet<>();
    }
}
