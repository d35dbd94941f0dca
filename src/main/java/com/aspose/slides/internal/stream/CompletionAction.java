/*
 * Async step that resumes a transfer by calling the runner's executeFlush. It also holds the
 * AsyncResult, but runStep uses only the runner.
 */
package com.aspose.slides.internal.stream;

public class CompletionAction extends AsyncStream.AsyncOperation {
    final AsyncStream.AsyncResult asyncResult;
    final AsyncStream.AsyncOperationRunner runner;

    CompletionAction(AsyncStream.AsyncResult ar, AsyncStream.AsyncOperationRunner ro) {
        this.asyncResult = ar;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeFlush();
    }
}
