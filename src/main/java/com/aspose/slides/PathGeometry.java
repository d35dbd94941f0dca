/*
 * Turns each shape element's point and type arrays into path data in which straight segments
 * become chains of randomly bent curves. buildPathSegments walks the two arrays together. It sends
 * start points to a move, line points and figure closes to the curve splitter, and three-point
 * curves to a reshaping step, then transforms each piece through the geometry math and appends it.
 * All randomness is drawn through fixedPointRatio from the one generator passed in, so the same
 * inputs and generator state give the same output. The nominal segment length is chosen once per
 * call from isRose.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 *  Builds path data for shape elements, splitting lines into randomly bent curve segments.
 */
public class PathGeometry
{
    /**
     *  Picks a random value between min and max with four decimal places.
     */
    static float fixedPointRatio(com.aspose.slides.ms.System.RandomGenerator source, float min, float max)
    {
        // The bounds become integers in ten-thousandths, so min 0.8 and max 1 give 8000 and 10000,
        // and the drawn integer divided by 10000 falls between 0.8 and 1 in steps of 0.0001.
        int minFixed = com.aspose.slides.internal.runtime.TypeHelper.toInt32(com.aspose.slides.ms.System.MathUtil.roundHalfEven(min * 10000.0), 14);
        int maxFixed = com.aspose.slides.internal.runtime.TypeHelper.toInt32(com.aspose.slides.ms.System.MathUtil.roundHalfEven(max * 10000.0), 14);
        return source.nextInt(minFixed, maxFixed) / 10000.0f;
    }

    /**
     * Emits a single command 1 carrying one transformed point; it starts each figure.
     */
    private static PathData buildMoveSegment(com.aspose.slides.internal.drawing.Span p, com.aspose.slides.internal.drawing.GeometryMath mathEngine)
    {
        List<Byte> commands = new List<Byte>();
        List<com.aspose.slides.internal.drawing.Span> path = new List<com.aspose.slides.internal.drawing.Span>();

        commands.addItem((byte)1);
        path.addItem(p.copy());

        return new PathData(commands, com.aspose.slides.internal.geometry.GeometryUtils.transformPoints(
               path.toArray(new com.aspose.slides.internal.drawing.Span[0]), mathEngine.copy(), new com.aspose.slides.internal.drawing2d.TransformOptions()));
    }

