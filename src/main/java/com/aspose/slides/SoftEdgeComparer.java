package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;

/**
 * Compares 2 objects on the basis of ISoftEdge data equality <see cref="ComparerBase{ISoftEdge, SoftEdgeComparer}"/>
 *
 */
public class SoftEdgeComparer extends ComparerBase<ISoftEdge, SoftEdgeComparer>
{
    /**
     * Singleton <see cref="SoftEdgeComparer"/> 
     *
     */
    public static final SoftEdgeComparer Default = new SoftEdgeComparer();

    /**
     * Initializes a new instance of the
     * <see cref="SoftEdgeComparer"/> class.
     * 
     */
    SoftEdgeComparer()
    {
        // Hide constructor.
    }

    /**
     * Calculates hash code of the <paramref name="obj"/>
     * 
     * @param obj The iSoftEdge instance to calculate hash code for.
     * @return Calculated hash code.
     */
    @Override
    protected int computeHashCode(ISoftEdge obj)
    {
        // Only the radius feeds the hash, the same property isEqual compares. The constant offset
        // is applied to every hash.
        return com.aspose.slides.ms.System.DoubleUtil.doubleHash(obj.getRadius()) - 324743029;
    }

    /**
     * Determines whether the specified ISoftEdge objects are equal.
     * 
     * @param x The first ISoftEdge to compare.
     * @param y The second ISoftEdge to compare.
     * @return <c>true</c> if corresponding properties of the specified objects are equal; otherwise, <c>false</c>.
     */
    @Override
    protected boolean isEqual(ISoftEdge x, ISoftEdge y)
    {
        // No property other than the radius is compared.
        return ExceptionHandler.doubleEquals(x.getRadius(), y.getRadius());
    }
}
