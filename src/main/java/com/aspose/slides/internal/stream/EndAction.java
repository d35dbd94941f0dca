/*
 * Continuation started by executeWrite; when run, it calls the runner's executeFlush.
 */
package com.aspose.slides.internal.stream;

public class EndAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncOperationRunner runner;

    EndAction(AsyncStream.AsyncOperationRunner ro) {
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeFlush();
    }
}
