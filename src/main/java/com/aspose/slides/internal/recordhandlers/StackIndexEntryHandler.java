/*
 * Handles a stack index entry record by asking the playback context to restore state at the
 * record's stack index, cast to int, passing its current state.
 */
package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.emfplus2.StackIndexEntryRecord;
import com.aspose.slides.internal.playbackstate.PlaybackState;

public class StackIndexEntryHandler extends com.aspose.slides.internal.handlerbase.StackIndexEntryRecordHandler
{
    @Override
    protected void handle(StackIndexEntryRecord value,
            com.aspose.slides.internal.playback.PlaybackContext dest)
    {
        dest.restoreState((int)value.getStackIndex(), (PlaybackState)dest.getState());
    }
}
