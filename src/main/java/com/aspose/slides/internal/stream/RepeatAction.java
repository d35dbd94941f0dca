package com.aspose.slides.internal.stream;

/**
 * Queued by executeFlush while bytes remain; each run sends the next part to the end point.
 */
public class RepeatAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncOperationRunner runner;

    RepeatAction(AsyncStream.AsyncOperationRunner ro) {
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeFlush();
    }
}
