/*
 * Base for one-argument callbacks that can run through AsyncDispatcher: beginInvoke wraps this
 * delegate and the argument in an AsyncInvoke and hands it to AsyncDispatcher.begin. endInvoke
 * passes the returned holder to AsyncDispatcher.end.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.internal.async.AsyncDispatcher;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.Invoker;

public abstract class AsyncDelegate extends Delegate {
    public final IValueHolder beginInvoke(Object argument, Invoker invoker, Object obj) {
        return AsyncDispatcher.begin(new AsyncInvoke(this, this, invoker, obj, argument));
    }

    public final void endInvoke(IValueHolder holder) {
        AsyncDispatcher.end(this, holder);
    }


    /**
     * User callback method
     */
    public abstract void invoke(Object argument);

}
