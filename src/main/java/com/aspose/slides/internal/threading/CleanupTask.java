/*
 * Background routine that ThreadPoolHelper starts: it drops finished futures under the shared lock
 * and checks again every 100 ms. Once none remain, it shuts down and clears the executor, then
 * marks cleanup as unscheduled so the next submission starts a new routine.
 */
package com.aspose.slides.internal.threading;

public final class CleanupTask extends AsyncAction
{
    CleanupTask()
    {
    }

    @Override
    public void invoke()
    {
        while (ThreadPoolHelper.futures.size() > 0)
        {
            synchronized (ThreadPoolHelper.lock)
            {
                ThreadPoolHelper.futures.removeAll(new DonePredicate(this));

                if (ThreadPoolHelper.futures.size() == 0)
                {
                    ThreadPoolHelper.executor.shutdown();
                    // Clearing the field makes the next getExecutor call build a fresh pool.
                    ThreadPoolHelper.executor = null;
                    break;
                }
            }

            ManagedThread.sleep(100);
        }

        ThreadPoolHelper.cleanupScheduled.set(false);
    }
}
