/*
 * Base for handlers taking a sender and an AsyncResult that can run through AsyncDispatcher.
 * beginInvoke packs this handler, the argument and the result into an InvokeTask and returns the
 * holder from AsyncDispatcher.begin. endInvoke hands that holder to AsyncDispatcher.end.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.async.AsyncDispatcher;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.Invoker;

public abstract class AsyncHandler extends Delegate {
    public final IValueHolder beginInvoke(Object argument, AsyncResult result, Invoker invoker, Object obj) {
        return AsyncDispatcher.begin(new InvokeTask(this, this, invoker, obj, argument, result));
    }

    public final void endInvoke(IValueHolder holder) {
        AsyncDispatcher.end(this, holder);
    }

    /**
     * User callback method
     */
    public abstract void invoke(Object sender, AsyncResult result);
}
