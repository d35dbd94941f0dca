package com.aspose.slides.internal.opentype;

/**
 * How font reading treats a file it cannot parse: mode 1 skips it, any other mode throws.
 */
public final class ExceptionSettings
{
	private static final ExceptionSettings instance = new ExceptionSettings();
	private int exceptionMode = 1;

	private ExceptionSettings()
	{
	}

	public static ExceptionSettings getInstance()
	{
		return instance;
	}

	public int getExceptionMode()
	{
		return exceptionMode;
	}

	public void setExceptionMode(int value)
	{
		exceptionMode = value;
	}
}
