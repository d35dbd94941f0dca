/*
 * Handles an interface record by writing the data held in the playback context's current state to
 * the output; the record's own contents are not read.
 */
package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.emfplus2.InterfaceRecord;
import com.aspose.slides.internal.playbackstate.PlaybackState;

public class InterfaceHandler extends com.aspose.slides.internal.handlerbase.InterfaceRecordHandler
{
    @Override
    protected void handle(InterfaceRecord value, com.aspose.slides.internal.playback.RecordOutput dest,
            com.aspose.slides.internal.playback.PlaybackContext context)
    {
        dest.writeData(((PlaybackState)context.getState()).getData());
    }
}
