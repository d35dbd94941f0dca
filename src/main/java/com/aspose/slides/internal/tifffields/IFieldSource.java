package com.aspose.slides.internal.tifffields;

import com.aspose.slides.internal.pixelio.IColorPalette;

/**
 * The TIFF fields an encoder lays its samples out by.
 */
public interface IFieldSource
{
	/** Predictor (tag 317): 1 none, 2 horizontal differencing. */
	int getPredictor();

	/** BitsPerSample (tag 258), one entry per sample. */
	int[] getBitsPerSample();

	/** The bits of one pixel: the sum of the bits per sample. */
	int getBitsPerPixel();

	/** PhotometricInterpretation (tag 262): 0 white is zero, 1 black is zero, 2 RGB, 3 palette. */
	int getPhotometric();

	/** The colour map of a palettized image (tag 320), or null. */
	IColorPalette getPalette();

	/** RowsPerStrip (tag 278). */
	int getRowsPerStrip();
}
