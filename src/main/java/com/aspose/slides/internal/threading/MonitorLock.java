/*
 * Gives Monitor-style enter and exit on arbitrary objects by keeping one ReentrantLock per object
 * in a static table guarded by its own monitor. enter either registers a new locked entry, or
 * blocks on the existing one and then checks it is still registered, retrying if exit removed it
 * meanwhile. exit unlocks once and removes the entry when nobody holds it or waits for it. Each
 * exit needs a matching earlier enter on the same thread.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Hashtable;
import java.util.concurrent.locks.ReentrantLock;

public class MonitorLock
{
    /**
     * Hashtable keys compare with equals and hashCode, so two equal but distinct objects share one
     * lock.
     */
    private static final Hashtable<Object, LockEntry> locks = new Hashtable<Object, LockEntry>(
        20);

    private static void throwUnsynchronized()
    {
        throw new SynchronizationLockException(
            "Object synchronization method was called from an unsynchronized block of code.");
    }

    public static void enter(Object obj)
    {
        if (obj == null)
            throw new ArgumentNullException("obj");

        try
        {
            while (true)
            {
                LockEntry lockEntry;
                synchronized (locks)
                {
                    lockEntry = locks.get(obj);
                    if (lockEntry == null)
                    {
                        ReentrantLock lock = new ReentrantLock();
                        lock.lock();
                        locks.put(obj, new LockEntry(lock));
                        return;
                    }
                }
                // Blocks outside the table monitor; holding that monitor here would keep exit from
                // ever releasing the lock.
                lockEntry.getLock().lock();
                synchronized (locks)
                {
                    // Example: thread B fetches the entry, then A's exit removes it before B is
                    // queued. B's lock() succeeds on the orphaned entry, this check fails, and B
                    // unlocks and loops. A reentrant enter by the holder passes straight through
                    // because the entry is unchanged.
                    if (locks.get(obj) == lockEntry)
                        return;
                }
                lockEntry.getLock().unlock();
            }
        }
        catch (IllegalMonitorStateException ex)
        {
            throwUnsynchronized();
        }
    }

    public static void exit(Object obj)
    {
        if (obj == null)
            throw new ArgumentNullException("obj");

        try
        {
            synchronized (locks)
            {
                if (locks.containsKey(obj))
                {
                    LockEntry lockEntry = locks.get(obj);
                    ReentrantLock lock = lockEntry.getLock();

                    if (lock.isHeldByCurrentThread())
                    {
                        lock.unlock();

                        // Removal waits until the hold count reaches zero: two enters and one exit
                        // leave the lock held and the entry kept, and the second exit removes it.
                        if (!lock.hasQueuedThreads() && !lock.isLocked())
                            locks.remove(obj);
                    }
                    else
                    {
                        throwUnsynchronized();
                    }
                }
                else
                {
                    throwUnsynchronized();
                }
            }
        }
        catch (IllegalMonitorStateException ex)
        {
            throwUnsynchronized();
        }
    }

    public static class LockEntry
    {
        private ReentrantLock lock;
        private SignalEvent event;

        private LockEntry(ReentrantLock lock)
        {
            this.lock = lock;
            this.event = new SignalEvent(false);
        }

        public ReentrantLock getLock()
        {
            return lock;
        }

        /**
         * Unlike ResetEvent.set, this wakes only one monitor waiter, though the latch is still
         * counted down.
         */
        public class SignalEvent extends ResetEvent
        {
            SignalEvent(boolean state) { super(state, 1); }

            @Override
            public boolean set()
            {
                // Hold the lock, flip the signal and notify a single waiter.
                synchronized (lock)
                {
                    signaled = true;

                    // Wake up one thread waiting on the lock first.
                    lock.notify();

                    // Release any threads waiting on the latch.
                    getLatch().countDown();
                    return true;
                }
            }
        }
    }
}
