/*
 * Builds font instances either from a family name and style or from a request record, and loads
 * the font data behind the chosen face. Name lookups go through the catalog, and
 * `createFontWithIndex` also tries the master table's fallback. Requests go through
 * `FontNameResolver`, and every path hands its face to `loadFontFile`. The static loader map and
 * registered-name list are shared by all callers without locking. When the source lacks the
 * requested style, its fallback source is used instead. When loading returns null, a default
 * source is used.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.charstring2.FontOutlineConverter;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.fontengine.FontInstance;
import com.aspose.slides.internal.fontengine.FontSource;
import com.aspose.slides.internal.fontengine.NativeFonts;
import com.aspose.slides.internal.fontrequest.FontRequests.Request;
import com.aspose.slides.internal.fonts3.FontFileLoader;
import com.aspose.slides.internal.fonttable.FileFontSource;
import com.aspose.slides.internal.fonttable.FontCatalog;
import com.aspose.slides.internal.fonttable.FontFace;
import com.aspose.slides.internal.fonttable.FontFaceSource;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.fonttable.MemoryFontSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.NativeMemory;
import com.aspose.slides.ms.System.StringUtil;

public class FontFactory
{
	/**
	 * Shared loader that stands in for any face whose file has no cached loader of its own.
	 */
	private static FontFileLoader defaultFontData = new FontFileLoader();
	/**
	 * Loaders keyed by font file path, so a file that loaded once is reused rather than read
	 * again.
	 */
	private static Dictionary<String, FontFileLoader> fontDataCache = new Dictionary<String, FontFileLoader>();
	/**
	 * Face names already processed. A name found here skips all loading on later calls, and the
	 * name is added even when the load stored no loader.
	 */
	private static List<String> registeredFontNames = new List<String>(); 

	public static FontInstance createFont(String fontName, float emSize, int style)
	{
		return createFontWithIndex(fontName, emSize, style, 0);
	}

	public static FontInstance createFontWithIndex(String fontName, float emSize, int style, int charset)
	{
		FontCatalog fontFamilyManager = FontCatalog.getInstance();
		FontFace fontName2 = fontFamilyManager.findFace(fontName, style);
		if (fontName2 == null)
		{
			fontName2 = FontTable.getInstance().findFaceOrFallback(fontName, style, null);
		}
		FontSource fontSource = loadFontFile(fontName2);
		if (fontSource != null)
		{
			return fontSource.hasFace(style) ? (new FontInstance(fontSource, emSize, style, charset)) : (new FontInstance(
					fontSource.getFallbackSource(), emSize, style, charset));
		}
		else
		{
			// The default source receives the size scaled by 72/96, so 16 becomes 12. The style
			// and charset are not passed on.
			return new FontInstance(NativeFonts.getInstance().getDefaultSource(), emSize / 96f * 72f);
		}
	}

	private static FontSource loadFontFile(FontFace fontData)
	{
		try
		{
			FontFileLoader source = null;
			String fontKey = StringUtil.valueOf(fontData.getName());
			// A cached loader is found here by the face's file name, but stored below under the
			// source path. When neither lookup hits, the shared default loader is used.
			if (fontDataCache.containsKey(fontData.getFileName()))
			{
				source = fontDataCache.get_Item(fontData.getFileName());
			}
			else
			{
				source = defaultFontData;
			}
			// each loadable font is registered only once
			if (!registeredFontNames.containsItem(fontKey))
			{
				if (fontData.getSource().isLoadable())
				{
					FontFaceSource ffs = fontData.getSource();
					FileFontSource ffs1 = TypeHelper.cast(ffs, FileFontSource.class);
					if (ffs1 != null)
					{
						if (fontDataCache.containsKey(ffs1.getPath()))
						{
							source = fontDataCache.get_Item(ffs1.getPath());
						}
						else
						{
							try
							{
								source = new FontFileLoader();
								// If this throws `FileNotFoundException`, the catch reads the file
								// into memory by hand and tries the byte path instead.
								source.loadFromFile(ffs1.getPath());

								fontDataCache.addItem(ffs1.getPath(), source);
							}
							catch (FileNotFoundException ex)
							{
								if (PathUtil.fileExists(ffs1.getPath()))
								{
									FileStream fs = PathUtil.openStream(ffs1.getPath());
									byte[] bytes = null;
									try
									{
										int count = (int) fs.getLength();
										bytes = new byte[count];
										fs.read(bytes, 0, count);

										fs.close();
									}
									finally
									{
										if (fs != null)
										{
											fs.dispose();
										}
									}

									// The first four bytes are the format tag. Only the tag
									// checked below leads to a load and a cache entry; any other
									// tag leaves this loader unloaded and uncached.
									String version = Encoding.getAscii().getString(bytes, 0, 4);
									// OpenType fonts with CFF outlines are converted before loading
									if ("OTTO".equals(version))
									{
										bytes = FontOutlineConverter.convertTrueTypeBytes(bytes);

										try
										{
											Segment seg = Segment.of(bytes);
											// The segment is released right after the loader has
											// read from it.
											source.loadFromPointer(seg.toSynchronized(), bytes.length);
											seg.release();

											fontDataCache.addItem(ffs1.getPath(), source);
										}
										catch (FileNotFoundException ignored)
										{
											// the converted font is left unloaded
										}
									}
								}
							}
						}
					}
					else
					{
						MemoryFontSource ffs2 = TypeHelper.cast(ffs, MemoryFontSource.class);
						if (ffs2 != null)
						{
							// Memory-backed fonts are copied into native memory and loaded into
							// whichever loader was picked above, which may be the shared default
							// one. Nothing is added to the path cache.
							byte[] bytes = ffs2.getBytes();

							NativeMemory pointer = PointerAccess.allocate(bytes.length);
							PointerAccess.writeBytes(bytes, 0, pointer, bytes.length);
							source.loadFromPointer(pointer, bytes.length);

							PointerAccess.flush(pointer);
						}
					}

					registeredFontNames.addItem(fontKey);
				}
			}

			// An `ArgumentException` from any lookup or load above turns into a null result, and
			// the callers replace that with a default source.
			return new FontSource(fontData.getDescriptor(), source);
		}
		catch (ArgumentException ex)
		{
			return null;
		}
	}

	public static FontFace resolveFont(Request request)
	{
		return FontNameResolver.resolveFontRequest(request);
	}

	public static int computeFontFlags(Request request)
	{
		int fontFlags = 0;
		// Flag bits: italic sets 2, underline sets 8, fixed pitch sets 4, and a weight of 600 or
		// more sets 1. For example, an italic request of weight 700 gives 3.
		if ((request.italic & 0xFF) != 0)
		{
			fontFlags |= 2;
		}
		if ((request.underline & 0xFF) != 0)
		{
			fontFlags |= 8;
		}
		if ((request.fixedPitch & 0xFF) != 0)
		{
			fontFlags |= 4;
		}
		if (request.weight >= 600)
		{
			fontFlags |= 1;
		}
		return fontFlags;
	}

	public static FontInstance createFontForRequest(Request fontRequest)
	{
		int flags = computeFontFlags(fontRequest);

		FontFace fface = FontNameResolver.resolveFontRequest(fontRequest);
		FontSource fontData = loadFontFile(fface);

		if (fontData == null)
			fontData = FontSource.createDefault();

		float emSize;
		// A positive height is scaled by the ratio of advance units to em units, taken from the
		// face when there is one. For example, height 12 with 2400 and 2000 gives 14.4. A negative
		// height is used as the size directly, and zero gives 16.
		if (fontRequest.height > 0)
		{
			int m = fontData.getAdvanceUnits(flags);
			int n = fontData.getEmUnits(flags);
			if (fface != null)
			{
				m = fface.getAdvanceUnits();
				n = fface.getEmUnits();
			}

			emSize = (float) (fontRequest.height * m) / n;
		}
		else if (fontRequest.height < 0)
			emSize = MathUtil.abs(fontRequest.height);
		else
			emSize = 16;

		if (fontData.hasFace(flags))
		{
			return new FontInstance(fontData, emSize, flags, 0, fontRequest.charset);
		}
		else
		{
			return new FontInstance(fontData.getFallbackSource(), emSize, flags, 0, fontRequest.charset);
		}
	}

	public static FontInstance createNamedFont(String name, float emSize, int flags, int charset)
	{
		FontCatalog fontFamilyManager = FontCatalog.getInstance();
		FontFace fontName2 = fontFamilyManager.findFace(name, flags);
		// Unlike `createFontWithIndex`, a name missing from the catalog skips the table fallback
		// and goes straight to the default source.
		FontSource fontSource = fontName2 != null ? loadFontFile(fontName2) : null;
		if (fontSource != null)
		{
			return fontSource.hasFace(flags) ? new FontInstance(fontSource, emSize, flags, charset)
					: new FontInstance(fontSource.getFallbackSource(), emSize, flags, charset);
		}
		else
		{
			return new FontInstance(NativeFonts.getInstance().getDefaultSource(), emSize / 96f * 72f);
		}
	}
}
