/*
 * Handles a stack index record by having the playback context save its current state under the
 * record's stack index, cast to int.
 */
package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.emfplus2.StackIndexRecord;
import com.aspose.slides.internal.playbackstate.PlaybackState;

public class StackIndexHandler extends com.aspose.slides.internal.handlerbase.StackIndexRecordHandler
{
    @Override
    protected void handle(StackIndexRecord value,
            com.aspose.slides.internal.playback.PlaybackContext dest)
    {
        dest.saveState((int)value.getStackIndex(), (PlaybackState)dest.getState());
    }
}
