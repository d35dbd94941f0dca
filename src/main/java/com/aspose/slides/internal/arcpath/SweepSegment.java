/*
 * Trims the line start for a custom cap drawn with its sweep path, much as CloseSegment does.
 * States are SweepState objects, and createSweepState marks them smallArc when twice the cap
 * length is still under the whole path length. processSweep then picks a mode. For a small arc it
 * stops at the first run that reaches the limit, or at once when the cap scale is not negative.
 * Otherwise it follows CloseSegment's rules, except that a state marked largeArc replaces
 * everything emitted with lines through a point from solveEnd. getAdjustedSweep halves the sweep
 * when the scaled cap is shorter than the path.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.linecaps.CapPath;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.linecaps.Transform;
import com.aspose.slides.internal.mathutil.GeometryMath;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.paths.PathCommand;
import com.aspose.slides.internal.rendering.LineContext;

public class SweepSegment extends Segment {
    public SweepSegment(LineContext context, CustomLineCap cap) {
        super(context, cap);
    }

    protected SweepState createBaseState() {
        return new SweepState();
    }

    protected SweepState createSweepState() {
        // The cast requires super.newState() to produce a SweepState.
        SweepState state = (SweepState) super.newState();
        // Example: a cap length of 3 and a path length of 10 give 6 < 10, so smallArc is set; with
        // a length of 5, 10 is not below 10 and it stays false.
        if (this.getLength() * 2.0F < this.source.getPathLength()) {
            state.smallArc = true;
        }

        return state;
    }

    @Override
    protected SegmentState createContext() {
        return this.createSweepState();
    }

    @Override
    public Segmenter.SegmentResult convert(Path path) {
        return super.convert(path);
    }

    @Override
    protected CapPath getOutputPath() {
        return this.owner.getSweepPath();
    }

    protected boolean isDegenerate(SweepState state) {
        // True unless the state is a small arc and capScale is zero or more; a NaN scale also
        // counts as degenerate.
        return !state.smallArc || !(this.source.getCapScale() >= 0.0F);
    }

    @Override
    protected boolean isDegenerate(PathState state) {
        return this.isDegenerate((SweepState) state);
    }

    @Override
    protected void processState(PathState state) {
        this.processSweep((SweepState) state);
    }

    protected void processSweep(SweepState state) {
        float[] values = state.values;
        float x = values[0];
        float y = values[1];
        float lastX = state.lastX;
        float lastY = state.lastY;
        double distance = GeometryMath.distance(state.currentX, state.currentY, x, y);
        if (state.smallArc) {
            // With a negative cap scale, runs that end inside the limit are dropped and the search
            // goes on; otherwise the very first run is kept and trimming stops.
            if (!(this.source.getCapScale() < 0.0F) || !(distance < state.limit)) {
                state.output.add(PathCommand.lineTo(x, y));
                state.done = true;
            }
        } else if (!(distance < this.owner.getMinLengthScale() * this.size.getWidth())) {
            float limit = state.limit;
            if (distance == limit) {
                // At exactly the limit, only a largeArc state cuts back to one line; otherwise
                // nothing is emitted and done stays false.
                if (state.largeArc) {
                    state.output.reset();
                    state.output.add(PathCommand.lineTo(x, y));
                    state.done = true;
                }
            } else if (distance > limit) {
                if (state.largeArc) {
                    // solveEnd gets (0, sweepLength) as its extra point; the line to its result is
                    // skipped when the result lies within 0.01 of the previous point, which would
                    // give an almost zero-length line.
                    Span end = this.solveEnd(state, x, y, new Span(0.0F, state.sweepLength));
                    state.output.reset();
                    if (!GeometryMath.nearlyEqual(end, new Span(state.lastX, state.lastY), 0.01F)) {
                        state.output.add(PathCommand.lineTo(end.getX(), end.getY()));
                    }

                    state.output.add(PathCommand.lineTo(x, y));
                    state.done = true;
                } else {
                    state.output.add(PathCommand.lineTo(x, y));
                    state.done = true;
                    if (state.currentX != lastX || state.currentY != lastY) {
                        float angle = this.sweepAngle(state, lastX, lastY, x, y);
                        if (angle != 0.0F) {
                            Transform rotation = new Transform();
                            rotation.rotate((float) Math.toDegrees(angle));
                            this.owner.getSweepPath().transform(rotation);
                            state.nextState = this.owner;
                        }
                    }
                }
            }
        }

        this.setPoint(state, x, y);
    }

    @Override
    protected void processArc(SegmentState state) {
        this.processSweep((SweepState) state);
    }

    @Override
    protected PathState createState() {
        return this.createBaseState();
    }

    @Override
    protected PathState newState() {
        return this.createSweepState();
    }

    @Override
    protected float getAdjustedSweep() {
        float sweep = super.getAdjustedSweep();
        // Example: a cap scale of 2, a sweep of 4 and a path length of 10 give 8 < 10, so the
        // sweep becomes 2; a negative cap scale never halves it.
        if (this.source.getCapScale() >= 0.0F && this.source.getCapScale() * sweep < this.source.getPathLength()) {
            sweep /= 2.0F;
        }

        return sweep;
    }
}
