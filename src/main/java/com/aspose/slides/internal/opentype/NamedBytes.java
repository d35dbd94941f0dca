/*
 * Pairs a name with a byte array; setData keeps the array reference it is given.
 */
package com.aspose.slides.internal.opentype;

public class NamedBytes
{
	private String name;
	private byte[] data;
	
	NamedBytes()
	{
	}
	
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	
	public final void setData(byte[] value)
	{
		data = value;
	}
	public final byte[] getData()
	{
		return data;
	}
}
