package com.aspose.slides.internal.threading;

public class ResetEvent extends WaitHandleBase
{
    /**
     * state gives the initial signal; spinCount is kept as waiterCount.
     */
    public ResetEvent(boolean state, int spinCount)
    {
        this.signaled = state;
        this.waiterCount = spinCount;
    }

    public boolean reset()
    {
        // Hold the lock and flip the signal to false.
        synchronized (lock)
        {
            // Waiters are not woken; the event stays unsignaled until set is called.
            signaled = false;
            return true;
        }
    }

    public boolean set()
    {
        // Hold the lock, flip the signal and notify all waiting threads.
        synchronized (lock)
        {
            // The signal stays on until reset, so every current waiter is released.
            signaled = true;

            // Wake up the threads waiting on the lock first.
            lock.notifyAll();

            // Release any threads waiting on the latch.
            getLatch().countDown();
            return true;
        }
    }
}
