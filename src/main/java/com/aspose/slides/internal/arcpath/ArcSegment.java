/*
 * Trims the start of a path so that a fixed-size cap shape fits there, for cap types 17 to 20.
 * BaseSegment.convert passes each path command to processArc, processQuad or processCubic with one
 * shared SegmentState, and createContext sets that state's limit to a radius derived from the line
 * width. Segments that end inside that radius around the first point are dropped. The first
 * segment that crosses the radius is cut at the crossing: the output gets a move, a line to the
 * crossing and the rest of that segment, and done is set so that later commands are copied
 * unchanged. The solver turns the centre and the crossing into the tip direction stored in
 * endPoint.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.bezier.BezierSplitter;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.mathutil.GeometryMath;
import com.aspose.slides.internal.mathutil.Line;
import com.aspose.slides.internal.paths.PathCommand;
import com.aspose.slides.internal.rendering.LineContext;

public class ArcSegment extends BaseSegment<SegmentState> {
    /**
     * Cap type code passed in by SegmentFactory, one of 17 to 20; it selects the radius in
     * getScale and whether getOffset shifts the start.
     */
    private int kind;

    public ArcSegment(LineContext context, int kind) {
        super(context);
        this.kind = kind;
    }

    /**
     * Radius around the first point, scaled by line width: for a width of 2, type 17 gives 1.45,
     * types 18 and 19 give 2, type 20 gives about 3.46, and any other value gives 0.
     */
    protected float getScale() {
        float scale;
        switch (this.kind) {
            case 17 -> scale = this.size.getWidth() * 0.725F;
            case 18, 19 -> scale = this.size.getWidth();
            case 20 -> scale = (float) Math.sqrt(3.0) * this.size.getWidth();
            default -> scale = 0.0F;
        }

        return scale;
    }

    @Override
    protected SegmentState createContext() {
        SegmentState state = new SegmentState();
        state.limit = this.getScale();
        return state;
    }

    /**
     * Only type 20 shifts the start of the emitted run, by half its radius (about 1.73 for width
     * 2). Since that is below the radius whenever the radius is positive, the abs(offset) test in
     * the process methods amounts to a positive-radius check.
     */
    protected float getOffset() {
        return this.kind == 20 ? this.getScale() / 2.0F : 0.0F;
    }

    @Override
    protected void processQuad(SegmentState state) {
        float[] values = state.values;
        float controlX = values[0];
        float controlY = values[1];
        float endX = values[2];
        float endY = values[3];
        // Distance is measured from the path's first point (currentX/Y), not from the previous
        // point, so the radius describes a circle around the cap's anchor.
        double distance = GeometryMath.distance(state.currentX, state.currentY, endX, endY);
        float offset = this.getOffset();
        // The whole curve ends inside the circle, so it is dropped and only the tip direction is
        // refreshed; done stays false and the next command is tested.
        if (distance < state.limit && Math.abs(offset) < state.limit) {
            float[] tip = this.solver.solve(state.currentX, state.currentY, endX, endY);
            state.endPoint = new Span(tip[0], tip[1]);
        } else {
            // Curve parameter at which the curve, running from the previous end point, reaches the
            // circle.
            float t = this.solveParam(state.limit, state.currentX, state.currentY, state.lastX, state.lastY, controlX, controlY, endX, endY);
            Span hit = GeometryMath.quadPoint(t, state.lastX, state.lastY, controlX, controlY, endX, endY);
            Span start = new Span(state.currentX, state.currentY);
            if (offset != 0.0F) {
                Line offsetLine = new Line(start, hit);
                start = GeometryMath.offsetAlong(offsetLine, start, hit, offset);
            }

            state.output.add(PathCommand.moveTo(start.getX(), start.getY()));
            state.output.add(PathCommand.lineTo(hit.getX(), hit.getY()));
            float[] head = new float[8];
            float[] tail = new float[8];
            // The part after t goes into tail; its start is the crossing, where the pen already is
            // after the lineTo, so only the control and end points in tail[2..5] are emitted.
            BezierSplitter.split(t, new float[] { state.lastX, state.lastY, controlX, controlY, endX, endY }, 0, head, 0, tail, 0);
            controlX = tail[2];
            controlY = tail[3];
            endX = tail[4];
            endY = tail[5];
            state.output.add(PathCommand.quadTo(controlX, controlY, endX, endY));
            float[] tip = this.solver.solve(state.currentX, state.currentY, hit.getX(), hit.getY());
            state.endPoint = new Span(tip[0], tip[1]);
            state.done = true;
        }

        // Stores the end as the previous point for the next command.
        this.setPoint(state, endX, endY);
    }

    @Override
    protected void processArc(SegmentState state) {
        float[] values = state.values;
        float x = values[0];
        float y = values[1];
        float lastX = state.lastX;
        float lastY = state.lastY;
        // A type 4 command carries a single point, so this handles a straight run from the
        // previous point to (x, y) and uses an exact line–circle intersection instead of a search.
        double distance = GeometryMath.distance(state.currentX, state.currentY, x, y);
        float offset = this.getOffset();
        if (distance < state.limit && Math.abs(offset) < state.limit) {
            float[] tip = this.solver.solve(state.currentX, state.currentY, x, y);
            state.endPoint = new Span(tip[0], tip[1]);
        } else {
            Span start = new Span(state.currentX, state.currentY);
            Span hit = this.selectIntersection(state.limit, state.currentX, state.currentY, lastX, lastY, x, y);
            if (offset != 0.0F) {
                Line offsetLine = new Line(start, hit);
                start = GeometryMath.offsetAlong(offsetLine, start, hit, offset);
            }

            // When the previous point is the centre itself, the crossing lies on the straight run
            // from there to (x, y), so the move and the final lineTo are enough.
            if (state.currentX == lastX && state.currentY == lastY) {
                state.output.add(PathCommand.moveTo(start.getX(), start.getY()));
            } else {
                state.output.add(PathCommand.moveTo(start.getX(), start.getY()));
                state.output.add(PathCommand.lineTo(hit.getX(), hit.getY()));
            }

            state.output.add(PathCommand.lineTo(x, y));
            float[] tip = this.solver.solve(state.currentX, state.currentY, hit.getX(), hit.getY());
            state.endPoint = new Span(tip[0], tip[1]);
            state.done = true;
        }

        this.setPoint(state, x, y);
    }

    @Override
    protected void processCubic(SegmentState state) {
        float[] values = state.values;
        float control1X = values[0];
        float control1Y = values[1];
        float control2X = values[2];
        float control2Y = values[3];
        float endX = values[4];
        float endY = values[5];
        double distance = GeometryMath.distance(state.currentX, state.currentY, endX, endY);
        float offset = this.getOffset();
        if (distance < state.limit && Math.abs(offset) < state.limit) {
            float[] tip = this.solver.solve(state.currentX, state.currentY, endX, endY);
            state.endPoint = new Span(tip[0], tip[1]);
        } else {
            // For cubics a coarse scan comes before the bisection; the rest mirrors processQuad
            // with six split values instead of four.
            float t = this.solveSweep(state.limit, state.currentX, state.currentY, state.lastX, state.lastY, control1X, control1Y, control2X, control2Y, endX, endY);
            Span hit = GeometryMath.cubicPoint(t, state.lastX, state.lastY, control1X, control1Y, control2X, control2Y, endX, endY);
            Span start = new Span(state.currentX, state.currentY);
            if (offset != 0.0F) {
                Line offsetLine = new Line(start, hit);
                start = GeometryMath.offsetAlong(offsetLine, start, hit, offset);
            }

            state.output.add(PathCommand.moveTo(start.getX(), start.getY()));
            state.output.add(PathCommand.lineTo(hit.getX(), hit.getY()));
            float[] head = new float[8];
            float[] tail = new float[8];
            BezierSplitter.split(t, new float[] { state.lastX, state.lastY, control1X, control1Y, control2X, control2Y, endX, endY }, 0, head, 0, tail, 0);
            control1X = tail[2];
            control1Y = tail[3];
            control2X = tail[4];
            control2Y = tail[5];
            endX = tail[6];
            endY = tail[7];
            state.output.add(PathCommand.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY));
            float[] tip = this.solver.solve(state.currentX, state.currentY, hit.getX(), hit.getY());
            state.endPoint = new Span(tip[0], tip[1]);
            state.done = true;
        }

        state.lastX = endX;
        state.lastY = endY;
    }
}
