/*
 * Asynchronous result that, when beginInvoke runs, passes its stored action to the invoker given
 * first to the constructor; callback, target and state object go to AsyncResultBase.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.async.AsyncResultBase;

public class AsyncInvoke
        extends AsyncResultBase {

    final Invoker target;
    final IValueHolder action;

    AsyncInvoke(Invoker invoker, Delegate2 callback, Invoker target, Object obj, IValueHolder action) {
        super(callback, target, obj);
        this.target = invoker;
        this.action = action;
    }

    @Override
    public void beginInvoke() {
        this.target.handle(this.action);
    }
}
