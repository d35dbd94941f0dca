/*
 * Drives the conversion that all cap segmenters share. convert builds a state with createContext,
 * walks the path commands and dispatches them by type to loadPoint or the three abstract process
 * methods until one of them sets done. After that, each remaining command is copied to the output
 * unchanged, finish runs, and toResult packs the output, the next cap, the first point and the tip
 * into a SegmentResult. The protected helpers find where a quadratic curve, a cubic curve or a
 * straight run first reaches a circle of given radius around the first point.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.geometry.LineFormat;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.mathutil.GeometryMath;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.paths.PathCommand;
import com.aspose.slides.internal.rendering.LineContext;
import com.aspose.slides.internal.vectors.DirectionSolver;

import java.util.Iterator;

public abstract class BaseSegment<TCtx extends SegmentState> implements Segmenter {
    protected final LineContext source;
    protected final LineFormat size;
    protected final DirectionSolver solver;

    protected BaseSegment(LineContext context) {
        this.source = context;
        this.size = context.getFormat();
        this.solver = new DirectionSolver();
    }

    /**
     * currentPoint is built fresh from the first point, while endPoint is handed over as the same
     * object and stays null if no command reached the tip code.
     */
    private Segmenter.SegmentResult toResult(TCtx state) {
        Segmenter.SegmentResult result = new Segmenter.SegmentResult();
        result.output = state.output;
        result.nextState = state.nextState;
        result.currentPoint = new Span(state.currentX, state.currentY);
        result.endPoint = state.endPoint;
        return result;
    }

    // Bisects for the quadratic curve parameter whose point lies at the given distance from the centre.
    protected float solveParam(float radius, float centerX, float centerY, float x0, float y0, float x1, float y1, float x2, float y2) {
        float low = 0.0F;
        float high = 1.0F;

        // Bisection assumes that distance grows with the parameter, so a point still inside the
        // circle moves low up. The interval halves from width 1 and the loop stops once it is
        // narrower than 0.01, so at most seven points are evaluated; if the curve never reaches
        // the radius, the result ends close to 1.
        while (true) {
            float mid = (low + high) / 2.0F;
            if (Math.abs(low - high) < 0.01F) {
                return mid;
            }

            Span point = GeometryMath.quadPoint(mid, x0, y0, x1, y1, x2, y2);
            double distance = GeometryMath.distance(centerX, centerY, point.getX(), point.getY());
            double target = radius;
            if (Math.abs(distance - target) < 0.009999999776482582) {
                return mid;
            }

            if (distance < target) {
                low = mid;
            } else {
                high = mid;
            }
        }
    }

    // Same search for a cubic curve, after a coarse scan in steps of 0.1 narrows the interval.
    protected float solveSweep(float radius, float centerX, float centerY, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float high = 1.0F;
        float low;

        // The scan stops at the first sample at or beyond the radius, which leaves [low, low +
        // 0.1] for the bisection and needs at most four more evaluations. If no sample reaches the
        // radius, low and high both end at about 1 and the bisection returns about 1 at once.
        for (low = 0.0F; low < 0.95F; low = high) {
            high = 0.1F + low;
            Span point = GeometryMath.cubicPoint(high, x0, y0, x1, y1, x2, y2, x3, y3);
            if (GeometryMath.distance(centerX, centerY, point.getX(), point.getY()) >= radius) {
                break;
            }
        }

        while (true) {
            float mid = (low + high) / 2.0F;
            if (Math.abs(low - high) < 0.01F) {
                return mid;
            }

            Span point = GeometryMath.cubicPoint(mid, x0, y0, x1, y1, x2, y2, x3, y3);
            double distance = GeometryMath.distance(centerX, centerY, point.getX(), point.getY());
            double target = radius;
            if (Math.abs(distance - target) < 0.009999999776482582) {
                return mid;
            }

            if (distance < target) {
                low = mid;
            } else {
                high = mid;
            }
        }
    }

    // Picks the circle/line intersection closest to the line's end point.
    protected Span selectIntersection(float radius, float centerX, float centerY, float x0, float y0, float x1, float y1) {
        // Expects at least one intersection; when there are two, a tie in distance goes to the
        // second.
        Span[] points = GeometryMath.intersectCircle(radius, centerX, centerY, x0, y0, x1, y1);
        if (points.length == 1) {
            return points[0];
        } else {
            double first = GeometryMath.distance(points[0].getX(), points[0].getY(), x1, y1);
            double second = GeometryMath.distance(points[1].getX(), points[1].getY(), x1, y1);
            return first < second ? points[0] : points[1];
        }
    }

    protected abstract TCtx createContext();

    @Override
    public Segmenter.SegmentResult convert(Path path) {
        TCtx state = this.createContext();
        Iterator<PathCommand> commands = path.iterator();

        // Before done is set, commands are not copied: the process methods emit their own
        // replacements, and type 2 or an unlisted type produces nothing. A type 10 command ends
        // processing without being copied itself.
        while (commands.hasNext()) {
            PathCommand command = commands.next();
            if (state.done) {
                state.output.add(command);
            } else {
                state.values = command.getValues();
                switch (command.getType()) {
                    case 2 -> this.loadPoint(state);
                    case 4 -> this.processArc(state);
                    case 6 -> this.processQuad(state);
                    case 8 -> this.processCubic(state);
                    case 10 -> state.done = true;
                }
            }
        }

        this.finish(state);
        return this.toResult(state);
    }

    protected void finish(TCtx state) {
    }

    /**
     * Type 2 sets both the centre used by every distance test and the previous point.
     */
    protected void loadPoint(TCtx state) {
        float[] values = state.values;
        state.currentX = values[0];
        state.currentY = values[1];
        this.setPoint(state, values[0], values[1]);
    }

    protected void setPoint(TCtx state, float lastX, float lastY) {
        state.lastX = lastX;
        state.lastY = lastY;
    }

    protected abstract void processQuad(TCtx state);

    protected abstract void processArc(TCtx state);

    protected abstract void processCubic(TCtx state);
}
