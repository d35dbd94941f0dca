package com.aspose.slides.internal.opentype;

/**
 * The name-table platform whose names this system shows: Macintosh (1) on macOS, else Windows (3).
 */
public final class PlatformInfo
{
	private static final PlatformInfo current = new PlatformInfo(com.aspose.slides.internal.platform.PlatformInfo.isMacOs ? 1 : 3);
	private final int platformId;

	private PlatformInfo(int platformId)
	{
		this.platformId = platformId;
	}

	public static PlatformInfo getCurrent()
	{
		return current;
	}

	public int getPlatformId()
	{
		return platformId;
	}
}
