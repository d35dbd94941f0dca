/*
 * FontVariantMap looks up a face by style bits. The exact lookup needs an entry with identical
 * bits. The loose lookup drops bits one at a time and finally takes any face.
 */
package com.aspose.slides.internal.cff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FontVariantMapTest
{
	@Test
	public void exactLookupFindsOnlyTheSameStyle()
	{
		FontVariantMap map = new FontVariantMap("Serif");
		map.addEntry(new FontEntry("Serif Bold", 1));
		// No entry has style 3, and the exact lookup does not fall back, so it returns null.
		assertNull(map.findVariant(3, true));
		assertEquals("Serif Bold", map.findVariant(1, true).getName());
	}

	@Test
	public void looseLookupDropsStyleBitsInOrder()
	{
		FontVariantMap map = new FontVariantMap("Serif");
		map.addEntry(new FontEntry("Serif", 0));
		map.addEntry(new FontEntry("Serif Bold", 1));
		map.addEntry(new FontEntry("Serif Italic", 2));
		assertEquals("Serif Bold", map.findVariant(3, false).getName()); // italic bit goes before bold
		// Style 8 has no entry, so it falls back to style 0, the regular face.
		assertEquals("Serif", map.findVariant(8, false).getName());
		FontVariantMap only = new FontVariantMap("Serif");
		only.addEntry(new FontEntry("Serif Italic", 2));
		assertEquals("Serif Italic", only.findVariant(1, false).getName()); // any face as last resort
	}
}
