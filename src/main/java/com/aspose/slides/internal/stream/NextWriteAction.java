package com.aspose.slides.internal.stream;

/**
 * First step of a queued write (kind 4), started when the request reaches the head of the write queue.
 */
public class NextWriteAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncResult asyncResult;
    final AsyncStream.AsyncOperationRunner runner;

    NextWriteAction(AsyncStream.AsyncResult ar, AsyncStream.AsyncOperationRunner ro) {
        this.asyncResult = ar;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeWrite();
    }
}
