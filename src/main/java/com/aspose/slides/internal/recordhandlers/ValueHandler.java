/*
 * Handles a value record by writing the playback state's current value to the output; the record
 * passed in is not read.
 */
package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.playbackstate.PlaybackState;

public class ValueHandler extends com.aspose.slides.internal.handlerbase.ValueRecordHandler
{
    @Override
    protected void handle(com.aspose.slides.internal.emfplus2.ValueRecord value,
            com.aspose.slides.internal.playback.RecordOutput dest, com.aspose.slides.internal.playback.PlaybackContext context)
    {
        dest.write(((PlaybackState)context.getState()).getValue());
    }
}
