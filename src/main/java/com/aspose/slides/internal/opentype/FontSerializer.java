/*
 * Chooses a concrete serializer from the runtime type of a font program and gives it the program
 * and the byte source before returning it. Callers then call save on the returned serializer.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;

public abstract class FontSerializer
{
	protected FontProgram program;
	protected ByteSource fontClass;

	public static FontSerializer create(FontProgram source, ByteSource fontings)
	{
		FontSerializer serializer;

		// The type checks run in this order and the first match wins, so a source matching several
		// types gets the earliest serializer. Any other type raises FontSaveException.
		if (TypeHelper.isInstance(source, FontWrapper.class))
		{
			serializer = new Type1Serializer();
		}
		else if (TypeHelper.isInstance(source, CffFont.class))
		{
			serializer = new TrueTypeWriter();
		}
		else if (TypeHelper.isInstance(source, TrueTypeFont.class))
		{
			serializer = new Type1FontSubsetter();
		}
		else if (TypeHelper.isInstance(source, GlyphSource.class))
		{
			serializer = new OpenTypeSerializer();
		}
		else
		{
			throw new FontSaveException("Font saving error. Saving of requested font type is not supported.");
		}

		serializer.program = source;
		serializer.fontClass = fontings;

		return serializer;
	}

	public abstract void save();
}
