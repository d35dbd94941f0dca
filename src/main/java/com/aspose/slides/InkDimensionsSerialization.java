package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;

public class InkDimensionsSerialization 
{
	/** 
	 Reads dimensions.
	 
	 @param ink The ink.
	 @param inkDimensions The ink dimensions.
	 @param sampleRate The sample rate.
	*/
	public static void readDimensions(Ink ink, InkDimensions inkDimensions, com.aspose.slides.internal.odf.SampleRateData sampleRate)
	{
		// A null sample rate leaves the existing values untouched.
		if (sampleRate == null) return;
		inkDimensions.setEnabled(sampleRate.isUniform());
		// Invariant culture keeps the decimal point fixed, so "0.5" reads as 0.5 under any locale.
		inkDimensions.setScale(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(sampleRate.getValue(), CultureHelper.getInvariantCulture()));
	}

	/** 
	 Writes dimensions.
	 
	 @param inkDimensions The ink dimensions.
	 @param sampleRate The sample rate.
	*/
	public static void writeDimensions(InkDimensions inkDimensions, com.aspose.slides.internal.odf.SampleRateData sampleRate)
	{
		sampleRate.setUniform(inkDimensions.isEnabled());
		// Written with the same invariant culture so the value reads back unchanged.
		sampleRate.setValue(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(inkDimensions.getScale(), CultureHelper.getInvariantCulture()));
	}
}