    /**
     *  Splits the line into curve segments until the rest is shorter than two segment lengths;
     *  each curve continues smoothly from the previous one.
     */
    private static PathData buildCurveSegments(com.aspose.slides.ms.System.RandomGenerator source, com.aspose.slides.internal.drawing.Span first, com.aspose.slides.internal.drawing.Span second, com.aspose.slides.internal.drawing.GeometryMath mathEngine, int arrowSize)
    {
        List<Byte> commands = new List<Byte>();
        List<com.aspose.slides.internal.drawing.Span> path = new List<com.aspose.slides.internal.drawing.Span>();

        float startDistance = com.aspose.slides.internal.geometry.GeometryUtils.distance(first.copy(), second.copy());
        // A ratio between 0.8 and 1 shortens the nominal segment length arrowSize by up to a
        // fifth, and it is redrawn after each piece.
        float ratio = fixedPointRatio(source, 0.8f, 1);

        com.aspose.slides.internal.drawing.Span[] previousBezier = null;

        // dx counts how many segment lengths remain, and the next join lies 1/int(dx) of the way
        // to second. With distance 105, arrowSize 35 and ratio 1, the joins fall at 35 and 70 and
        // the final curve covers the last 35. A line shorter than two lengths, including zero
        // length, yields a single curve.
        while (startDistance / (arrowSize * ratio) >= 2)
        {
            float dx = startDistance / (arrowSize * ratio);
            float offsetX = first.getX() + (second.getX() - first.getX()) / com.aspose.slides.internal.runtime.TypeHelper.toInt32(dx, 13);
            float offsetY = first.getY() + (second.getY() - first.getY()) / com.aspose.slides.internal.runtime.TypeHelper.toInt32(dx, 13);
            com.aspose.slides.internal.drawing.Span middleSegment = new com.aspose.slides.internal.drawing.Span(offsetX, offsetY);

            com.aspose.slides.internal.drawing.Span[] bezier = computeControlPoints(source, first.copy(), middleSegment.copy(), arrowSize);

            // Mirror the previous second control point for a smooth join.
            if (previousBezier != null)
            {
                bezier[0] = new com.aspose.slides.internal.drawing.Span(
                        first.getX() + (first.getX() - previousBezier[1].getX()),
                        first.getY() + (first.getY() - previousBezier[1].getY())
                );
            }

            path.addItem(bezier[0].copy());
            path.addItem(bezier[1].copy());
            path.addItem(middleSegment.copy());

            // first is overwritten in place with the join, so the Span passed as first changes;
            // both callers pass copies.
            middleSegment.copyTo(first);
            commands.addItem((byte)5);

            startDistance = com.aspose.slides.internal.geometry.GeometryUtils.distance(first.copy(), second.copy());
            ratio = fixedPointRatio(source, 0.8f, 1);

            previousBezier = bezier;
        }

        // The last curve always ends at second itself, and when any split happened it gets the
        // same mirrored first control point.
        com.aspose.slides.internal.drawing.Span[] lastBezier = computeControlPoints(source, first.copy(), second.copy(), arrowSize);

        if (previousBezier != null)
        {
            lastBezier[0] = new com.aspose.slides.internal.drawing.Span(
                    first.getX() + (first.getX() - previousBezier[1].getX()),
                    first.getY() + (first.getY() - previousBezier[1].getY())
            );
        }
        path.addItem(lastBezier[0].copy());
        path.addItem(lastBezier[1].copy());
        path.addItem(second.copy());
        commands.addItem((byte)5);

        // Each curve adds one command and three points, so there are always three points per
        // command before the transform.
        return new PathData(commands, com.aspose.slides.internal.geometry.GeometryUtils.transformPoints(
                path.toArray(new com.aspose.slides.internal.drawing.Span[0]), mathEngine.copy(), new com.aspose.slides.internal.drawing2d.TransformOptions()));
    }

    /**
     * Rebuilds a three-point curve as one curve command that keeps the original end point. Each
     * control point is moved by its span to a neighbouring point divided by a size-dependent
     * divisor: 6 for 35, 8 for 45 and 10 otherwise.
     */
    private static PathData buildArrowSegment(com.aspose.slides.internal.drawing.Span[] segments, com.aspose.slides.internal.drawing.GeometryMath mathEngine, int arrowSize)
    {
        List<Byte> commands = new List<Byte>();
        List<com.aspose.slides.internal.drawing.Span> path = new List<com.aspose.slides.internal.drawing.Span>();
        float dvisor;

        commands.addItem((byte)5);

        if (arrowSize == 35)
        {
            dvisor = 6;
        }
        else if (arrowSize == 45)
        {
            dvisor = 8;
        }
        else
        {
            dvisor = 10;
        }

        // The first control point shifts by +dx and -dy measured against segments[0]. For example,
        // segments[0] (0,0), segments[1] (12,6) and size 35 give (14,5). The second control point
        // below shifts by -dx and +dy measured against segments[3].
        float dx = com.aspose.slides.ms.System.MathUtil.abs(segments[1].getX() - segments[0].getX()) / dvisor;
        float dy = com.aspose.slides.ms.System.MathUtil.abs(segments[1].getY() - segments[0].getY()) / dvisor;

        float offsetX = segments[1].getX() + dx;
        float offsetY = segments[1].getY() - dy;
        path.addItem(new com.aspose.slides.internal.drawing.Span(offsetX, offsetY));

        dx = com.aspose.slides.ms.System.MathUtil.abs(segments[3].getX() - segments[2].getX()) / dvisor;
        dy = com.aspose.slides.ms.System.MathUtil.abs(segments[3].getY() - segments[2].getY()) / dvisor;

        offsetX = segments[2].getX() - dx;
        offsetY = segments[2].getY() + dy;
        path.addItem(new com.aspose.slides.internal.drawing.Span(offsetX, offsetY));

        path.addItem(segments[3].copy());

        return new PathData(commands, com.aspose.slides.internal.geometry.GeometryUtils.transformPoints(
                path.toArray(new com.aspose.slides.internal.drawing.Span[0]), mathEngine.copy(), new com.aspose.slides.internal.drawing2d.TransformOptions()));
    }

