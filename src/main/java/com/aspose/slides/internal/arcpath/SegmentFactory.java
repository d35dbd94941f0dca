/*
 * Applies a line's start cap and end cap to its path in two passes. convert first trims the start
 * with the segmenter for the start cap type. It then reverses that output, trims its start with
 * the end cap's segmenter and reverses the result back, so the end cap works on a path already
 * trimmed at the start. Cap types 17 to 20 use ArcSegment, type 255 with a custom cap uses
 * SweepSegment or CloseSegment, and any other type leaves the path as it is.
 */
package com.aspose.slides.internal.arcpath;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.paths.CappedPath;
import com.aspose.slides.internal.paths.Path;
import com.aspose.slides.internal.rendering.LineContext;

public class SegmentFactory {
    private Segmenter.SegmentResult convertSegment(LineContext context, int capType, CustomLineCap cap, Path path) {
        Segmenter segmenter = this.createSegment(context, capType, cap);
        // With no segmenter the path passes through, and nextState, currentPoint and endPoint stay
        // null, so the CappedPath gets null cap and points for that side.
        if (segmenter == null) {
            Segmenter.SegmentResult result = new Segmenter.SegmentResult();
            result.output = path;
            return result;
        }
        return segmenter.convert(path);
    }

    private Segmenter createSegment(LineContext context, int capType, CustomLineCap cap) {
        if (capType != 20 && capType != 19 && capType != 18 && capType != 17) {
            // Type 255 without a custom cap yields null, as an unknown type does.
            return (capType != 255 || cap == null ? 1 : 0) != 0 ? null : (cap.isSweep() ? new SweepSegment(context, cap) : new CloseSegment(context, cap));
        } else {
            return new ArcSegment(context, capType);
        }
    }

    private Segmenter.SegmentResult convertReversed(LineContext context, Path path) {
        path = path.reverse();
        CustomLineCap cap;
        if (context.getFormat().getEndCapType() == 255) {
            try {
                cap = context.getFormat().getEndCustomCap();
            } catch (ArgumentException e) {
                cap = null;
            }
        } else {
            cap = null;
        }

        Segmenter.SegmentResult result = this.convertSegment(context, context.getFormat().getEndCapType(), cap, path);
        // Reversing again restores the original direction of travel.
        result.output = result.output.reverse();

        Span endPoint = result.endPoint;
        if (endPoint != null) {
            // The tip is negated in both coordinates in place to undo the reversal; for example,
            // (0.6, -0.8) becomes (-0.6, 0.8).
            endPoint.setX(-endPoint.getX());
            Span reversedEnd = result.endPoint;
            reversedEnd.setY(-reversedEnd.getY());
        }

        return result;
    }

    private Segmenter.SegmentResult convertForward(LineContext context, Path path) {
        CustomLineCap cap;
        if (context.getFormat().getStartCapType() == 255) {
            try {
                cap = context.getFormat().getStartCustomCap();
            } catch (ArgumentException e) {
                cap = null;
            }
        } else {
            cap = null;
        }

        return this.convertSegment(context, context.getFormat().getStartCapType(), cap, path);
    }

    public CappedPath convert(LineContext context, Path path) {
        CappedPath capped = new CappedPath();
        Segmenter.SegmentResult forward = this.convertForward(context, path);
        capped.setStartCap(forward.nextState);
        // The end pass runs on forward.output, not on the original path, so it must come after the
        // start pass.
        Segmenter.SegmentResult reversed = this.convertReversed(context, forward.output);
        capped.setEndCap(reversed.nextState);
        capped.setPath(reversed.output);
        capped.setStartPoint(forward.currentPoint);
        capped.setStartTip(forward.endPoint);
        capped.setEndPoint(reversed.currentPoint);
        capped.setEndTip(reversed.endPoint);
        return capped;
    }
}
