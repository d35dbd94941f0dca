package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.cff.FontFileSource;
import com.aspose.slides.internal.cff.FontFinder;
import com.aspose.slides.internal.cff.RawTableData;
import com.aspose.slides.internal.cff.TableData;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.drawing.FontDefaults;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonts3.FontFileLoader;
import com.aspose.slides.internal.gdi.GdiTypes.LogFont;
import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Represents a font cache which maintains loading of font faces for further reuses.
*/
public class FontCache
{
	/** 
	 An application default font.
	*/
	private static FontFileLoader defaultFace = new FontFileLoader();

	/** 
	 Represents cache of font faces, connecting them to their unique file paths/
	*/
	private static Dictionary<String, FontFileLoader> faceCache = new Dictionary<String, FontFileLoader>();

	/** 
	 Represents flags that show our collection contains font face.
	*/
	private static List<String> loadedNames = new List<String>();

	/** 
	 Creates a new font object using a specified family name.
	 
	 @param familyName A name of the font family
	 @param fontStyle One of the values represented by the FontStyle enumeration
	 @return A new font object, or the default font when the face cannot be resolved.
	*/
	public static AnyElementData createFont(String familyName, float pointSize, int fontStyle)
	{
		// A flags value of 0 is passed through, so this overload differs from createFontWithFlags
		// only in that value.
		return createFontWithFlags(familyName, pointSize, fontStyle, 0);
	}

	/** 
	 Creates a new font object using a specified family name.
	 
	 @param familyName A name of the font family
	 @param fontStyle One of the values represented by the FontStyle enumeration
	 @return A new font object, or the default font when the face cannot be resolved.
	*/
	public static AnyElementData createFontWithFlags(String familyName, float pointSize, int fontStyle, int options)
	{
		// Family name and style both go into the lookup, and the third argument is always null
		// here.
		FontEntry fontEntry = FontFinder.getInstance().findFont(familyName, fontStyle, null);
		FontSource face = resolveFace(fontEntry);
		if (face != null)
		{
			// A face lacking the requested style switches to its fallback face, but the requested
			// style is still passed to the font object.
			if (face.isStyleAvailable(fontStyle))
			{
				return new AnyElementData(face, pointSize, fontStyle, options);
			}
			else
			{
				return new AnyElementData(face.getFallback(), pointSize, fontStyle, options);
			}
		}
		else
		{
			// resolveFace returns null only after an ArgumentException, so failed resolution
			// yields the shared default font instead of an exception.
			return FontDefaults.getDefaultFont();
		}
	}

	/** 
	 Finds a face by typeface name and loads its data, caching for its future reuses.
	 
	 @param fontEntry A font face description.
	 @return A font source with specified face and face's data.
	*/
	private static FontSource resolveFace(FontEntry fontEntry)
	{
		try
		{
			String fontName = StringUtil.valueOf(fontEntry.getName());
			FontFileLoader fontReader;
			// A reader is looked up by the entry's file path. Without a cached reader, the entry
			// shares the single default loader.
			if (faceCache.containsKey(fontEntry.getFilePath()))
			{
				fontReader = faceCache.get_Item(fontEntry.getFilePath());
			}
			else
			{
				fontReader = defaultFace;
			}

			// Loading is keyed by font name, not path, so each name is loaded at most once until
			// clearCache. A name already marked is reused even if its path differs.
			if (!loadedNames.containsItem(fontName) && fontEntry.getSource().hasData())
			{
				TableData tableData = fontEntry.getSource();

				// try to get file source from font entry
				FontFileSource fontFile = TypeHelper.asType(tableData, FontFileSource.class);
				if (fontFile != null)
				{
					//Save font readers for further font usings
					if (faceCache.containsKey(fontFile.getFilePath()))
					{
						fontReader = faceCache.get_Item(fontFile.getFilePath());
					}
					else
					{
						fontReader = new FontFileLoader();
						fontReader.loadFromFile(fontFile.getFilePath());
						faceCache.addItem(fontFile.getFilePath(), fontReader);
					}
				}
				else
				{
					RawTableData tableFile = TypeHelper.asType(tableData, RawTableData.class);
					if (tableFile != null)
					{
						byte[] data = tableFile.getData();
						// Raw table bytes are copied into pointer memory and loaded into the
						// current reader. That is the default loader unless a cached reader was
						// found by path.
						IntPtr pData = PointerAccess.allocate(data.length);
						PointerAccess.writeBytes(data, 0, pData, data.length);
						fontReader.loadFromPointer(pData, data.length);
						PointerAccess.flush(pData);
					}
				}

				// The name is marked only after loading returns. An ArgumentException thrown
				// before this leaves it unmarked, so a later call tries again.
				loadedNames.addItem(fontName);
			}

			return new FontSource(fontEntry.getFace(), fontReader);
		}
		catch (ArgumentException e)
		{

		}
		// The swallowed ArgumentException ends here. Callers treat null as "use a default".
		return null;
	}

