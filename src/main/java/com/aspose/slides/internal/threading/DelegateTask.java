/*
 * The constructor passes the callback, invoker and target object to the AsyncCall base and keeps
 * the action; beginInvoke then runs that action with no arguments.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.async.AsyncCall;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

/**
 * Async call that runs an {@link AsyncAction}.
 */
public class DelegateTask extends AsyncCall {

    final AsyncAction action;

    DelegateTask(AsyncAction action, Delegate2 callback, Invoker invoker, Object invokedObject) {
        super(callback, invoker, invokedObject);
        this.action = action;
    }

    @Override
    public void beginInvoke() {
        action.invoke();
    }
}
