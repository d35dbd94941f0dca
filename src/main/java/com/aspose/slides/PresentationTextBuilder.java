/*
 * Keeps one TextExtractionFactory per 1-based slide number and fills it through addTextRun and
 * addParagraphList. createText turns the factories into a PresentationText, and all of them share
 * one SlideEffectRegistry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class PresentationTextBuilder
{
	private final PptxReader context;
	private final SlideEffectRegistry textState = new SlideEffectRegistry();
	private final Dictionary<Integer, TextExtractionFactory> textByIndex;

	/**
	 * Pre-creates factories for keys 1 to numberOfSlides, because the add methods look keys up
	 * without creating them.
	 */
	public PresentationTextBuilder(PptxReader context, int numberOfSlides)
	{
		this.context = context;
		textByIndex = new Dictionary<Integer, TextExtractionFactory>(numberOfSlides);

		for (int s = 1; s <= numberOfSlides; s++)
		{
			textByIndex.addItem(s, new TextExtractionFactory());
		}
	}

	/**
	 * In limited mode only 2 results are built whatever the slide count, so 5 slides give 2. Array
	 * slot s uses key s+1, and a missing key gets a new empty factory.
	 */
	public final PresentationText createText(int previousTextSize)
	{
		int capacity;

		if (this.context.isLimitedMode())
			capacity = 2;
		else
			capacity = this.textByIndex.size();

		ISlideText[] list = new ISlideText[capacity];

		for (int s = 0; s < list.length; s++)
		{
			TextExtractionFactory ext;
			if (!this.textByIndex.containsKey(s + 1))
			{
				ext = new TextExtractionFactory();
				this.textByIndex.set_Item(s + 1, ext);
			}
			else
				ext = this.textByIndex.get_Item(s + 1);

			list[s] = ext.createResult(s, this.getTextState(), previousTextSize);
		}

		return new PresentationText(list);
	}

	public final SlideEffectRegistry getTextState()
	{
		return this.textState;
	}

	public final void addTextRun(int slideIndex, byte zOrder, TextStyleContainer style)
	{
		this.textByIndex.get_Item(slideIndex).setStyle(zOrder, style);
	}

	public final void addParagraphList(int slideIndex, List<TextBlockLayout> textLists)
	{
		this.textByIndex.get_Item(slideIndex).addLayouts(textLists);
	}
}
