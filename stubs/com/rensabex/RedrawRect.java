/* Stand-in for the CAD SDK's dirty-area record (com.rensabex.RedrawRect), not served by any registry. */
package com.rensabex;

import android.graphics.Point;

/**
 * An area of the view to redraw, from its top-left to its bottom-right corner in pixels.
 */
public class RedrawRect {
    public boolean bRedraw;
    public Point pntLeftTop;
    public Point pntRightBottom;

    public RedrawRect(boolean bRedraw, int left, int top, int right, int bottom) {
        this.bRedraw = bRedraw;
        this.pntLeftTop = new Point(left, top);
        this.pntRightBottom = new Point(right, bottom);
    }
}
