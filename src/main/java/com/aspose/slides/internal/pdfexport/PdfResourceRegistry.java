/*
 * Collects the fonts, patterns, extended graphics states and image XObjects a PDF uses, creating
 * each on first request and reusing it on matching later requests. Each kind lives in its own
 * sorted list, and the type ids 1 to 4 select the list, its dictionary name and its short code.
 * Output happens in two passes: writeResourceDictionary writes the name-to-reference entries and
 * writeAllResources writes the objects themselves. Both passes use the order Font, Pattern,
 * ExtGState, XObject.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.imageops.ImageOptions;
import com.aspose.slides.internal.imagecodec.ImageTransform;
import com.aspose.slides.internal.pattern.AbstractPattern;
import com.aspose.slides.internal.pattern.ExtGraphicsState;
import com.aspose.slides.internal.pattern.PatternCache;
import com.aspose.slides.internal.pdffont.PdfFont;
import com.aspose.slides.internal.rendering.FontInfo;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.KeyedSortedList;
import com.aspose.slides.internal.xobject.ImageXObject;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class PdfResourceRegistry
{
	/**
	 * A static map from type id to dictionary name and code, filled once in the static initializer
	 * for ids 1 to 4.
	 */
	private static final Dictionary<Integer,ResourceType> resourceTypes = new Dictionary<Integer,ResourceType>();

	private final PdfExportContext context;
	private final SortedList<String, PdfFont> fonts = new KeyedSortedList<String, PdfFont>();
	private final SortedList<String, AbstractPattern> patterns = new KeyedSortedList<String, AbstractPattern>();
	private final SortedList<String, ExtGraphicsState> extGStates = new KeyedSortedList<String, ExtGraphicsState>();
	/**
	 * Keyed by the combined hash of the image bytes, transform and options; the other three lists
	 * use string keys.
	 */
	private final SortedList<Integer, ImageXObject> xObjects = new SortedList<Integer, ImageXObject>();

	private final PatternCache patternCache;

	/**
	 * Copies the items into a new list, so callers never iterate the registry's own lists. The
	 * enumerator is disposed in finally when it supports disposal.
	 */
	private <TValue extends PdfObject> IGenericList<PdfObject> copyToList(IGenericList<TValue> source)
	{
		List result = new List(source.size());
		IGenericEnumerator enumerator = source.iterator();

		try
		{
			while (enumerator.hasNext())
			{
				PdfObject item = (PdfObject)enumerator.next();
				result.addItem(item);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		return result;
	}

	/**
	 * For example, name "Body", id 7 and kind 3 give "Body-7-3", so the same font asked for with a
	 * different kind gets its own entry.
	 */
	private static String buildKey(String name, int id, int kind)
	{
		return StringUtil.format("{0}-{1}-{2}", name, id, kind);
	}

	/**
	 * A type with no resources writes nothing, not even an empty dictionary. Otherwise it writes
	 * the type name, such as /Font, followed by a dictionary with one resource-name-to-reference
	 * entry per resource.
	 */
	private void writeResourceType(int typeId, PdfWriter writer)
	{
		IGenericList resources = this.getResources(typeId);
		if (resources.size() != 0)
		{
			writer.writeFormat("/{0}", getResourceTypeName(typeId));
			writer.beginDictionary();
			IGenericEnumerator enumerator = resources.iterator();

			try
			{
				while (enumerator.hasNext())
				{
					PdfObject resource = (PdfObject)enumerator.next();
					writer.writeEntry(StringUtil.format("/{0}", resource.getResourceName()), resource.getReference());
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

			writer.endDictionary();
		}
	}

	private static <TValue extends PdfObject> void writeAll(IGenericList<TValue> resources, PdfWriter writer)
	{
		if (resources.size() != 0)
		{
			IGenericEnumerator enumerator = resources.iterator();

			try
			{
				while (enumerator.hasNext())
				{
					PdfObject resource = (PdfObject)enumerator.next();
					resource.write(writer);
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

		}
	}



	public static String getResourceTypeName(int typeId)
	{
		return resourceTypes.get_Item(typeId).name;
	}

	public static String getResourceCode(int typeId)
	{
		return resourceTypes.get_Item(typeId).code;
	}

	/**
	 * Ids outside 1 to 4 throw InvalidOperationException. Each call builds a new copy, so
	 * getResourceCount also copies just to count.
	 */
	private IGenericList<PdfObject> getResources(int typeId)
	{
		SortedList resources;
		switch (typeId)
		{
			case 1:
				resources = fonts;
				break;
			case 2:
				resources = patterns;
				break;
			case 3:
				resources = extGStates;
				break;
			case 4:
				resources = xObjects;
				break;
			default:
				throw new InvalidOperationException("Unknown resource type.");
		}
		return copyToList(resources.getValues());
	}

	public final int getResourceCount(int typeId)
	{
		return getResources(typeId).size();
	}

	/**
	 * Kind is 0 for a built-in symbolic typeface, 1 for any other built-in typeface, 2 for a
	 * typeface that is not built in when flag is true, and 3 otherwise. The key holds name, id and
	 * kind but not mode, so a later call that differs only in mode returns the font made by the
	 * first call.
	 */
	public final PdfFont getOrCreateFont(FontInfo font, boolean flag, int mode)
	{
		int kind;
		if (font.getTypeface().isBuiltIn())
		{
			if (font.getTypeface().isSymbolic())
			{
				kind = 0;
			}
			else
			{
				kind = 1;
			}
		}
		else if (flag)
		{
			kind = 2;
		}
		else
		{
			kind = 3;
		}

		String key = buildKey(font.getName(), font.getId(), kind);
		PdfFont[] found = new PdfFont[]{null};
		boolean notFound = !fonts.tryGetValue(key, found);
		PdfFont pdfFont = found[0];
		if (notFound)
		{
			pdfFont = PdfFont.create(context, font.getId(), font.getTypeface(), kind, mode);
			fonts.set_Item(key, pdfFont);
		}

		return pdfFont;
	}

	/**
	 * The form's fonts (AcroForm.addFont): a regular face of the named family.
	 */
	public final PdfFont getPdfFont(FontSpec font, boolean flag, int mode)
	{
		return getOrCreateFont(new FontInfo(font.getName(), 0, FontTable.getInstance().findFont(font.getName(), 0)), flag, mode);
	}

	/**
	 * Fills that PatternCache supports are reused for each pair of fill and matrix; any other fill
	 * creates and lists a new pattern on every call.
	 */
	public final AbstractPattern getOrCreatePattern(Brush fill, PdfMatrix fillContext)
	{
		AbstractPattern pattern;
		if (PatternCache.isSupported(fill))
		{
			if (!patternCache.contains(fill, fillContext))
			{
				pattern = AbstractPattern.create(fill, context);
				patterns.set_Item(pattern.getResourceName(), pattern);
				patternCache.add(fill, pattern, fillContext);
			}
			else
			{
				pattern = patternCache.get(fill, fillContext);
			}
		}
		else
		{
			pattern = AbstractPattern.create(fill, context);
			patterns.set_Item(pattern.getResourceName(), pattern);
		}

		return pattern;
	}

	/**
	 * The hash is looked up in, and stored into, the registry returned by the context. The result
	 * is then also put into this registry's list under the same hash, whether it was found or
	 * newly created.
	 */
	public final ImageXObject getOrCreateXObject(byte[] data, ImageTransform transform, ImageOptions imageOptions)
	{
		int hash = ImageTransform.computeCombinedHash(data, transform, imageOptions);
		ImageXObject[] found = new ImageXObject[]{null};
		boolean notFound = !context.getResourceRegistry().xObjects.tryGetValue(hash, found);
		ImageXObject xObject = found[0];
		if (notFound)
		{
			xObject = new ImageXObject(context, data, transform, imageOptions);
			context.getResourceRegistry().xObjects.set_Item(hash, xObject);
		}

		this.xObjects.set_Item(hash, xObject);
		return xObject;
	}

	/**
	 * Only the pattern cache is emptied. Patterns already listed stay and are still written, while
	 * later requests for a fill seen before create new patterns.
	 */
	public final void clearCaches()
	{
		patternCache.clear();
	}

	public final void writeResourceDictionary(PdfWriter writer)
	{
		writeResourceType(1, writer);
		writeResourceType(2, writer);
		writeResourceType(3, writer);
		writeResourceType(4, writer);
	}

	static
	{
		resourceTypes.addItem(Integer.valueOf(1), new ResourceType("Font", "F"));
		resourceTypes.addItem(Integer.valueOf(2), new ResourceType("Pattern", "P"));
		resourceTypes.addItem(Integer.valueOf(3), new ResourceType("ExtGState", "GS"));
		resourceTypes.addItem(Integer.valueOf(4), new ResourceType("XObject", "X"));
	}

	public PdfResourceRegistry(PdfExportContext registry)
	{
		patternCache = new PatternCache();
		this.context = registry;
	}



	/**
	 * Each call creates and lists a new state; nothing is reused.
	 */
	public final ExtGraphicsState createExtGState()
	{
		ExtGraphicsState state = new ExtGraphicsState(context);
		extGStates.set_Item(state.getResourceName(), state);
		return state;
	}

	public final void writeAllResources(PdfWriter writer)
	{
		writeAll(fonts.getValues(), writer);
		writeAll(patterns.getValues(), writer);
		writeAll(extGStates.getValues(), writer);
		writeAll(xObjects.getValues(), writer);
	}
}
