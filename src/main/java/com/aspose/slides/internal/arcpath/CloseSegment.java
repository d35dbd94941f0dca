/*
 * Trims the line start for a custom cap drawn with the cap's close path. For each straight run it
 * measures the distance from the first point to the run's end. Runs inside the state's limit are
 * dropped, and the first run that reaches or passes the limit becomes a single lineTo and ends the
 * trimming.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.linecaps.CapPath;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.linecaps.Transform;
import com.aspose.slides.internal.mathutil.GeometryMath;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.paths.PathCommand;
import com.aspose.slides.internal.rendering.LineContext;

public class CloseSegment extends Segment {
    public CloseSegment(LineContext context, CustomLineCap cap) {
        super(context, cap);
    }

    @Override
    public Segmenter.SegmentResult convert(Path path) {
        return super.convert(path);
    }

    @Override
    protected CapPath getOutputPath() {
        return this.owner.getClosePath();
    }

    @Override
    protected void processState(PathState state) {
        float[] values = state.values;
        float x = values[0];
        float y = values[1];
        float lastX = state.lastX;
        float lastY = state.lastY;
        double distance = GeometryMath.distance(state.currentX, state.currentY, x, y);
        // Segments shorter than the minimum cap length are left untouched.
        if (!(distance < this.owner.getMinLengthScale() * this.size.getWidth())) {
            float limit = state.limit;
            // A run exactly at the limit discards everything emitted so far and keeps only the
            // line to its end.
            if (distance == limit) {
                state.output.reset();
                state.output.add(PathCommand.lineTo(x, y));
                state.done = true;
            } else if (distance > limit) {
                state.output.add(PathCommand.lineTo(x, y));
                state.done = true;
                // When the run does not start at the first point, the close path is rotated by
                // sweepAngle (converted from radians to degrees) and the cap becomes nextState; a
                // zero angle leaves nextState unset.
                if (state.currentX != lastX || state.currentY != lastY) {
                    float angle = this.sweepAngle(state, lastX, lastY, x, y);
                    if (angle != 0.0F) {
                        Transform rotation = new Transform();
                        rotation.rotate((float) Math.toDegrees(angle));
                        this.owner.getClosePath().transform(rotation);
                        state.nextState = this.owner;
                    }
                }
            }
        }

        // setPoint runs in every case, so a dropped or too-short run still advances the previous
        // point, while done stays false and the next run is tested.
        this.setPoint(state, x, y);
    }

    @Override
    protected void processArc(SegmentState state) {
        this.processState((PathState) state);
    }

    @Override
    protected PathState createState() {
        return new PathState();
    }
}
