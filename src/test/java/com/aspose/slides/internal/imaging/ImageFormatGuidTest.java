/*
 * Checks that FrameDimension and ImageFormat2 compare by GUID alone. A shared instance has a
 * readable label, while one built from the same GUID shows the GUID in its toString. isImageFormat
 * is true for EMF and WMF only among the formats tested.
 */
package com.aspose.slides.internal.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.ms.System.Guid;
import org.junit.Test;

/**
 * Frame dimensions and image formats are told apart by their GUID alone; the name is only a label.
 */
public class ImageFormatGuidTest
{
	@Test
	public void frameDimensionEqualsSharedOneByGuidAndLabelsItselfFromTheGuid()
	{
		FrameDimension page = new FrameDimension(new Guid("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));
		// Equality and hashCode follow the GUID, even though the label below differs between the
		// two instances.
		assertEquals(FrameDimension.getPage(), page);
		assertEquals(FrameDimension.getPage().hashCode(), page.hashCode());
		assertFalse(FrameDimension.getTime().equals(page));
		assertEquals("Page", FrameDimension.getPage().toString());
		assertTrue(page.toString().contains("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));
	}

	@Test
	public void onlyEmfAndWmfAreMetafileFormats()
	{
		ImageFormat2 emf = new ImageFormat2(ImageFormat2.getEmf().getGuid());
		assertEquals(ImageFormat2.getEmf(), emf);
		// isImageFormat gives true for EMF and WMF and false for GIF.
		assertTrue(emf.isImageFormat());
		assertTrue(ImageFormat2.getWmf().isImageFormat());
		assertFalse(ImageFormat2.getGif().isImageFormat());
	}
}
