/*
 * Handles a range record by evaluating its start and end expressions to longs and writing the
 * range the playback state builds from them.
 */
package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.playbackstate.PlaybackState;

public class RangeHandler extends com.aspose.slides.internal.handlerbase.RangeRecordHandler
{
    @Override
    protected void handle(com.aspose.slides.internal.emfplus2.RangeRecord value,
            com.aspose.slides.internal.playback.RecordOutput dest, com.aspose.slides.internal.playback.PlaybackContext context)
    {
        // A step of zero is replaced by 2, so a record with step 0 yields a range with step 2; any
        // other step passes through unchanged.
        dest.write(((PlaybackState)context.getState()).createRange(
                value.getStart().evaluate().toLong(),
                value.getEnd().evaluate().toLong(),
                value.getStep() == 0 ? 2 : value.getStep()));
    }
}
