/*
 * Immutable set of four integer edge sizes, set once in the constructor and read back singly or as
 * a double array.
 */
package com.aspose.slides;

public class Margins {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Each call returns a new array in the order left, top, right, bottom: new Margins(1, 2, 3, 4)
     * gives [1.0, 2.0, 3.0, 4.0].
     */
    public double[] toArray() {
        return new double[]{getLeft(), getTop(), getRight(), getBottom()};
    }
}