    /**
     *  Builds the path data.
     * @param source The ratio source.
     * @param mathEngine The math engine.
     * @param shapeElements The shape elements.
     * @param isRose 1 takes the segment size from the width, 2 uses 45, any other value 35.
     * @return One path data per shape element.
     */
    public static PathData[] buildPathSegments(com.aspose.slides.ms.System.RandomGenerator source, com.aspose.slides.internal.drawing.GeometryMath mathEngine, ShapeElement[] shapeElements, int isRose)
    {
        // One PathData per element, in the same order; an empty element array returns an empty
        // array.
        PathData[] pathData = new PathData[shapeElements.length];
        int arrowSize;

        if (isRose == 1)
        {
            arrowSize = com.aspose.slides.internal.runtime.TypeHelper.toInt32(mathEngine.getWidth(), 13) + 1;
        }
        else
        {
            if (isRose == 2)
            {
                arrowSize = 45;
            }
            else
            {
                arrowSize = 35;
            }
        }

        for (int j = 0; j < shapeElements.length; j++)
        {
            PathData result = new PathData();
            com.aspose.slides.internal.drawing2d.ShapePath path = shapeElements[j].getPath();

            // i indexes path types and k indexes path points. They advance together, except that a
            // three-point curve moves both by two extra.
            int i = 0, k = 0;

            // Holds the latest figure start for a closing curve; it stays the empty point until a
            // start type is met.
            com.aspose.slides.internal.drawing.Span first = com.aspose.slides.internal.drawing.Span.EMPTY.copy();

            while (i < path.getPathTypes().length)
            {
                int code = path.getPathTypes()[i] & 0xFF;

                // The low three bits hold the point type.
                code = code & 7;

                if (code == 0)
                {
                    com.aspose.slides.internal.drawing.Span p = path.getPathPoints()[k].copy();

                    PathData result1 = buildMoveSegment(p, mathEngine.copy());

                    result.append(result1.getCommandTypes(), result1.getCoordinates());

                    // Remember the figure start for closing.
                    path.getPathPoints()[k].copyTo(first);
                }

                if (code == 1)
                {
                    // A line point bends from the preceding point, so a line type needs an earlier
                    // point in the array.
                    com.aspose.slides.internal.drawing.Span first1 = path.getPathPoints()[k - 1].copy();
                    com.aspose.slides.internal.drawing.Span second = path.getPathPoints()[k].copy();

                    PathData result1 = buildCurveSegments(source, first1, second, mathEngine.copy(), arrowSize);

                    result.append(result1.getCommandTypes(), result1.getCoordinates());
                }

                if (code == 3)
                {
                    // The fourth element evaluates k += 2, so afterwards k points at the curve's
                    // last point. Together with i += 2, this makes the close-flag check below read
                    // the curve's last type entry.
                    com.aspose.slides.internal.drawing.Span[] segments = new com.aspose.slides.internal.drawing.Span[]
                            {path.getPathPoints()[k - 1], path.getPathPoints()[k], path.getPathPoints()[k + 1], path.getPathPoints()[k += 2]};
                    PathData result1 = buildArrowSegment(segments, mathEngine.copy(), arrowSize);
                    result.append(result1.getCommandTypes(), result1.getCoordinates());
                    i += 2;
                }

                // The 0x80 flag closes the figure back to its start.
                if ((path.getPathTypes()[i] & 0xFF & 0x80) != 0)
                {
                    // Closing bends a line from the current point back to the figure start, then
                    // appends command 0 with no coordinates.
                    com.aspose.slides.internal.drawing.Span lastSegment1 = path.getPathPoints()[k].copy();
                    com.aspose.slides.internal.drawing.Span firstSegment = first.copy();

                    PathData result1 = buildCurveSegments(source, lastSegment1, firstSegment, mathEngine.copy(), arrowSize);
                    result.append(result1.getCommandTypes(), result1.getCoordinates());
                    result.append(new byte[]{0}, null);
                }

                i++;
                k++;
            }

            // Width and height are scaled by 12700 into longs, so a width of 100 becomes 1270000.
            result.setHeight(com.aspose.slides.internal.runtime.TypeHelper.toInt64((mathEngine.getHeight() * 12700.0F), 13));
            result.setWidth(com.aspose.slides.internal.runtime.TypeHelper.toInt64((mathEngine.getWidth() * 12700.0F), 13));
            // The closed flag depends only on the element's stroke source being 1, not on any
            // close flag in the types.
            result.setClosed(shapeElements[j].getStrokeSource() == 1);

            pathData[j] = result;
        }
        return pathData;
    }

