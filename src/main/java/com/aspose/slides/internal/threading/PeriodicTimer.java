/*
 * Runs an ObjectCallback with a fixed state object after a delay and then, if a period is given,
 * again and again on a daemon java.util.Timer. The constructor validates its arguments and
 * schedules once. change cancels the current Timer and schedules a fresh copy of the task on a new
 * Timer, because a cancelled TimerTask cannot be scheduled again. A due time equal to
 * Timeout.INFINITE schedules nothing, and a period of 0 or Timeout.INFINITE gives a single run.
 * After dispose, change returns false and leaves the state as it is.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Timer;
import java.util.TimerTask;

public final class PeriodicTimer implements IDisposable {
    private Timer timer;
    private TimerCallbackTask task;
    private long dueTime = Timeout.INFINITE;
    private long period = Timeout.INFINITE;
    private boolean disposed = false;

    public PeriodicTimer(ObjectCallback callback, Object obj, int delayTime, int loopTime) {
        schedule(callback, obj, delayTime, loopTime);
    }

    private void schedule(ObjectCallback callback, Object obj, long delayTime, long loopTime) {
        if (callback == null) {
            throw new ArgumentNullException("callback");
        }
        if (delayTime < (long) Timeout.INFINITE) {
            throw new ArgumentOutOfRangeException("dueTime");
        }

        if (loopTime < (long) Timeout.INFINITE) {
            throw new ArgumentOutOfRangeException("period");
        }
        dueTime = delayTime;
        period = loopTime;

        // wrap callback to ensure that callback will receive state argument passed to event constructor
        timer = new Timer(true);

        // Kept as a template: reschedule schedules copies of it, never this instance again.
        task = new PeriodicTimer.TimerCallbackTask(callback, obj);
        if (dueTime != (long) Timeout.INFINITE) {
            // java.util.Timer.schedule with a period uses fixed-delay repetition, so each run is
            // timed from the actual start of the one before.
            if (period != (long) Timeout.INFINITE && period != 0)
                timer.schedule(task, dueTime, period);
            else
                timer.schedule(task, dueTime);
        }
    }

    private boolean reschedule(long delayTime, long loopTime) {
        if (delayTime > 4294967294L) {
            throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
        }

        if (loopTime > 4294967294L) {
            throw new ArgumentOutOfRangeException("period", "Period too large");
        }

        if (delayTime < (long) Timeout.INFINITE) {
            throw new ArgumentOutOfRangeException("dueTime");
        }

        if (loopTime < (long) Timeout.INFINITE) {
            throw new ArgumentOutOfRangeException("period");
        }

        // The range checks come first, so bad arguments throw even on a disposed timer.
        if (disposed) {
            return false;
        }

        dueTime = delayTime;
        period = loopTime;

        // Cancelling the Timer discards its pending runs without interrupting a run in progress; a
        // new daemon Timer takes its place.
        timer.cancel();
        // This also stops the original task if the constructor scheduled it.
        task.cancel();
        timer = new Timer(true);
        if (dueTime != (long) Timeout.INFINITE) {
            if (period != (long) Timeout.INFINITE && period != 0)
                timer.schedule(task.copy(), dueTime, period);
            else
                timer.schedule(task.copy(), dueTime);
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        disposed = true;

        // Pending runs are discarded, and a run already in progress finishes.
        timer.cancel();

        task = null;
        timer = null;
        dueTime = Timeout.INFINITE;
        period = Timeout.INFINITE;
    }

    public boolean change(int delayTime, int loopTime) {
        return reschedule(delayTime, loopTime);
    }

    /**
     * Binds a callback to the state it must receive, so every run, including runs of copies, calls
     * execute with the same object.
     */
    public class TimerCallbackTask extends TimerTask {
        private ObjectCallback callback;
        private Object state;

        TimerCallbackTask(ObjectCallback callback, Object state) {
            this.callback = callback;
            this.state = state;
        }

        /**
         * Returns a copy of this TimerTask.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Returns a new task that has never been scheduled rather than a field-by-field clone.
            return copy();
        }

        public TimerCallbackTask copy() {
            return new TimerCallbackTask(callback, state);
        }

        @Override
        public void run() {
            callback.execute(state);
        }
    }
}
