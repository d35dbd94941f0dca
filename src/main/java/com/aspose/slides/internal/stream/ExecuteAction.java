/*
 * Step that beginRead starts for the head read request. Running it makes one native read through
 * the runner's executeRead.
 */
package com.aspose.slides.internal.stream;

public class ExecuteAction extends AsyncStream.AsyncOperation {
    final AsyncStream stream;
    final AsyncStream.AsyncOperationRunner runner;

    ExecuteAction(AsyncStream s, AsyncStream.AsyncOperationRunner ro) {
        this.stream = s;
        this.runner = ro;
    }

    @Override
    public void runStep() {
        runner.executeRead();
    }
}