    /**
     *  Returns two control points near the ends of the line, rotated by random angles.
     */
    private static com.aspose.slides.internal.drawing.Span[] computeControlPoints(com.aspose.slides.ms.System.RandomGenerator source, com.aspose.slides.internal.drawing.Span first, com.aspose.slides.internal.drawing.Span second, int arrowSize)
    {
        com.aspose.slides.internal.drawing.Span[] controlRotationPoints = (com.aspose.slides.internal.drawing.Span[]) com.aspose.slides.ms.System.ArrayBase.unwrapArray(
                com.aspose.slides.ms.System.ArrayBase.createArray(
                com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.drawing.Span.class), 2));

        // The rotation range grows with line length divided by this delta, which is 10 normally or
        // 25 for size 45.
        float controlPointDelta = 10;

        if (arrowSize == 45)
        {
            controlPointDelta = 25;
        }

        // A ratio between 2 and 5 places the first rotation base between a fifth and a half of the
        // way in from first; the second base sits the same distance back from second.
        float ratio = fixedPointRatio(source, 2, 5);
        float k1 = (second.getX() - first.getX()) / com.aspose.slides.ms.System.MathUtil.abs(ratio);
        float k2 = (second.getY() - first.getY()) / com.aspose.slides.ms.System.MathUtil.abs(ratio);

        // Each random amount is drawn from minus to plus distance/delta, capped at 12. Distance 50
        // with delta 10 gives -5 to 5, and distance 300 gives -12 to 12.
        float estimatedOffset = com.aspose.slides.internal.geometry.GeometryUtils.distance(first.copy(),
                second.copy()) / controlPointDelta;

        float estimatedOffset2 = fixedPointRatio(source,
                com.aspose.slides.ms.System.MathUtil.max(-estimatedOffset, -12), com.aspose.slides.ms.System.MathUtil.min(estimatedOffset, 12));

        com.aspose.slides.internal.drawing.Span rotationPoint = new com.aspose.slides.internal.drawing.Span(first.getX() + k1, first.getY() + k2);

        com.aspose.slides.internal.drawing.PointF size = com.aspose.slides.internal.geometry.GeometryUtils.createRotation(first.copy(),
                second.copy(), estimatedOffset2);

        com.aspose.slides.internal.drawing.PointF offsetOrigin = size.copy();
        // The first control point is the near-first base transformed by a rotation built from both
        // ends and the first random amount.
        com.aspose.slides.internal.drawing.Span.transform(rotationPoint,
                offsetOrigin).copyTo(controlRotationPoints[0]);

        // A second, independent draw gives the rotation for the near-second base, so the two
        // control points bend independently.
        float ratio0 = fixedPointRatio(source, com.aspose.slides.ms.System.MathUtil.max(-estimatedOffset, -12), com.aspose.slides.ms.System.MathUtil.min(estimatedOffset, 12));

        size = com.aspose.slides.internal.geometry.GeometryUtils.createRotation(first.copy(), second.copy(), ratio0);
        size.copyTo(offsetOrigin);

        rotationPoint = new com.aspose.slides.internal.drawing.Span(second.getX() - k1, second.getY() - k2);

        com.aspose.slides.internal.drawing.Span.transform(rotationPoint, offsetOrigin).copyTo(controlRotationPoints[1]);
        return controlRotationPoints;
    }
}
