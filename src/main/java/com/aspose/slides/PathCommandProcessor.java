/*
 * Converts shape path data into an ODF path element. Each command byte creates a command through
 * the element's factory, and its coordinate references are resolved against the formulas and
 * guides. A shared pointIndex walks the flat coordinate array in step with the commands. After the
 * loop, the path's size and flags are copied onto the element. The coordinate array must hold at
 * least as many entries as the commands consume, or indexing fails.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ArcToPath;
import com.aspose.slides.internal.odf.CubicBezierPath;
import com.aspose.slides.internal.odf.LineTo;
import com.aspose.slides.internal.odf.MoveTo;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odp.PathElement;
import com.aspose.slides.internal.odf.PathListElement;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.QuadBezTo;

public class PathCommandProcessor
{
    static void applyPathCommands(PathData data, PathListElement output, GeometryFormula[] formulas, GuideAdjustment[] guides)
    {
        PathElement element = output.getPathFactory().createPath();
        byte[] commands = data.getCommandTypes();
        // Index of the next unread coordinate. Each command consumes a fixed count: move and line
        // take 2, arc 4, quadratic 4 and cubic 6. For the commands 1, 5, 2 the index goes 0, 2, 8,
        // 10.
        int pointIndex = 0;
        for (byte b : commands)
        {
            AnimationChildNode command;
            // A command is created for every byte, including codes the switch ignores, and the
            // name lookup uses the unsigned byte value.
            command = element.getCommandFactory().createCommand(PathData.commandNames.nameOf(b & 0xff));
            switch (b)
            {
                default:
                {
                    // Unknown codes consume no coordinates, because continue skips the shared
                    // increment below.
                    continue;
                }
                case 1:
                {
                    MoveTo moveTo = (MoveTo) command.getValueAsExtends();
                    applyPointPair(moveTo.getPoint(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    break;
                }
                case 2:
                {
                    LineTo lineTo = (LineTo) command.getValueAsExtends();
                    applyPointPair(lineTo.getPoint(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    break;
                }
                case 3:
                    // The arc reads its four values with post-increment and then skips the shared
                    // increment, so it advances exactly four.
                    ArcToPath arc = (ArcToPath) command.getValueAsExtends();
                    arc.setRadiusX(GeometryConverter.resolveValue(data.getCoordinates()[pointIndex++], formulas, guides));
                    arc.setRadiusY(GeometryConverter.resolveValue(data.getCoordinates()[pointIndex++], formulas, guides));
                    arc.setStartAngle(GeometryConverter.resolveValue(data.getCoordinates()[pointIndex++], formulas, guides));
                    arc.setSweepAngle(GeometryConverter.resolveValue(data.getCoordinates()[pointIndex++], formulas, guides));
                    // all four values are already consumed
                    continue;
                case 4:
                {
                    QuadBezTo quadBezTo = (QuadBezTo) command.getValueAsExtends();
                    applyPointPair(quadBezTo.getFirstPoint(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    // Steps past the control point; the shared increment after the switch steps
                    // past the end point.
                    pointIndex += 2;
                    applyPointPair(quadBezTo.getSecondPoint(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    break;
                }
                case 5:
                {
                    CubicBezierPath cubic = (CubicBezierPath) command.getValueAsExtends();
                    applyPointPair(cubic.getPoint1(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    pointIndex += 2;
                    applyPointPair(cubic.getPoint2(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    pointIndex += 2;
                    applyPointPair(cubic.getPoint3(), data.getCoordinates()[pointIndex], data.getCoordinates()[pointIndex + 1], formulas, guides);
                    break;
                }
            }
            pointIndex += 2;
        }
        {
            // Width and height are divided by 12700, so 25400 becomes 2.0.
            element.setWidth(data.getWidth() / 12700d);
            element.setHeight(data.getHeight() / 12700d);
            element.setFill(data.getFillMode());
            element.setStroke(data.isClosed());
            element.setExtrusionOk(data.isVisible());
        }
    }

    /**
     * Resolves an x and a y reference into the given point, each through GeometryConverter.
     */
    private static void applyPointPair(PointElement point, long xRef, long yRef, GeometryFormula[] formulas, GuideAdjustment[] guides)
    {
        point.setX(GeometryConverter.resolveValue(xRef, formulas, guides));
        point.setY(GeometryConverter.resolveValue(yRef, formulas, guides));
    }
}
