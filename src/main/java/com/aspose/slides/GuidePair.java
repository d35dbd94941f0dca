/*
 * Holds a start and end coordinate as longs, either given directly or parsed from text through
 * Geometry2DPPTXUnsupportedProps.parseCoordinate.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class GuidePair {
    private long start;
    private long end;

    public GuidePair(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Both ends are parsed against the same name-to-id map and formula list, start before end, so
     * each end resolves against the same lookup.
     */
    public GuidePair(String start, String end, Dictionary<String, Integer> nameToId, List<GeometryFormula> result) {
        this.start = Geometry2DPPTXUnsupportedProps.parseCoordinate(start, nameToId, result);
        this.end = Geometry2DPPTXUnsupportedProps.parseCoordinate(end, nameToId, result);
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
