/*
 * Holds the edges of the previewed content and the scale applied to the image. The constructor
 * sets all five values and the getters only read them back, since no setters are shown.
 */
package com.zalreren.previewmudule.view;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Class PreviewBounds
 * 图片预览实际尺寸类
 */
public class PreviewBounds {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 内容左边界
     */
    private int left;
    /**
     * 内容上边界
     */
    private int top;
    /**
     * 内容右边界
     */
    private int right;
    /**
     * 内容低边界
     */
    private int bottom;
    /**
     * 图片的scale数值
     */
    private float scale;

    /**
     * The values are stored exactly as passed, with no check that left is at most right or that
     * top is at most bottom.
     */
    public PreviewBounds(int left, int top, int right, int bottom, float scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public float getScale() {
        return scale;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }
}