	public static FontEntry wrapDescriptor(LogFont fontRequest)
	{
		return FontResolver.findFontForRequest(fontRequest);
	}

	/** 
	 Clears existing font cache, including additional data.
	*/
	public static void clearCache()
	{
		// The default loader is replaced, not left disposed, so later lookups still have a reader
		// to fall back on.
		defaultFace.dispose();
		defaultFace = new FontFileLoader();

		Dictionary.ValueCollection.Enumerator<String, FontFileLoader> enumerator = faceCache.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().dispose();
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable.
			if (TypeHelper.isType(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		// Both collections are cleared together, so no name stays marked as loaded once its reader
		// is gone.
		faceCache.clear();
		loadedNames.clear();
	}

	/** 
	 Gets font style from font descriptor
	 
	 @param descriptor A descriptor for requested font
	 @return Font style
	*/
	public static int descriptorFlags(LogFont descriptor)
	{
		// Bit 1 is bold, 2 italic, 4 underline and 8 strikeout. Byte fields count as set when
		// nonzero. For example, weight 700 with italic gives 3, and weight 599 is not bold.
		int style = 0;
		if ((descriptor.italic & 0xFF) != 0)
		{
			style |= 2;
		}
		if ((descriptor.strikeOut & 0xFF) != 0)
		{
			style |= 8;
		}
		if ((descriptor.underline & 0xFF) != 0)
		{
			style |= 4;
		}
		if (descriptor.weight >= 600)
		{
			style |= 1;
		}

		return style;
	}

	public static AnyElementData createFromDescriptor(LogFont descriptor)
	{
		int flags = descriptorFlags(descriptor);
		FontEntry fentry = FontResolver.findFontForRequest(descriptor);
		FontSource face = resolveFace(fentry);
		if (face == null)
		{
			return FontDefaults.getDefaultFont();
		}
		AnyElementData font;

		float size;
		// A positive height is a cell height and is scaled by em/(ascent+descent). For example, 20
		// * 2048 / 2400 = 17.07 gives 17. A negative height is used as its absolute value, so -12
		// gives 12, and 0 gives 16.
		if (descriptor.height > 0)
		{
			// Half-even rounding sends an exact 16.5 to 16 and 17.5 to 18.
			size = (float)MathUtil.roundHalfEven((float)descriptor.height * face.getEmHeight(flags)
					/ (face.getCellAscent(flags) + face.getCellDescent(flags)));
		}
		else if (descriptor.height < 0)
		{
			size = MathUtil.abs(descriptor.height);
		}
		else // size == 0
		{
			size = 16;
		}

		if (face.isStyleAvailable(flags))
		{
			font = new AnyElementData(face, size, flags, 0, descriptor.charSet);
		}
		else
		{
			font = new AnyElementData(face.getFallback(), size, flags, 0, descriptor.charSet);
		}

		return font;
	}
}
