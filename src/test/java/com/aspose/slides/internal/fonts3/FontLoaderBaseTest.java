/*
 * Checks that the FontLoaderBase constructor refuses a null font map with ArgumentException, using
 * an empty anonymous subclass.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.exceptions.ArgumentException;
import org.junit.Test;

public class FontLoaderBaseTest
{
	@Test(expected = ArgumentException.class)
	public void aLoaderNeedsAFontMap()
	{
		new FontLoaderBase(null)
		{
		};
	}
}
