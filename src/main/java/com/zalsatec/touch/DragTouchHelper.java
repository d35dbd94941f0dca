package com.zalsatec.touch;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The drag helper of a reorderable list, driven by a TouchCallback.
 */
public class DragTouchHelper extends ItemTouchHelper {
    public DragTouchHelper(TouchCallback callback) {
        super(callback);
    }
}
