/*
 * Raises a repeating or one-shot event at an interval in milliseconds, built on PeriodicTimer.
 * Subscribers go into handlers, and constructing that list installs a CompositeHandler in the
 * package field handler. Each tick runs fire, which calls that composite with the timer as sender
 * and an AsyncResult holding the local time. The timer counts as running exactly while a
 * PeriodicTimer exists. lock guards that field and interval, and start, stop, setInterval and
 * dispose all reach it through synchronized blocks.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.threading.PeriodicTimer;
import com.aspose.slides.internal.runtime.DelegateList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class IntervalTimer implements IDisposable {
    private PeriodicTimer timer;

    AsyncHandler handler;

    private double interval = 100.0;
    private boolean autoReset = true;

    private final Object lock = new Object();

    /**
     * Field initializers run before either constructor body, so handler is set on every instance
     * before any tick can occur.
     */
    public final DelegateList<AsyncHandler> handlers = new HandlerCollection(this);

    public IntervalTimer() {
        this(TypeHelper.toDouble(Integer.valueOf(100), 9));
    }

    public IntervalTimer(double interval) {
        // Only the upper bound is checked here; setInterval rejects values of zero or below.
        if (interval > 2147483647.0) {
            throw new ArgumentException(StringUtil.concat("Invalid value: ", DoubleUtil.toStringG(interval)),
                    "interval");
        }

        autoReset = true;
        setInterval(interval);
    }

    static void fire(Object state) {
        IntervalTimer self = (IntervalTimer) state;
        // A tick that runs after stop or dispose finds no PeriodicTimer and returns without
        // calling any handler.
        if (!self.isRunning()) {
            return;
        }

        AsyncHandler timerEvent = self.handler;

        // Stopping a one-shot timer before the handlers run lets a handler call start to arm it
        // again; stopping afterwards would cancel that new timer.
        if (!self.autoReset) {
            self.setRunning(false);
        }

        if (timerEvent == null) {
            return;
        }

        AsyncResult asyncResult = new AsyncResult(DateTime.now().toLocalTime());

        try {
            timerEvent.invoke(self, asyncResult);
        } catch (RuntimeException e) {
            // Exceptions thrown by handlers are ignored.
        }
    }

    @Override
    public void dispose() {
        release(true);

        AnimationElementBase.suppressFinalize(this);
    }

    public void setInterval(double value) {
        if (value <= 0.0) {
            throw new ArgumentException(StringUtil.concat("Invalid value: ", DoubleUtil.toStringG(value)));
        }

        synchronized (lock) {
            // The value is kept even while stopped, so the next start uses it. A running timer is
            // rescheduled at once, with its delay counted from now. Example: interval 250 with
            // autoReset on gives change(250, 250); with it off, change(250, 0), a single run.
            interval = value;
            if (timer != null) {
                timer.change(TypeHelper.toInt32(value, 14),
                        autoReset ? TypeHelper.toInt32(Double.valueOf(interval), 14) : 0);
            }
        }
    }

    public void setAutoReset(boolean value) {
        // A running schedule is left as it is: the new value takes effect on the next start or
        // setInterval, though fire reads it on the next tick.
        autoReset = value;
    }

    public boolean isRunning() {
        synchronized (lock) {
            return timer != null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        release(false);
        super.finalize();
    }

    public void start() {
        setRunning(true);
    }

    protected void release(boolean disposing) {
        // Only an explicit dispose stops the timer; the finalizer passes false and does nothing
        // here.
        if (disposing) {
            stop();
        }
    }

    public void stop() {
        setRunning(false);
    }

    public void setRunning(boolean value) {
        synchronized (lock) {
            // Returns early when already in the requested state, so repeated start or stop calls
            // change nothing.
            if ((timer != null) == value) {
                return;
            }

            if (value) {
                // The timer passes itself as state, which TimerCallback forwards to fire. With
                // autoReset off the period is 0, so PeriodicTimer runs the task once.
                timer = new PeriodicTimer(new TimerCallback(this), this, TypeHelper.toInt32(interval, 14),
                        autoReset ? TypeHelper.toInt32(Double.valueOf(interval), 14) : 0);
            } else {
                timer.dispose();
                timer = null;
            }
        }
    }
}
