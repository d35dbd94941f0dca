/*
 * Lists window states with integer codes, each constant registering itself in a lazily built code
 * map.
 */
package com.aspose.slides.internal.diagnostics;

public enum WindowState
{
	Hidden(1),
	Maximized(3),
	Minimized(2),
	Normal(0);

	private static java.util.HashMap<Integer, WindowState> codeMap;

	/**
	 * Created on demand since enum constants are built before static field initializers run.
	 */
	private static synchronized java.util.HashMap<Integer, WindowState> getCodeMap()
	{
		if (codeMap == null)
		{
			codeMap = new java.util.HashMap<Integer, WindowState>();
		}
		return codeMap;
	}

	private int code;

	WindowState(int code)
	{
		this.code = code;
		getCodeMap().put(code, this);
	}
}
