/*
 * Creates text extractors that share one style dictionary and one layout holder. The dictionary is
 * seeded with empty containers for keys 1, 3, 4 and 5, and setStyle replaces them. Layouts passed
 * to addLayouts reach only the mode 1 extractor, through the holder.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.EnumHelper;

public class TextExtractionFactory
{
	public TextExtractionFactory()
	{
		Dictionary<Byte, TextStyleContainer> initialStyles = new Dictionary<Byte, TextStyleContainer>();
		initialStyles.addItem((byte)1, new TextStyleContainer());
		initialStyles.addItem((byte)3, new TextStyleContainer());
		initialStyles.addItem((byte)4, new TextStyleContainer());
		initialStyles.addItem((byte)5, new TextStyleContainer());
		this.styles = new Dictionary<Byte, TextStyleContainer>(initialStyles);
	}
	
	/**
	 * Mode 0 builds a SequentialExtractor and mode 1 a SeriesLabelLayout that also receives the
	 * layout holder. Any other mode throws ArgumentOutOfRangeException carrying the mode's enum
	 * name.
	 */
	private TextSegmentBase createExtractor(int mode, int slideIndex, SlideEffectRegistry registry)
	{
		switch (mode)
		{
			case 0:
				return new SequentialExtractor(styles, slideIndex, registry);
			case 1:
				return new SeriesLabelLayout(styles, slideIndex, registry, collector);
			default:
				throw new ArgumentOutOfRangeException("mode", EnumHelper.getEnumName(TextExtractionArrangingMode.class, mode));
		}
	}
	
	
	/**
	 * A new extractor is built on every call, so style and layout changes made before the call are
	 * visible to it.
	 */
	public final SlideTextImpl createResult(int slideIndex, SlideEffectRegistry registry, int arrangingMode)
	{
		TextSegmentBase extractor = createExtractor(arrangingMode, slideIndex, registry);
		return extractor.createTextLine();
	}
	
	
	/**
	 * Key 6 is stored under key 1, so setting 6 replaces the same container as setting 1; any
	 * other key is added or replaced as given.
	 */
	public final void setStyle(byte key, TextStyleContainer container)
	{
		if (key == 6)
		{
			styles.set_Item((byte)1, container);
		}
		else
		{
			styles.set_Item(key, container);
		}
	}
	private final Dictionary<Byte, TextStyleContainer> styles;
	
	
	public final void addLayouts(List<TextBlockLayout> layouts)
	{
		collector.setItems(layouts);
	}
	private final TextResultHolder collector = new TextResultHolder();
}
