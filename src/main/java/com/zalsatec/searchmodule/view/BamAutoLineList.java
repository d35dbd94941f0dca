/*
 * Lays out visible children left to right and wraps to a new row when the next child would pass
 * the right edge. onMeasure measures each child with no limit and walks the wrap rule to find the
 * height, and onLayout repeats the same walk to place each child. Row positions are row times the
 * current child's height, so rows line up only when all children share one height.
 */
package com.zalsatec.searchmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BamAutoLineList extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BamAutoLineList(Context context) {
        super(context);
    }

    public BamAutoLineList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Object[] args = new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE};
        if (PatchProxy.proxy(args, this, redirect, false, 7267, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        int childCount = this.getChildCount();
        int lineRight = 0;
        int row = 0;
        // Wrapping uses the view's own width; children are placed from x 0 in this view's
        // coordinates.
        int availableWidth = right - left;

        for (int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            // Gone children take no space and do not advance the row.
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                lineRight += childWidth;
                // Example with width 100 and children 40 wide and 30 high: the first two end at 40
                // and 80 on row 0. The third brings lineRight to 120, so it wraps to row 1 and
                // lands at 0..40 by 30..60.
                int childBottom = row * childHeight + childHeight;
                // wrap to the next row when the child does not fit
                if (lineRight > availableWidth) {
                    ++row;
                    childBottom = row * childHeight + childHeight;
                    // The wrapped child opens the new row, so lineRight restarts at its width, not
                    // 0.
                    lineRight = childWidth;
                }

                // A child wider than the view gets a row of its own and extends past the right
                // edge. If the first child is that wide, it moves to row 1 and row 0 stays empty.
                child.layout(lineRight - childWidth, childBottom - childHeight, lineRight, childBottom);
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Integer.TYPE, Integer.TYPE};
        if (PatchProxy.proxy(args, this, redirect, false, 7266, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // Only the size part of the spec is read, so the view claims this width whatever the spec
        // mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = this.getChildCount();
        int totalHeight = 0;
        int lineWidth = 0;
        int row = 0;

        for (int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size
                // without a width limit.
                child.measure(0, 0);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                lineWidth += childWidth;
                // Height is the bottom of the row the child lands on; with no visible children it
                // stays 0.
                totalHeight = row * childHeight + childHeight;
                // wrap to the next row when the child does not fit
                if (lineWidth > width) {
                    ++row;
                    lineWidth = childWidth;
                    totalHeight = row * childHeight + childHeight;
                }
            }
        }

        this.setMeasuredDimension(width, totalHeight);
    }
}
