package com.aspose.slides.internal.pathdata;

import com.aspose.slides.Collections.Generic.List;

/**
 * One command of SVG path data with its numbers. type: 0/1 M/m, 2 Z, 3/4 L/l, 5/6 H/h, 7/8 V/v,
 * 9/10 C/c, 11/12 S/s, 13/14 Q/q, 15/16 T/t, 17/18 A/a; an upper-case letter is absolute.
 */
public class PathSegment {
    public final int type;
    public final List<Float> points = new List<Float>();
    private final boolean absolute;

    public PathSegment(int type, boolean absolute) {
        this.type = type;
        this.absolute = absolute;
    }

    public final boolean isAbsolute() {
        return absolute;
    }
}
