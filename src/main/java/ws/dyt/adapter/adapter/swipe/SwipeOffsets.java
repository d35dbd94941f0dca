/*
 * Read-only holder of left and right int offsets, exposed through getters.
 */
package ws.dyt.adapter.adapter.swipe;

public class SwipeOffsets {
    private int leftOffset;
    private int rightOffset;

    public int getRightOffset() {
        return rightOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }
}
