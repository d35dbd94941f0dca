/*
 * Builds a nine-point pattern lock as a 3x3 grid of square cells, each holding an ImageView inset
 * by a quarter of the cell on every side. The same inset rectangles are passed to the LockPoints
 * as their hit areas, so touch targets match the drawn images. A DrawLine overlay shares the
 * points list. setParentView adds the overlay and then this grid to a parent, both sized to the
 * grid's square side, while highlightPath and clearLock forward to the overlay.
 */
package com.zalsatec.view.guesturelock;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import com.zalsatec.R;

public class GuestureLockView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Side length in pixels of one of the nine cells.
     */
    private int cellSize;
    private Context context;
    private int gridSize;
    private DrawLine drawLine;
    /**
     * Screen height; only compared and scaled in the constructor.
     */
    private int otherSize;
    /**
     * Divisor for the inset: each image is cellSize / 4 away from its cell's edges.
     */
    private int padding = 4;
    private List<LockPoint> points;

    public GuestureLockView(Context context, DrawLine.OnGestureCompleteListener listener) {
        super(context);
        // Example: a 1080 px wide screen where 30 dp is 90 px gives gridSize 990, cellSize 330 and
        // an inset of 82.
        this.gridSize = ScreenUtils.getWidth() - AppUtil.dpToPx(context, 30.0f);
        this.otherSize = ScreenUtils.getHeight();
        // When the grid would be wider than the screen is tall, both sizes shrink to a third; for
        // example 2250 wide and 1080 tall gives a grid of 750 and cells of 250.
        if (this.gridSize > this.otherSize) {
            this.gridSize /= 3;
            this.otherSize /= 3;
        }
        this.cellSize = this.gridSize / 3;
        this.points = new ArrayList();
        this.context = context;
        // cellSize must be set before this call, because every point rectangle is computed from
        // it.
        createPoints();
        this.drawLine = new DrawLine(context, this.points, listener);
    }

    private void createPoints() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9391, new Class[0], Void.TYPE).isSupported) {
            int index = 0;
            while (index < 9) {
                ImageView imageView = new ImageView(this.context);
                imageView.setBackgroundResource(R.drawable.icon_lock_point_unpressed);
                addView(imageView);
                // Arguments are left, right, top, bottom. With cellSize 330 the fifth point (index
                // 4, row 1, column 1) gets 412, 578, 412, 578 and sequence number 5.
                this.points.add(new LockPoint(((index % 3) * this.cellSize) + (this.cellSize / this.padding), (((index % 3) * this.cellSize) + this.cellSize) - (this.cellSize / this.padding), ((index / 3) * this.cellSize) + (this.cellSize / this.padding), (((index / 3) * this.cellSize) + this.cellSize) - (this.cellSize / this.padding), imageView, index + 1));
                index++;
            }
        }
    }

    public void highlightPath(String errorSequence) {
        if (!PatchProxy.proxy(new Object[]{errorSequence}, this, changeQuickRedirect, false, 9392, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Points turn to the error image first, then the committed lines are redrawn in red.
            this.drawLine.highlightPoints(errorSequence);
            this.drawLine.showErrorLines();
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte)(changed ? 1 : 0)), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom) }, this, changeQuickRedirect, false, 9395, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same formula as createPoints, and children were added in point order, so each
        // image sits exactly on its LockPoint's hit rectangle.
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            int row = childIndex / 3;
            int column = childIndex % 3;
            int childLeft = column * this.cellSize + this.cellSize / this.padding;
            int childTop = row * this.cellSize + this.cellSize / this.padding;
            int childRight = column * this.cellSize + this.cellSize - this.cellSize / this.padding;
            int childBottom = row * this.cellSize + this.cellSize - this.cellSize / this.padding;
            getChildAt(childIndex).layout(childLeft, childTop, childRight, childBottom);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 9396, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (!proxy.isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                // Children are measured with the parent's specs; onLayout ignores their measured
                // sizes and places them by cell.
                getChildAt(childIndex).measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void setParentView(ViewGroup parentView) {
        if (!PatchProxy.proxy(new Object[]{parentView}, this, changeQuickRedirect, false, 9394, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            // One square params object is shared by both views, so the overlay and the grid cover
            // the same area.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.gridSize, this.gridSize);
            setLayoutParams(params);
            this.drawLine.setLayoutParams(params);
            // The overlay is added first, so the grid of images is drawn above the lines.
            parentView.addView(this.drawLine);
            parentView.addView(this);
        }
    }

    public void clearLock() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9393, new Class[0], Void.TYPE).isSupported) {
            this.drawLine.reset();
        }
    }
}
