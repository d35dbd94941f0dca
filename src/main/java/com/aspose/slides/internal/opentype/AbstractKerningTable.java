/*
 * Keeps each glyph's advance width and bounds under its Key, and keeps pair kerning values under
 * integer indices that a subclass derives from keys through getKeyIndex. setGlyphMetrics and
 * setKerning fill the two maps, and getAdvanceWidth and getKerning read them back. Both getters
 * return 0 when nothing was stored for the requested key or pair.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;

public abstract class AbstractKerningTable implements FontMetrics
{
	private Matrix2D transform;
	private boolean dirty;
	private Bounds bounds;
	private long count;
	private double scale;

	public Dictionary<Key, KerningEntry> pairs = new Dictionary<Key, KerningEntry>();
	public KerningMap kerning = new KerningMap();

	public double getScale()
	{
		return scale;
	}

	@Override
	public double getUnitWidth(double fontSize)
	{
		// Divides scale by count read as an unsigned 32-bit value, then multiplies by the font
		// size; for example scale 1000, count 2000 and size 12 give 6.
		return  getScale() / (getCount() & 0xffffffffL) * fontSize;
	}

	@Override
	public double getKerning(Key first, Key second)
	{
		// The one-element array is the out parameter of tryGetValue; it stays null when the first
		// key's index has no kerning entry, and the method then returns 0.
		Dictionary[] second2 = { null };
		kerning.tryGetValue(getKeyIndex(first), second2);
		Dictionary hash = second2[0];
		if (hash != null)
		{
			int index = getKeyIndex(second);

			if (hash.containsKey(index))
			{
				return ((KerningValue)hash.get_Item(index)).value;
			}
		}

		return 0;
	}

	public void setBounds(Bounds value)
	{
		bounds = value;
	}

	public void setGlyphMetrics(Key key, double width, Bounds bounds)
	{
		KerningEntry kerningEntry = new KerningEntry();
		kerningEntry.width = width;
		kerningEntry.bounds = bounds;
		// set_Item replaces any metrics stored earlier for the same key.
		pairs.set_Item(key, kerningEntry);
	}

	public void setKerning(Key first, Key second, double value)
	{
		KerningValue kerningValue = new KerningValue();
		kerningValue.index = getKeyIndex(second);
		kerningValue.value = value;
		kerning.put(getKeyIndex(first), kerningValue);
	}

	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	public abstract int getKeyIndex(Key key);

	@Override
	public Matrix2D getTransform()
	{
		return transform;
	}

	@Override
	public double getAdvanceWidth(Key key)
	{
		if (pairs.containsKey(key))
		{
			return pairs.get_Item(key).width;
		}

		return 0;
	}

	public Bounds getBounds()
	{
		return bounds;
	}

	@Override
	public long getCount()
	{
		return count;
	}
}
