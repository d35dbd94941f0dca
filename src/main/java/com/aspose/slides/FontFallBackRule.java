package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 Represents the font FallBack rule. */
public class FontFallBackRule implements IFontFallBackRule
{
	/**
	 * Range bounds are compared as unsigned 32-bit values, so only the low 32 bits take part in
	 * validation and change checks.
	 */
	private long rangeStart = 0;
	private long rangeEnd = 0;
	private long order = 0;
	private List<FontRuleKey> fallBackFonts = null;
	private List<FontFallBackRulesCollection> collections = new List<FontFallBackRulesCollection>();

	/** 
	 The constructor has package level access. Creates an empty rule for the range.
	*/
	FontFallBackRule(long rangeStart, long rangeEnd)
	{
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;

		// Validation runs before the font list is created, so an inverted range throws before
		// anything else is set up.
		validateRange();

		this.fallBackFonts = new List<FontRuleKey>();
		// A new rule always starts with order 0.
		setOrder(0);
	}

	/** 
	 The constructor has package level access. Creates a rule for the range with the
	 fonts of the source rule.
	*/
	FontFallBackRule(long rangeStart, long rangeEnd, FontFallBackRule srcRule)
	{
		// The range is validated by the delegated constructor before the source fonts are copied.
		this(rangeStart, rangeEnd);

		if (srcRule.fallBackFonts.size() > 0)
		{
			// The same FontRuleKey objects are added, so this rule and the source rule share key
			// instances.
			this.fallBackFonts.addRange(srcRule.fallBackFonts);
		}
	}

	/** 
	 The constructor, which raises an exception if a user tries to specify
	 non-existing range. The rule holds a single name of the font or multiple names
	 per name separated with a comma (,).
	*/
	public FontFallBackRule( long rangeStart,  long rangeEnd, String fontName)
	{
		this(rangeStart, rangeEnd);

		addFallBackFonts(fontName);
	}

	/** 
	 The constructor, which raises an exception if a user tries to specify
	 non-existing range. The rule holds an array of fonts names.
	*/
	public FontFallBackRule( long rangeStart,  long rangeEnd, String[] fonts)
	{
		this(rangeStart, rangeEnd);

		addFallBackFonts(fonts);
	}	

	/**
	 * Both bounds are masked to 32 bits first: start 0x10 with end 0x20 passes, start 0x20 with
	 * end 0x10 throws, and -1 counts as 0xFFFFFFFF, the highest value.
	 */
	private void validateRange()
	{
		if ((rangeStart & 0xFFFFFFFFL) > (rangeEnd & 0xFFFFFFFFL))
		{
			throw new ArgumentException("End index must be equal or greater " +
					"than start index!");
		}
	}

