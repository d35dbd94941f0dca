package com.aspose.slides;

/// Represents an ordered pair of width and height numbers.
public class SizeD extends com.aspose.slides.internal.runtime.Struct {
    private double height;
    private double width;

    public SizeD() {
    }

    /**
     * Arguments are width then height, the order add and fromPoint rely on; the fields are
     * assigned in the other order, which makes no difference.
     */
    public SizeD(double width, double height) {
        this.height = height;
        this.width = width;
    }

    /**
     * Adds component by component, e.g. (2, 3) + (4, 5) gives (6, 8); both inputs stay unchanged
     * and a null argument throws NullPointerException.
     */
    public static SizeD add(SizeD left, SizeD right) {
        return new SizeD(left.width + right.width, left.height + right.height);
    }

    public static SizeD fromPoint(com.aspose.slides.internal.drawing.SizeF2 size) {
        return new SizeD(size.getWidth(), size.getHeight());
    }

    private boolean isSameSize(SizeD other) {
        // Exact double comparison: a NaN component makes sizes unequal unless equals
        // short-circuits on the same instance, while 0.0 and -0.0 count as equal.
        return (other.height == this.height) && (other.width == this.width);
    }

    /// Return copy of this size structure.
    /// 
    /// @return Object that is copy of this size.
    @Override
    public Object Clone() {
        return this.copy();
    }

    /// Copies this size to the specified size structure.
    /// 
    /// @param target The size to copy to.
    @Override
    public void CloneTo(Object target) {
        // A target that is not a SizeD throws ClassCastException.
        this.copyTo(((com.aspose.slides.SizeD) target));
    }

    /// Same as copy.
    /// 
    /// @return copy of this size structure.
    @Override
    public Object clone() {
        return this.copy();
    }

    /// Gets the height component of the vector.
    public final double getHeight() {
        return this.height;
    }

    /// Sets the height component of the vector.
    public final void setHeight(double value) {
        this.height = value;
    }

    /// Copies this size to the specified size structure.
    /// 
    /// @param target The size to copy to.
    public void copyTo(SizeD target) {
        target.height = this.height;
        target.width = this.width;
    }

    /// Specifies whether this size contains the same dimensions as a specified Object.
    /// 
    /// @param obj The size to test.
    /// @return This method returns true if obj has the same dimensions as this size; otherwise, false.
    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) {
            return true;
        }

        // Subclasses of SizeD pass this check too.
        if (!(obj instanceof SizeD)) {
            return false;
        }

        return this.isSameSize(((com.aspose.slides.SizeD) obj));
    }

    /// Return copy of this size structure.
    /// 
    /// @return copy of this size structure.
    public com.aspose.slides.SizeD copy() {
        com.aspose.slides.SizeD tempCpnt = new com.aspose.slides.SizeD();
        this.copyTo(tempCpnt);
        return tempCpnt;
    }

    /// Gets the width component of this vector.
    public final double getWidth() {
        return this.width;
    }

    /// Sets the width component of this vector.
    public final void setWidth(double value) {
        this.width = value;
    }

    /// Converts the value of this vector to its equivalent string representation.
    /// Width and Height are formatted 0.0 – one digit after decimal dot.
    /// 
    /// @return string that represent vector in format Width = val Height = val.
    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringUtil.format("Width = {0:0.0} Height = {1:0.0}", this.width, this.height);
    }
}
