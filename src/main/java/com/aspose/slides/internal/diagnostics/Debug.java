/*
 * Static debugging helpers: assertion checks that act only when the JVM runs with assertions
 * enabled, and message logging that goes to Log2.debug, with failFormat formatting its arguments
 * through an ArgumentFormatter.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.logging.Log2;

public class Debug
{
	private static boolean enabled = true;

	public static void fail(String message)
	{
		assert false : message;
	}

	public static void failFormat(String format, Object... args)
	{
		// Logs instead of asserting, so it does not stop execution even when assertions are
		// enabled.
		Log2.debugFormatted(logger, format, args);
	}

	public static void assertTrue(boolean condition)
	{
		assert (condition);
	}

	public static void assertTrue(boolean condition, String message)
	{
		assertTrueWithMessage(condition, message);
	}

	public static void assertTrueWithMessage(boolean condition, String message)
	{
		assert (condition) : message;
	}

	public static enum DebugLevel
	{
		None,
		Message,
		Full
	}

	public static void logMessage(String message)
	{
		Log2.debug(message);
	}

	public static void logInfo(String format)
	{
		Debug.logMessage(format);
	}

	public static void logWarning(String format)
	{
		Debug.logMessage(format);
	}

	private static int failureCount = 0;
	private static int warningCount = 0;

	private static DebugLevel level = DebugLevel.Full;

	/**
	 * Passed to Log2.debugFormatted as the formatter used by failFormat.
	 */
	private static final Log2.MessageFormatter logger = new ArgumentFormatter();
}
