package com.aspose.slides.internal.cff;

/**
 * One language's name as the Macintosh and the Windows name records give it (LayoutEngineBase.getNameRecords).
 */
public class FontNameRecord
{
	private final String macName;
	private final String windowsName;

	public FontNameRecord(String macName, String windowsName)
	{
		this.macName = macName;
		this.windowsName = windowsName;
	}

	public final String getMacName()
	{
		return macName;
	}

	public final String getWindowsName()
	{
		return windowsName;
	}
}
