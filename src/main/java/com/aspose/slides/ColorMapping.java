/*
 * Holds a twelve-slot scheme color map and an overridden flag, and each change bumps a version
 * counter and raises a shared static change notification unless notifications are suspended.
 * getValue reads slots directly for indices 0 to 11 and resolves indices 12 to 16 through a fixed
 * lookup table, while setValue ignores indices above 11. A new mapping starts with defaults that
 * swap slots 0 and 1 and slots 2 and 3 and keep the rest in place.
 */
package com.aspose.slides;

public class ColorMapping implements com.aspose.slides.IHasParent
{
	private static ColorMappingChangedHandler changedHandler;
	final static com.aspose.slides.internal.util.EventSuspender<ColorMappingChangedHandler>
		notifierFactory =
			new com.aspose.slides.internal.util.EventSuspender<ColorMappingChangedHandler>()
			{
				{
					changedHandler = new ColorMappingChangedHandler()
					{
						@Override
						public void onChanged()
						{
							for (ColorMappingChangedHandler handler : schemeColorNames)
							{
								if (handler != null)
									handler.onChanged();
							}
						}
					};
				}
			};

	final static com.aspose.slides.internal.markup.NameList schemeColorNames
		= new com.aspose.slides.internal.markup.NameList(new String[]{
		"dk1",
		"lt1",
		"dk2",
		"lt2",
		"accent1",
		"accent2",
		"accent3",
		"accent4",
		"accent5",
		"accent6",
		"hlink",
		"folHlink"
	});
	final static int[] schemeColorIndices = new int[] {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
	};
	/**
	 * Only keys 12 to 16 are reached by getValue, since lower indices read the array; for example
	 * getValue(13) returns 0 whatever the stored slots hold.
	 */
	static com.aspose.slides.internal.markup.Dictionary<Integer, Byte>
		indexToValueMap = new com.aspose.slides.internal.markup.Dictionary<Integer, Byte>();

	static
	{
		indexToValueMap.add(12, (byte)4);
		indexToValueMap.add(13, (byte)0);
		indexToValueMap.add(14, (byte)1);
		indexToValueMap.add(15, (byte)2);
		indexToValueMap.add(16, (byte)3);
		indexToValueMap.add(4, (byte)4);
		indexToValueMap.add(5, (byte)5);
		indexToValueMap.add(6, (byte)6);
		indexToValueMap.add(7, (byte)7);
		indexToValueMap.add(8, (byte)8);
		indexToValueMap.add(9, (byte)9);
		indexToValueMap.add(10, (byte)10);
		indexToValueMap.add(11, (byte)11);
	}

	private byte[] values = new byte[12];
	private boolean overridden;
	private long version;
	private com.aspose.slides.IHasParent parent;
	private com.aspose.slides.internal.odf.ExtensionCollection mapSource;

	ColorMapping(com.aspose.slides.IHasParent parent0)
	{
		parent = parent0;
		resetDefaults();
	}

	private void markChanged()
	{
		// getVersion lets callers detect any change by comparing counters; every setValue bumps it
		// even when the stored value is the same.
		++version;
		notifyChanged();
	}

	private void notifyChanged()
	{
		ColorMappingChangedHandler handlers = changedHandler;
		if (handlers != null)
		{
			if (!notifierFactory.isSuspended())
				handlers.onChanged();
		}
	}

	final long getVersion()
	{
		return version;
	}

	public final byte getValue (int index)
	{
		if (index > 11)
			return indexToValueMap.get(index);

		// Negative indices are not guarded and throw ArrayIndexOutOfBoundsException.
		return values [index + 0];
	}

	public final void setValue (int index, byte value)
	{
		if (index > 11)
			return;

		values [index + 0] = value;
		markChanged();
	}

	public final void copyFrom (ColorMapping from)
	{
		// This branch clears the flag without bumping the version or notifying, and keeps the
		// existing values.
		if (from == null || !from.overridden)
		{
			overridden = false;
			return;
		}

		overridden = true;
		for (int i = 0; i < values.length; ++i)
			values [i] = from.values [i];

		markChanged();
	}

	final com.aspose.slides.internal.odf.ExtensionCollection getSource ()
	{
		return mapSource;
	}

	final void setMapSource (com.aspose.slides.internal.odf.ExtensionCollection value)
	{
		mapSource = value;
	}

	public final boolean isOverridden ()
	{
		return overridden;
	}

	public final void setOverridden (boolean value)
	{
		// Setting the current value again does nothing, so repeated calls don't bump the version.
		if (overridden != value)
		{
			overridden = value;
			markChanged();
		}
	}

	final void resetDefaults()
	{
		values [0] = 1;
		values [1] = 0;
		values [2] = 3;
		values [3] = 2;
		values [4] = 4;
		values [5] = 5;
		values [6] = 6;
		values [7] = 7;
		values [8] = 8;
		values [9] = 9;
		values [10] = 10;
		values [11] = 11;
		markChanged();
	}

	@Override
	public final com.aspose.slides.IHasParent getParent_Immediate()
	{
		return parent;
	}
}
