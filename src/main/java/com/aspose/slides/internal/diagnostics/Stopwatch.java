/*
 * Measures elapsed time in DateTime ticks, summing the spans between each start and the following
 * stop so that a paused stopwatch resumes from its total.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TimeSpan;

public class Stopwatch
{

	public static Stopwatch create()
	{
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start();
		return stopwatch;
	}

	public static long nowTicks()
	{
		return DateTime.now().getTicks();
	}

	private long elapsedTicks = 0;
	private long startTicks = 0;

	private boolean running = false;

	public final void stop()
	{
		if (!running)
			return;

		elapsedTicks += nowTicks() - startTicks;
		running = false;
	}

	public final TimeSpan getElapsed()
	{
		return TimeSpan.fromTicks(getElapsedTicks());
	}

	public final long getElapsedMilliseconds()
	{
		return (long) getElapsed().totalMilliseconds();
	}

	public final long getElapsedTicks()
	{
		// While running, adds the open span to the closed ones: elapsedTicks 50, started at 1000
		// and now 1030 gives 80.
		return running ? nowTicks() - startTicks + elapsedTicks : elapsedTicks;
	}

	public final void start()
	{
		if (running)
			return;

		startTicks = nowTicks();
		running = true;
	}
}
