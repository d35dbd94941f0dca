package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.NotSupportedException;

public abstract class EncoderFactory
{
	/// <summary>
	/// Factory method for encoder instance creation according to encoding type.
	/// </summary>
	public static EncoderFactory create(int encoding)
	{
		switch (encoding)
		{
		case 1:
			return new BinaryEncoder();
		case 0:
			return new AsciiEncoder();
		case 2:
			return new HexEncoder();
		default:
			throw new  NotSupportedException();
		}
	}
	
	/// <summary>
	/// Encode font data.
	/// </summary>
    public abstract FontProgram encode(FontInfo font);
}
