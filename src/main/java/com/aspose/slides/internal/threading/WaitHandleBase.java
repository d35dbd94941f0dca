package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * Abstract base class for wait handles.
 */
public abstract class WaitHandleBase implements IDisposable {
    /**
     * A negative tick count used as the infinite timeout value; it is not referenced in this
     * class.
     */
    protected final static TimeSpan infiniteTimeout = new TimeSpan(-1L);
    protected final Object lock = new Object();
    protected boolean signaled = false;
    protected int waiterCount = 0;
    private java.util.concurrent.CountDownLatch latch = null;
    
    protected WaitHandleBase() {
        latch = new java.util.concurrent.CountDownLatch(1);
    }
    
    /**
     * Clears the signal only when waiterCount is 0, and swaps in a new latch with count 1. It is
     * reentrant because the caller already holds lock.
     */
    private void autoReset() {
        synchronized (lock) {
            if ((waiterCount == 0) && signaled) {
                signaled = false;
                setLatch(new java.util.concurrent.CountDownLatch(1));
            }
        }
    }
    
    private boolean disposed = false;
    
    /**
     * Releases all resources held by the current WaitHandleBase instance.
     */
    public void dispose() {
        disposed = true;
    }
    
    void setLatch(java.util.concurrent.CountDownLatch latch) {
        this.latch = latch;
    }
    
    /**
     * Blocks the current thread until the current WaitHandleBase receives a signal or the timeout elapses.
     * 
     * @param millisecondsTimeout The number of milliseconds to wait, or -1 to wait indefinitely.
     * @param exitContext Not used.
     * @return &lt;c&gt;true&lt;/c&gt; if the current instance receives a signal; otherwise, &lt;c&gt;false&lt;/c&gt;
     */
    public boolean waitOne(int millisecondsTimeout, boolean exitContext) {
        // -1 means wait without limit; any value below it is rejected.
        if (millisecondsTimeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }
        
        synchronized (lock) {
            if (!signaled) {
                try {
                    if (millisecondsTimeout == -1) {
                        lock.wait();
                        autoReset();
                        return true;
                    }
                    
                    // 0 is raised to 1 ms because Object.wait(0) would block until notified
                    // instead of returning at once.
                    lock.wait(millisecondsTimeout == 0 ? 1 : millisecondsTimeout);
                    // Read before autoReset can clear the flag; false here means the wait timed
                    // out.
                    boolean result = signaled;
                    autoReset();
                    return result;
                } catch (InterruptedException ignored) {
                    // Пере-генерация. Сброс не требуется.
                    throw new ThreadInterruptedException(ignored.getMessage());
                }
            }
            
            // Already signaled: returns true at once and clears the signal if no waiter is
            // counted.
            autoReset();
            return true;
        }
    }
    
    java.util.concurrent.CountDownLatch getLatch() {
        return latch;
    }
    
    public void close() {
        dispose();
    }
    
    /**
     * Blocks the current thread indefinitely until the current &lt;see cref="WaitHandleBase"/&gt; receives a signal.
     * 
     * @return &lt;c&gt;true&lt;/c&gt;.
     */
    public boolean waitInfinite() {
        return waitOne(-1, false);
    }
}
