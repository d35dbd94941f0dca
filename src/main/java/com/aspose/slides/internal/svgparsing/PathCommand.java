package com.aspose.slides.internal.svgparsing;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * One path-data command (type codes as pathdata.PathSegment: 9/10 C/c ... 15/16 T/t) with its
 * numbers, and the absolute points recorded while converting it (keyed 0, 1, 2...) so a following
 * smooth command can reflect the last control point.
 */
public class PathCommand {
    public final int type;
    public final List<Float> arguments = new List<Float>();
    public final Dictionary<Integer, Float> points = new Dictionary<Integer, Float>();

    public PathCommand(int type, float... arguments) {
        this.type = type;
        for (float a : arguments) {
            this.arguments.addItem(a);
        }
    }
}
