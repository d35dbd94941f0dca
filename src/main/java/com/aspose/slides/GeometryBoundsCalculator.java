/*
 * Keeps two marker nodes as children and moves them to the visible guides with the smallest and
 * largest absolute Y. updateTarget passes the markers' pixel positions to the target series as
 * limits. The markers are created only when the guide array is non-empty, so every method checks
 * for guides or for null markers before using them. Each marker's Y starts as NaN, so the first
 * visible guide seeds both markers.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.SingleUtil;

/**
 Tracks the lowest and highest visible guide and passes their positions to the target as limits.
 */
public class GeometryBoundsCalculator extends LayoutNode2 {
    private ChartSeries target;
    private ChartPointLayout [] guides;
    private ViewOffset minBound;
    private ViewOffset maxBound;

    public GeometryBoundsCalculator(ChartSeries target, ChartPointLayout [] guides) {
        this.target = target;
        this.guides = guides;

        // A null or empty guide array creates no markers, and updateTarget then never calls
        // setLimits.
        if (hasGuides()) {
            minBound = new ViewOffset();
            minBound.setRelativeY(Float.NaN);
            maxBound = new ViewOffset();
            maxBound.setRelativeY(Float.NaN);

            addChild(minBound);
            addChild(maxBound);
        }
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override protected void applyTransform(final ChartBounds placement) {
        if (hasGuides()) {
            minBound.applyLayout(placement);
            maxBound.applyLayout(placement);
        }
    }

    @Override
    protected void updateTarget() {
        if (minBound != null && maxBound != null) {
            target.setLimits(minBound.getPosition().getPixelValue(), maxBound.getPosition().getPixelValue());
        }
    }

    @Override
    protected void computeBounds(final ChartBounds p) {
        if (hasGuides()) {
            for (LayoutNode2 child : guides) {
                if (child != null && child.isVisible2()) {
                    // A NaN Y marks the marker as unset, and the first visible guide copies both X
                    // and Y into it.
                    if (SingleUtil.isNaN(minBound.getRelativeY())) {
                        minBound.setRelativeX(child.getRelativeX());
                        minBound.setRelativeY(child.getRelativeY());
                    }
                    // Later guides change only Y; X stays at the first visible guide's value. The
                    // comparison uses absolute Y, while the stored value is the guide's relative
                    // Y.
                    if (child.getAbsoluteY() < minBound.getAbsoluteY()) {
                        minBound.setRelativeY(child.getRelativeY());
                    }

                    if (SingleUtil.isNaN(maxBound.getRelativeY())) {
                        maxBound.setRelativeX(child.getRelativeX());
                        maxBound.setRelativeY(child.getRelativeY());
                    }
                    if (child.getAbsoluteY() > maxBound.getAbsoluteY()) {
                        maxBound.setRelativeY(child.getRelativeY());
                    }
                }
            }
        }

        LayoutNode2[] childArray = this.toChildArray();
        // Every child is marked dirty on each pass, even when there are no guides.
        for (LayoutNode2 n : childArray) n.markDirty();
    }

    public final boolean hasGuides() {
        return guides != null && guides.length > 0;
    }
}
