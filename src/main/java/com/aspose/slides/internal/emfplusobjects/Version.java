package com.aspose.slides.internal.emfplusobjects;

/**
 * The 32-bit graphics version of an EMF+ metafile: a 20-bit metafile signature (0xDBC01) above a
 * 12-bit graphics version.
 */
public class Version
{
	private final int raw;

	public Version(int raw)
	{
		this.raw = raw;
	}

	/** The metafile signature, the upper 20 bits. */
	public int getValue()
	{
		return raw >>> 12;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Version && ((Version) obj).raw == raw;
	}

	@Override
	public int hashCode()
	{
		return raw;
	}

	@Override
	public String toString()
	{
		return "0x" + Integer.toHexString(raw).toUpperCase();
	}
}
