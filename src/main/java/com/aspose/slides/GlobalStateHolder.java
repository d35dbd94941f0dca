/*
 * Static holder for a version number, an initialized flag, a settable counter and a lock object
 * that is created once at class load and read within the package.
 */
package com.aspose.slides;

/**
 * The helper class for holding global state
 */
public class GlobalStateHolder {
	static int version = 1;
	static boolean initialized = false;
	private static long counter = 0;
	private static Object lock;

	static {
		setLock(new Object());
	}
	
	public static long getCounter() {
		return counter;
	}
	
	public static void setCounter(long value) {
		counter = value;
	}
	private static void setLock(Object value)
	{
		lock = value;
	}
	static Object getLock() {
		return lock;
	}
}
