/*
 * Checks the argument checks and failure mapping of FontFileLoader for both file and pointer
 * sources.
 */
package com.aspose.slides.internal.fonts3;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import org.junit.Test;

public class FontFileLoaderTest
{
	@Test(expected = ArgumentNullException.class)
	public void nullFileNameIsRefused() throws Exception
	{
		new FontFileLoader().loadFromFile(null);
	}

	// A source that cannot be opened becomes FileNotFoundException naming the resolved file
	@Test
	public void missingFileIsNamedInTheError()
	{
		try
		{
			new FontFileLoader().loadFromFile("no-such-font.ttf");
			fail();
		}
		catch (FileNotFoundException e)
		{
			// The message must contain the path resolved against the working directory; passing it
			// as the assert message shows it when the check fails.
			assertTrue(e.getMessage(), e.getMessage().contains(new java.io.File("no-such-font.ttf").getAbsolutePath()));
		}
	}

	@Test(expected = com.aspose.slides.exceptions.ArgumentException.class)
	public void nullPointerIsRefused()
	{
		// A null pointer is refused up front with ArgumentException, whatever the length.
		new FontFileLoader().loadFromPointer(null, 0);
	}

	// A negative length fails inside the load and surfaces as FileNotFoundException
	@Test(expected = FileNotFoundException.class)
	public void negativeLengthFailsAsFileNotFound()
	{
		// A four-byte synchronized segment with length -1: the failure surfaces as
		// FileNotFoundException instead of an argument error.
		new FontFileLoader().loadFromPointer(com.aspose.slides.internal.segments.Segment.of(new byte[4]).toSynchronized(), -1);
	}
}
