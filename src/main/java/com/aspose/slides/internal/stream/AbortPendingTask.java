package com.aspose.slides.internal.stream;

import com.aspose.slides.internal.threading.ObjectAction;

/**
 * Ends a request still queued when its stream was disposed: it completes with error 10004 (the call
 * was interrupted), waking anyone waiting in endRead or endWrite.
 */
public class AbortPendingTask extends ObjectAction {
    final AsyncStream.AsyncResult owner;
    final AsyncStream.AsyncResult pending;

    AbortPendingTask(AsyncStream.AsyncResult owner, AsyncStream.AsyncResult pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void execute(Object state) {
        pending.errorState = 10004;
        pending.setCompleted(true);
    }
}
