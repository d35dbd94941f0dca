package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Stores shading segment parameters.
 */
public final class SegmentList {
    /**
     * Segments are kept in insertion order, with no sorting or deduplication.
     */
    private List<ShadingParams> m_segments = new List<ShadingParams>();

    /**
     * Gets the segment count in the list.
     */
    public int getSegmentCount() {
        return m_segments.size();
    }

    /**
     * Returns the segment at the given zero-based position in insertion order.
     */
    public ShadingParams getSegment(int order) {
        ShadingParams $result_ShadingParams;
        {
            $result_ShadingParams = m_segments.get_Item(order);
        }
        return $result_ShadingParams;
    }

    /**
     * Adds a segment to the list.
     */
    public void addSegment(ShadingParams segment) {
        m_segments.addItem(segment);
    }

}
