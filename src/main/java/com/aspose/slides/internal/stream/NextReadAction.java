package com.aspose.slides.internal.stream;

/**
 * First step of a queued read (kind 2), started when the request reaches the head of the read queue.
 */
public class NextReadAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncResult asyncResult;
    final AsyncStream.AsyncOperationRunner runner;

    NextReadAction(AsyncStream.AsyncResult ar, AsyncStream.AsyncOperationRunner ro) {
        this.asyncResult = ar;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeRead();
    }
}
