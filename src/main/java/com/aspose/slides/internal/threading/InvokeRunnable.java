package com.aspose.slides.internal.threading;

public class InvokeRunnable implements Runnable {
    /*package*/ final AsyncDelegate callback;
    /*package*/ final ManagedThread state;

    /*package*/ InvokeRunnable(ManagedThread state, AsyncDelegate callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        // state.userData is read at run time, not at construction.
        callback.invoke(state.userData);
    }
}
