/*
 * Adapts one AsyncStream step to the dispatcher's AsyncOperation: the owner, callback and state go
 * to the base class, and invoking the operation runs the step.
 */
package com.aspose.slides.internal.stream;

import com.aspose.slides.internal.async.AsyncOperation;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

/**
 * Runs one step of a stream request on the dispatcher's threads.
 */
public class OperationCall extends AsyncOperation {
    final AsyncStream.AsyncOperation step;

    OperationCall(AsyncStream.AsyncOperation step, Delegate2 owner, Invoker callback, Object state) {
        super(owner, callback, state);
        this.step = step;
    }

    @Override
    public void beginInvoke() {
        step.runStep();
    }
}
