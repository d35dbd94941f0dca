package com.aspose.slides.internal.fontcache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackFontCacheTest
{
	// Slots by PANOSE: 0 serif style outside 11-13 and not 1, 1 sans serif (11-13), 2 proportion 9 (monospaced)
	@Test
	public void slotsFollowSerifStyleAndProportion()
	{
		assertEquals("serif", FallbackFontCache.getFont(0).getName());
		assertEquals("sans-serif", FallbackFontCache.getFont(1).getName());
		assertEquals("monospace", FallbackFontCache.getFont(2).getName());
	}
}
