/*
 * Call object that carries an AsyncHandler with its argument and AsyncResult; the callback,
 * invoker and target object go to the AsyncCall base.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.async.AsyncCall;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

public class InvokeTask extends AsyncCall {
    /*package*/ final AsyncHandler handler;
    /*package*/ final Object argument;
    /*package*/ final AsyncResult result;

    /*package*/ InvokeTask(AsyncHandler handler, Delegate2 callback, Invoker invoker, Object obj, Object argument, AsyncResult result) {
        super(callback, invoker, obj);
        this.handler = handler;
        this.argument = argument;
        this.result = result;
    }

    @Override
    public void beginInvoke() {
        // The stored argument is passed to the handler as its sender.
        this.handler.invoke(argument, result);
    }
}
