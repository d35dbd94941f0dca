/*
 * Adapts IntervalTimer.fire to ObjectCallback by forwarding the state argument, which setRunning
 * makes the timer itself.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.internal.threading.ObjectCallback;

public class TimerCallback extends ObjectCallback {
    final IntervalTimer owner;

    TimerCallback(IntervalTimer owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object state) {
        IntervalTimer.fire(state);
    }
}
