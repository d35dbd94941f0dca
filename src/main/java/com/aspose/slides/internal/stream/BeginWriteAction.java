package com.aspose.slides.internal.stream;

/**
 * First step of a write: beginWrite starts it only for the request at the head of the write queue.
 */
public class BeginWriteAction extends AsyncStream.AsyncOperation {
    final AsyncStream stream;
    final AsyncStream.AsyncOperationRunner runner;

    BeginWriteAction(AsyncStream s, AsyncStream.AsyncOperationRunner ro) {
        this.stream = s;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeWrite();
    }
}