	/**
	 * Every collection registered through addCollection gets notifyChanged, which in turn fires
	 * that collection's listener, if one is set.
	 */
	private void notifyCollections()
	{
		List.Enumerator<FontFallBackRulesCollection> enumerator = collections.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().notifyChanged();
			}
		}
		finally
		{
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/** 
	 Adds the name of the font to the FallBack rule. If the name contains a comma
	 (,) the name from after the comma is also added.
	*/
	@Override
	public final void addFallBackFonts(String fontName)
	{
		// Only the whole string is checked, so null, "" and whitespace-only input throw, while a
		// single piece between commas is not checked.
		if (StringExtensions.isNullOrEmpty(StringExtensions.trim(fontName)))
		{
			throw new ArgumentException("Empty name of the font can't be added to list!");
		}

		// "Arial, Tahoma" gives two keys, "Arial" and "Tahoma", because each piece is trimmed
		// below.
		String[] fontNames = StringExtensions.split(fontName, new char[] {','});

		for (String name : fontNames)
		{
			FontRuleKey key = new FontRuleKey(StringExtensions.trim(name));

			fallBackFonts.addItem(key);

			// Collections are notified once per added name, so a three-name string raises three
			// notifications.
			notifyCollections();
		}
	}

	/** 
	 Adds the array of font names to the collection of the 'fall-backs'.
	*/
	@Override
	public final void addFallBackFonts(String[] names)
	{
		// A null array throws, but an empty array adds nothing and sends no notification.
		if (names == null)
		{
			throw new ArgumentNullException("fontNames", "Any fonts weren't defined for fall back range!");
		}

		for (String name : names)
		{
			addFallBackFonts(name);
		}
	}

	/** 
	 Clears the collection of the 'fall-backs'
	*/
	@Override
	public final void clear()
	{
		// An already empty rule returns early, so no notification is sent.
		if (fallBackFonts.size() == 0)
		{
			return;
		}

		fallBackFonts.clear();

		notifyCollections();
	}

	/**
	 * This returns the live list, so callers' changes affect the rule directly.
	 */
	final List<FontRuleKey> getFonts()
	{
		return fallBackFonts;
	}

	final void setOrder(long value)
	{
		order = value;
	}

	/** 
	 Adds the fonts of the source rule to the current rule. The source collection
	 of the fonts isn't cleared.
	*/
	final void addFontsFrom(FontFallBackRule srcRule, boolean checkExisting)
	{
		// A null source is ignored instead of throwing.
		if (srcRule == null)
		{
			return;
		}

		List.Enumerator<FontRuleKey> enumerator = srcRule.fallBackFonts.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				addFont(enumerator.next(), checkExisting);
			}
		}
		finally
		{
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/** 
	 Adds the collection, which is notified about changes of the current rule.
	*/
	final void addCollection(FontFallBackRulesCollection collection)
	{
		if (collection == null)
		{
			return;
		}

		// Each collection is registered at most once, so it is notified once per change.
		if (!collections.containsItem(collection))
		{
			collections.addItem(collection);
		}
	}

	/** 
	 Adds the font to the current rule. If checkExisting is set, the same font
	 instance isn't added twice.
	*/
	final void addFont(FontRuleKey fontKey, boolean checkExisting)
	{
		if (fontKey == null)
		{
			throw new ArgumentNullException("sourceFallBackFontContext", "Font's context doesn't specified!");
		}

		if (checkExisting)
		{
			List.Enumerator<FontRuleKey> enumerator = fallBackFonts.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					// Keys are matched by reference, so a different key with the same name is
					// still added.
					if (fontKey == enumerator.next())
					{
						return;
					}
				}
			}
			finally
			{
				if (TypeHelper.isCastable(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}

		fallBackFonts.addItem(fontKey);
	}

	/** 
	 Call the method to destroy the current instance.
	*/
	final void release()
	{
		// After release both lists are null, and any later call that touches them throws
		// NullPointerException.
		collections.clear();
		collections = null;

		fallBackFonts.clear();
		fallBackFonts = null;
	}


	/** 
	 Gets the number of fonts in the current rule
	*/
	@Override
	public final int getCount()
	{
		return fallBackFonts.size();
	}


	/** 
	 Gets / Sets the end index of the range
	*/
	@Override
	public final long getRangeEndIndex()
	{
		return rangeEnd;
	}

	/** 
	 Gets / Sets the end index of the range
	*/
	public final void setRangeEndIndex(long value)
	{
		// Values differing only above bit 31 count as unchanged, so nothing is stored and no
		// notification is sent.
		if ((rangeEnd & 0xFFFFFFFFL) != (value & 0xFFFFFFFFL))
		{
			rangeEnd = value;

			validateRange();
			notifyCollections();
		}
	}
	
	/** 
	 Gets / Sets the start index of the range
	*/
	@Override
	public final long getRangeStartIndex()
	{
		return rangeStart;
	}
	
	/** 
	 Gets / Sets the start index of the range
	*/
	public final void setRangeStartIndex(long value)
	{
		// Same masked comparison as the end index: an unchanged low 32 bits means no update and no
		// notification.
		if ((rangeStart & 0xFFFFFFFFL) != (value & 0xFFFFFFFFL))
		{
			rangeStart = value;

			validateRange();
			notifyCollections();
		}
	}

	/** 
	 Gets the fallback font name for the defined index
	*/
	@Override
	public final String get_Item(int fallbackIndex)
	{
		 return fallBackFonts.get_Item(fallbackIndex).getName();
	}

	/** 
	 Gets the order of the current rule
	*/
	final long getOrder()
	{
		return order;
	}

	/** 
	 Removes the collection from the collections notified about changes of the
	 current rule.
	*/
	final void removeCollection(FontFallBackRulesCollection collection)
	{
		if (collection == null)
		{
			return;
		}

		if (collections.containsItem(collection))
		{
			collections.removeItem(collection);
		}
	}

	/** 
	 Returns the index of the defined font in the rule. In the case, there is no
	 the specified font return value is -1.
	*/
	@Override
	public final int indexOf(String fontName)
	{
		// The null or empty check runs before trimming, and names are then matched ignoring case.
		if (StringExtensions.isNullOrEmpty(fontName))
		{
			throw new ArgumentException("Font's name doesn't specified!");
		}

		fontName = StringExtensions.trim(fontName);

		for (int idx = 0; idx < fallBackFonts.size(); idx++)
		{
			if (StringExtensions.equalsIgnoreCase(fallBackFonts.get_Item(idx).getName(), fontName))
			{
				return idx;
			}
		}

		return -1;
	}

	/** 
	 Resets the flag of all fonts in the current rule
	*/
	final void resetFontFlags()
	{
		List.Enumerator<FontRuleKey> enumerator = fallBackFonts.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().setFlag(false);
			}
		}
		finally
		{
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/** 
	 Removes the font from the rule
	*/
	@Override
	public final void remove(String fontName)
	{
		int index = indexOf(fontName);

		// An unknown name is a silent no-op, with no notification.
		if (index < 0)
		{
			return;
		}

		fallBackFonts.removeAt(index);

		notifyCollections();
	}

	/** 
	 Removes the font from the rule using its index
	*/
	@Override
	public final void removeAt(int fallBackFontIndex)
	{
		if (fallBackFontIndex < 0 || fallBackFontIndex >= fallBackFonts.size())
		{
			throw new ArgumentOutOfRangeException("index", "The target index is out of range!");
		}

		fallBackFonts.removeAt(fallBackFontIndex);

		notifyCollections();
	}

	/** 
	 Gets the array of fonts names
	*/
	@Override
	public final String[] toArray()
	{
		int count = fallBackFonts.size();

		String[] names = new String[count];

		for (int idx = 0; idx < count; idx++)
		{
			names[idx] = fallBackFonts.get_Item(idx).getName();
		}

		return names;
	}

	/** 
	 Gets the array of fonts names
	*/
	@Override
	public final String[] toArray(int startIndex, int items)
	{
		int fallbacksCount = fallBackFonts.size();

		// With an empty rule every startIndex fails here.
		if (startIndex < 0 || startIndex >= fallbacksCount)
		{
			throw new ArgumentOutOfRangeException("startIndex", "The startIndex index is out of range!");
		}

		if (items < 1)
		{
			throw new ArgumentOutOfRangeException("count", "The defined length of the out array must be greater then zero!");
		}

		// With 5 fonts, startIndex 3 and items 2 returns fonts 3 and 4, while items 3 throws.
		if (startIndex + items > fallbacksCount)
		{
			throw new ArgumentException("The demanded part of fonts is out of range!");
		}

		String[] names = new String[items];

		for (int idx = 0; idx < items; idx++)
		{
			names[idx] = fallBackFonts.get_Item(startIndex + idx).getName();
		}

		return names;
	}
}
