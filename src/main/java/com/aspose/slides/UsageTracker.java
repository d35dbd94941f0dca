/*
 * Accumulates byte and character usage in a process-wide singleton and, once enough has built up
 * or enough time has passed, starts a FlushThread that asks ParagraphCounter to flush. Each
 * counter has its own lock and the last flush time a third; the drain methods read and zero a
 * counter in one locked step. Nothing is counted while ParagraphCounter.getCount() is zero.
 */
package com.aspose.slides;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UsageTracker
{
	private static UsageTracker instance = new UsageTracker();
	private double pendingBytes = 0;
	private long pendingChars = 0;
	private Lock charLock = new ReentrantLock();
	private Lock bytesLock = new ReentrantLock();
	/**
	 * Starts at 0, so the first call that reaches the flush check sees far more than 12 hours
	 * elapsed and flushes at once.
	 */
	private long lastFlushTime = 0;
	private Lock timeLock = new ReentrantLock();
	private final double bytesThreshold = 100;
	private final long charsThreshold = 30;
	private final long minFlushIntervalMs = 5000; // 5 seconds
	private final long maxFlushIntervalMs = 12L * 60L * 60L * 1000L; // 12 hours 
	long pendingMarker = -1;
	int flushCount = 0;
	Lock flushLock = new ReentrantLock();
	long startTime = -1;
	Lock countLock = new ReentrantLock();

	private UsageTracker()
	{
		
	}
	
	public static UsageTracker getInstance()
	{
		return instance;
	}

	private void setLastFlushTime(long time)
	{
		timeLock.lock();
        try
        {
			lastFlushTime = time;
        }
        finally
        {
            timeLock.unlock();
        }	
	}

	private long getLastFlushTime()
	{
        timeLock.lock();
        try
        {
            long rv = lastFlushTime;
            return rv;
        }
        finally { timeLock.unlock(); }
	}
	
	void addBytes(double bytes)
	{
		addBytesMaybeFlush(bytes, true);
	}

	void addBytesMaybeFlush(double bytes, boolean flush)
	{
		// Input arriving while the count is zero is dropped, not kept for later.
		if (ParagraphCounter.getCount() == 0) 
			return;
 
        double totalMB = 0;
		
        bytesLock.lock();
        try
        {
            pendingBytes += bytes;
			totalMB = pendingBytes;
        }
        finally
        {
            bytesLock.unlock();
        }

		if (flush)
		{
			boolean exceedLimitByTime = false;
			boolean exceedLimitBySize = false;                
	
			long t = System.currentTimeMillis() - getLastFlushTime();

			if (t > maxFlushIntervalMs)
				exceedLimitByTime = true;

			// A flush starts after more than 12 hours, or after more than 5 seconds with a total
			// above 100; at 6 seconds with 101 pending it flushes, at 3 seconds with 500 pending
			// it waits.
			if (t > minFlushIntervalMs)
			{
				if (totalMB > bytesThreshold)
					exceedLimitBySize = true;
			}

			if (exceedLimitByTime || exceedLimitBySize)
			{
				(new FlushThread()).start();
				// Calls made after this reset see too short an interval for a size-based flush for
				// the next 5 seconds.
				setLastFlushTime(System.currentTimeMillis());
			}                
        }
	}

	void addChars(long chars)
	{
		addCharsMaybeFlush(chars, true);
	}

	
	void addCharsMaybeFlush(long chars, boolean flush)
	{
		if (ParagraphCounter.getCount() == 0)
			return;
		
		long total = 0;

        charLock.lock();
        try
        {
            pendingChars += chars;
            total = pendingChars;
        }
        finally
        {
            charLock.unlock();
        }

		if (flush)
		{
			boolean exceedLimitByTime = false;
			boolean exceedLimitBySize = false;               
			
			// Limit by time and size
			long t = System.currentTimeMillis() - getLastFlushTime();

			if (t > maxFlushIntervalMs)
				exceedLimitByTime = true;

			// Same rule with a threshold of 30: 31 characters pending after 6 seconds triggers a
			// flush.
			if (t > minFlushIntervalMs)
			{
				if (total > charsThreshold)
					exceedLimitBySize = true;
			}

			if (exceedLimitByTime || exceedLimitBySize)
			{                    
				(new FlushThread()).start();
				setLastFlushTime(System.currentTimeMillis());
            }
        }
	}

	long drainPendingChars()
	{
		long res;

        charLock.lock();
        try
        {
			res = pendingChars;
			// Reading and zeroing under one lock means characters added concurrently land either
			// in this result or in the next.
			pendingChars = 0;
        }
        finally
        {
           charLock.unlock();
        }

		return res;
	}
	
	double drainPendingBytes()
    {
        double res;          

		bytesLock.lock();
        try
        {
			res = pendingBytes;
			pendingBytes = 0;
        }
        finally
        {
			bytesLock.unlock();
        }
          
		return res;
	}
	
	/**
	 * Runs the flush on its own thread so addBytes and addChars return without waiting for it.
	 */
	public class FlushThread extends Thread
	{
		private FlushThread() {}

		@Override
        public void run()
		{
			ParagraphCounter instance = ParagraphCounter.getInstance();

			if (instance == null) 
				return; 

			instance.flush();
		}
	}
}
