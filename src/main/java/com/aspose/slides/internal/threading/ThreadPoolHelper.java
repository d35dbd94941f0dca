/*
 * Static pool for fire-and-forget actions. executeWithState submits a StateRunnable to a lazily
 * built ThreadPoolExecutor, records its Future and ensures a CleanupTask thread is running.
 * executor, futures, cleanupScheduled and lock are shared with CleanupTask, which shuts the
 * executor down and clears it once every recorded future is done. The next submission then builds
 * a fresh pool.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.Collections.Generic.List;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadPoolHelper
{
    private static int maxThreads = 500;
    private static int queueTimeoutMillis = 1000;
    private static int corePoolSize = 2;
    private static int minThreads = 2;

    static ThreadPoolExecutor executor;
    static List<Future<?>> futures = new List<Future<?>>();
    static AtomicBoolean cleanupScheduled = new AtomicBoolean(false);
    static final Object lock = new Object();

    private static PooledExecutor resizer = new PooledExecutor(corePoolSize);

    public static boolean setPoolSize(int minSize, int maxSize)
    {
        corePoolSize = minSize;
        resizer.setCorePoolSize(minSize);
        return true;
    }

    // Runs the action with a null state.
    public static boolean execute(ObjectAction threadProc)
    {
        return executeWithState(threadProc, null);
    }

    // Submits the action together with its state to the pool.
    public static boolean executeWithState(ObjectAction action, Object state)
    {
        // Submission and the futures list change only under lock, which CleanupTask also holds
        // while it shuts down and clears the executor, so a submit sees either the live pool or
        // null.
        synchronized (lock)
        {
            Future<?> future = getExecutor()
                .submit(new StateRunnable(action, state));
            futures.add(future);
        }

        // Start the cleanup routine (if not already running)
        startCleanup();

        return true;
    }

    private static ThreadPoolExecutor getExecutor()
    {
        if (executor == null)
        {
            // Core and maximum size are both maxThreads with an unbounded queue, so each
            // submission gets a new thread up to 500, and later tasks wait in the queue.
            executor = new ThreadPoolExecutor(maxThreads, maxThreads, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        return executor;
    }

    private static void startCleanup()
    {
        if (!cleanupScheduled.get())
        {
            cleanupScheduled.set(true);
            ManagedThread cleanupTask = new ManagedThread(new CleanupTask());
            cleanupTask.start();
        }
    }
}
