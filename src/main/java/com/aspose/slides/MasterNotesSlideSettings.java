/*
 * Holds the color scheme, fill style and effect style data copied in from a notes master's binary
 * records; each setter stores the value as given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.ColorSchemeData;
import com.aspose.slides.internal.binaryrecords.EffectStyleData;
import com.aspose.slides.internal.binaryrecords.FillStyleData;

public class MasterNotesSlideSettings extends ChartElementBase2
{
	private ColorSchemeData colorSchemeData;
	private FillStyleData fillStyleData;
	private EffectStyleData effectStyleData;

	MasterNotesSlideSettings()
	{
	}

	public void setColorSchemeData(ColorSchemeData value)
	{
		colorSchemeData = value;
	}

	public void setFillStyleData(FillStyleData value)
	{
		fillStyleData = value;
	}

	public void setEffectStyleData(EffectStyleData value)
	{
		effectStyleData = value;
	}
}
