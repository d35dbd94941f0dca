/*
 * Writes the first segment into a new PathBuilder, then walks spans together with their integer
 * flags and splits them into runs of equal non-zero flags. Each run's span starts go to the
 * builder as a prefix group (low bits 1) or a plain group (low bits 3), and other flags emit
 * nothing. With preferInterpolation, the span sequence is closed by repeating the first span at
 * the end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.paths.PathBuilder;
import com.aspose.slides.internal.paths.SegmentWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayExtensions;

public class GroupSplitter {

    private static void emitGroup(PathBuilder builder, List<Span> spans, int indirect) {
        // Only the low three bits choose the call, so flags 1 and 9 both append a prefix. A value
        // such as 2 drops the group.
        switch (indirect & 0b111) {
            case 1:
                builder.appendSpansPrefix(spans.toArray(new Span[0]));
                break;
            case 3:
                builder.appendSpans(spans.toArray(new Span[0]));
        }
    }

    static void groupByFlags(SegmentWriter[] segments, Span[] stripArray, int[] maskData,
                             boolean preferInterpolation) {
        PathBuilder composer = new PathBuilder();
        segments[0].writeTo(composer);

        if (preferInterpolation) {
            composer.setFlag(preferInterpolation);

            // Buffers are one slot longer than the input so they can hold a closing span. At least
            // one flag is required, since the last flag is read below.
            Span[] spaceBuffer = (Span[]) ArrayExtensions.unboxing(ArrayExtensions.createInstance(
                    TypeHelper.typeOf(Span.class), maskData.length + 1));
            int[] actualMaskData = new int[maskData.length + 1];
            ArrayExtensions.boxing(stripArray).copyTo(ArrayExtensions.boxing(spaceBuffer), 0);

            // The extra last slot receives a copy of the first span, closing the sequence back to
            // its start.
            stripArray[0].copyTo(spaceBuffer[maskData.length]);

            ArrayExtensions.boxing(maskData).copyTo(ArrayExtensions.boxing(actualMaskData), 0);
            // The closing span repeats the last flag so that it joins the final run; for example,
            // flags [1,3,3] become [1,3,3,3].
            actualMaskData[maskData.length] = maskData[maskData.length - 1];
            stripArray = spaceBuffer;
            maskData = actualMaskData;
            // With preferInterpolation set, the closing span's flag is reduced to its low three
            // bits.
            maskData[maskData.length - 1] &= 7;
        }

        // Collection begins at a zero flag, and before one appears, buckets stays null.
        List<Span> buckets = null;

        int last = 0;

        for (int i = 0; i < stripArray.length; i++) {
            // A flag change closes the run under the old flag, and the new run starts with the
            // previous span's start, so adjacent groups share a point. For example, flags
            // [0,1,1,3] emit starts 0–2 as a prefix group, then starts 2–3 as a plain group.
            if (last != 0 && last != maskData[i]) {
                emitGroup(composer, buckets, last);
                buckets = new List<Span>();

                if (i > 0) {
                    buckets.addItem(stripArray[i - 1].getStart());
                }
            }

            if (maskData[i] == 0) {
                // A zero flag discards whatever was collected and restarts the list at this span.
                buckets = new List<Span>();
            }

            if (buckets != null) {
                buckets.addItem(stripArray[i].getStart());
            }

            last = maskData[i];

            // The final run is flushed after the last span; a trailing zero flag emits nothing
            // because emitGroup ignores it.
            if ((i == stripArray.length - 1) && buckets != null) {
                emitGroup(composer, buckets, last);
            }
        }
    }
}
