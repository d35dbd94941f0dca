/*
 * Wraps java.lang.Thread behind a managed-thread style API: build it from an AsyncAction or an
 * AsyncDelegate, start it once, then join, sleep, interrupt or abort it. threadState keeps bit
 * flags that getState combines with the live Thread's status. The constructors wrap the delegate
 * and create the Thread at once, in the creating thread's group and under a generated name.
 * currentThread lazily attaches a wrapper to the calling thread through a ThreadLocal, and the
 * culture accessors follow the JVM default Locale.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.FinalizableObject;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.LocaleHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

import java.util.Locale;

public final class ManagedThread extends FinalizableObject
{
    /**
     * Shared by all instances; numbers the generated thread names.
     */
    private static int threadCounter;

    /**
     * Holds one wrapper per Java thread, so repeated currentThread calls on the same thread return
     * the same object.
     */
    private static final ThreadLocal<ManagedThread> currentThreads = new ThreadLocal<ManagedThread>();
    private static final ThreadLocal<Object> threadData = new ThreadLocal<Object>();

    private CultureHelper defaultCulture;
    private CultureHelper culture;

    private int apartmentState = 2;

    private boolean nameSet = false;

    // State flags: 0 running, 8 not started, 16 stopped, 0x20 sleeping or joining,
    // 0x80 abort requested, 256 aborted.
    private int threadState = 8;

    private final Object stateLock = new Object();

    Object userData = null;

    private Thread thread;
    private Delegate startDelegate;

    private String name;

    /**
     * Set when abort finds the thread not alive; start then throws, and startWithArgument does
     * nothing.
     */
    private boolean aborted = false;

    public ManagedThread(AsyncAction start)
    {
        if (start == null)
            throw new ArgumentNullException("Null ThreadStart");

        startDelegate = new StartWrapper(this, start);
        thread = createThread((AsyncAction)startDelegate);
    }

    public ManagedThread(AsyncDelegate start)
    {
        if (start == null)
            throw new ArgumentNullException("start");

        startDelegate = new ParamCallbackWrapper(this, start);
        thread = createParamThread((AsyncDelegate)startDelegate);
    }

    /**
     * Used only for threads not created here: the wrapper has no start delegate and keeps the
     * thread's existing name.
     */
    private ManagedThread(Thread thread)
    {
        this.thread = thread;
        this.name = thread.getName();
    }

    public static ManagedThread currentThread()
    {
        ManagedThread result = currentThreads.get();

        if (result == null)
        {
            result = new ManagedThread(Thread.currentThread());
            currentThreads.set(result);
        }

        return result;
    }

    private Thread createThread(AsyncAction start)
    {
        return new Thread(getThreadGroup2(), new StartRunnable(this, start),
            nextThreadName());
    }

    private Thread createParamThread(AsyncDelegate start)
    {
        return new Thread(getThreadGroup2(), new InvokeRunnable(this, start),
            nextThreadName());
    }

    private ThreadGroup getThreadGroup2()
    {
        return Thread.currentThread().getThreadGroup();
    }

    private String nextThreadName()
    {
        synchronized (stateLock)
        {
            threadCounter++;
        }

        // The name joins the current thread group's text and the counter value.
        return StringUtil.format("{0}_{1}", getThreadGroup2(), threadCounter);
    }

    public static void sleep(int milliseconds)
    {
        // -1 means wait without limit, mapped to Thread.sleep(Long.MAX_VALUE); anything below -1
        // is rejected.
        if (milliseconds < -1)
            throw new ArgumentOutOfRangeException("timeout");

        try
        {
            // Sets the sleeping-or-joining flag on the caller's own wrapper, never on another
            // thread's.
            currentThread().threadState |= 0x20;

            if (milliseconds == -1)
            {
                Thread.sleep(Long.MAX_VALUE);
            }
            else
            {
                Thread.sleep(milliseconds);
            }

            // XOR clears the flag set above; this line runs only when the sleep ends without an
            // exception.
            currentThread().threadState ^= 0x20;
        }
        catch (SecurityException ex)
        {
            throw new com.aspose.slides.exceptions.SecurityException(
                ex.getMessage());
        }
        catch (InterruptedException ex)
        {
            throw new ThreadInterruptedException(ex.getMessage());
        }
    }

    public CultureHelper getDefaultCulture()
    {
        if (defaultCulture == null)
        {
            // Looked up once and then cached for this wrapper.
            this.defaultCulture = CultureHelper.getDefaultCulture();
        }

        return this.defaultCulture;
    }

    public long getId()
    {
        return thread.getId();
    }

    /**
     * Example: a thread that never started keeps threadState 8, is not alive and has bit 8 set, so
     * 8 is returned. Once started and finished, state 0 has no bit 8, so 16 is returned. While the
     * thread is alive, the stored flags are returned as they are.
     */
    public int getState()
    {
        if (!thread.isAlive())
        {
            if (thread.isInterrupted())
                return 16;

            if (!((threadState & 8) == 8))
                return 16;
        }

        return threadState;
    }

    public void setCulture(CultureHelper culture)
    {
        if (culture == null)
            throw new ArgumentNullException("value");

        if (culture.isNeutralCulture())
            throw new NotSupportedException("Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");

        this.culture = culture;
        // Locale.setDefault is JVM-wide, so this changes the default Locale for every thread, not
        // just this one.
        Locale.setDefault(CultureHelper.toLocale(culture));
    }

    public void startWithArgument(Object callbackArgument)
    {
        // Only threads built from an AsyncDelegate accept an argument.
        if (startDelegate instanceof AsyncAction)
            throw new InvalidOperationException(
                "The thread was created with a ThreadStart delegate that does not accept a parameter.");

        // Stored before the aborted check, so the argument is kept even when the start is skipped.
        userData = callbackArgument;

        try
        {
            // An aborted thread is silently left unstarted here, whereas start throws.
            if (!aborted)
            {
                if (thread.isAlive())
                    throw new ThreadStateException();

                thread.checkAccess();
                thread.start();

                // Clearing every flag, bit 8 included, is what marks the thread as started for
                // getState.
                threadState = 0;
            }
        }
        catch (IllegalThreadStateException ex)
        {
            throw new ThreadStateException(ex.getMessage());
        }
    }

    public void setName(String name)
    {
        // Only one call is allowed, even when the first passed null; a null name leaves the Java
        // thread's name unchanged.
        if (nameSet)
            throw new InvalidOperationException(
                "This property has already been set and cannot be modified.");

        if (name != null)
        {
            thread.setName(name);
        }

        this.name = name;
        this.nameSet = true;
    }

    public boolean joinWithTimeout(int milliseconds)
    {
        if (milliseconds < -1)
            throw new ArgumentOutOfRangeException("timeout");

        int timeout;

        // Thread.join(0) waits forever, so -1 maps to 0, and a timeout of 0 maps to 1 ms to keep
        // that wait bounded; joinWithTimeout(0) thus waits at most 1 ms.
        if (milliseconds == -1)
        {
            timeout = 0;
        }
        else if (milliseconds == 0)
        {
            timeout = 1;
        }
        else
        {
            timeout = milliseconds;
        }

        try
        {
            threadState |= 0x20;
            thread.join(timeout);
        }
        catch (InterruptedException x)
        {
            throw new ThreadInterruptedException();
        }

        // True means the thread ended within the wait.
        return thread.isAlive() == false;
    }

    @Override
    public void finalize() throws Throwable
    {
        super.finalize();
    }

    public void interrupt()
    {
        try
        {
            // The stopped state is recorded before the interrupt is delivered.
            threadState = 16;
            thread.interrupt();
        }
        catch (SecurityException ex)
        {
            throw new com.aspose.slides.exceptions.SecurityException(
                ex.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    public void abort()
    {
        try
        {
            // The abort-requested bit is set before any check, so it stays set even if checkAccess
            // throws.
            threadState |= 0x80;

            thread.checkAccess();

            // A thread that is not running, whether never started or already finished, is only
            // marked aborted, and later start calls throw.
            if (!thread.isAlive())
            {
                aborted = true;
                return;
            }

            if ((this.threadState & 0x40) == 0x40)
            {
                throw new ThreadStateException();
            }

            // If stop returns, the state becomes 256 and the calling thread itself receives
            // ThreadAbortException.
            thread.stop();

            threadState = 256;

            throw new ThreadAbortException();
        }
        catch (SecurityException ex)
        {
            throw new com.aspose.slides.exceptions.SecurityException(
                ex.getMessage());
        }
    }

    public void join()
    {
        try
        {
            threadState |= 0x20;
            thread.join();
        }
        catch (InterruptedException x)
        {
            throw new ThreadInterruptedException();
        }
    }

    public void start()
    {
        try
        {
            // An aborted wrapper can never start, and a live thread cannot start again. Java's
            // IllegalThreadStateException for restarting a finished thread is turned into
            // ThreadStateException below.
            if (aborted)
            {
                throw new ThreadStateException("Thread was aborted");
            }

            if (thread.isAlive())
            {
                throw new ThreadStateException();
            }

            thread.checkAccess();
            thread.start();
            threadState = 0;
        }
        catch (IllegalThreadStateException ex)
        {
            throw new ThreadStateException(ex.getMessage());
        }
    }

    public CultureHelper getCulture()
    {
        // Re-derives the culture whenever the default Locale no longer matches the stored one, so
        // a Locale change made elsewhere shows up here.
        if (culture == null || !TypeHelper.objectsEqual(CultureHelper.toLocale(culture), LocaleHelper.getDefaultLocale()))
        {
            this.culture = CultureHelper.fromLocale(LocaleHelper.getDefaultLocale());
        }
        return culture;
    }
}
