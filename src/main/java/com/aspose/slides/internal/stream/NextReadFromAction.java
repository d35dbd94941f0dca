package com.aspose.slides.internal.stream;

/**
 * First step of a queued receive-from (kind 3), started when the request reaches the head of the read queue.
 */
public class NextReadFromAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncResult asyncResult;
    final AsyncStream.AsyncOperationRunner runner;

    NextReadFromAction(AsyncStream.AsyncResult ar, AsyncStream.AsyncOperationRunner ro) {
        this.asyncResult = ar;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeConnect();
    }
}
