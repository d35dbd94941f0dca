/*
 * Builds one SlideTextImpl from a subclass key and three strings found in the shared
 * SlideEffectRegistry. Each lookup uses nextIndex (index + 1) to find an IndexLink and then
 * follows its target index into another table. A missing link or target gives null or an empty
 * string. Subclasses supply getTextKey and may override the paragraph and character text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;

public abstract class TextSegmentBase
{
	private final Dictionary<Byte, TextStyleContainer> textStrings;
	private final int index;
	private final SlideEffectRegistry state;
	private final int nextIndex;

	/**
	 * Only textStrings is null-checked; state is dereferenced by every lookup.
	 */
	protected TextSegmentBase(Dictionary<Byte, TextStyleContainer> textStrings, int index,
		SlideEffectRegistry state)
	{
		if (textStrings == null)
			throw new ArgumentNullException("textString");

		this.textStrings = textStrings;
		this.index = index;
		this.nextIndex = index + 1;
		this.state = state;
	}

	/**
	 * A quinary link at nextIndex points at a third-handler entry: index 4 gives key 5, and a link
	 * to 9 appends handler 9. Returns an empty string when the link or the handler is missing.
	 */
	protected String getStringValue()
	{
		com.aspose.slides.internal.encoding.TextBuilder sb = new com.aspose.slides.internal.encoding.TextBuilder();

		int key = this.getNextIndex();
		if (this.getState().getQuinaryEntries().containsKey(key))
		{
			IndexLink textToColorLink = (IndexLink)this.getState().getQuinaryEntries().get_Item(key);
			if (!this.getState().getThirdHandlers().containsKey(textToColorLink.getTargetIndex()))
				return "";
			sb.append(
				this.getState().getThirdHandlers().get_Item(textToColorLink.getTargetIndex()));
		}

		return sb.toString();
	}

	/**
	* Gets the next index.
	*/
	public final int getNextIndex()
	{
		return this.nextIndex;
	}

	/**
	* Finds the paragraph style.
	*/
	protected final TextResultHolder findParagraphStyle()
	{
		// Takes two hops: the tertiary link at nextIndex gives a paragraph style index, whose
		// quaternary link then gives the key into the second animations.
		if (this.getState().getTertiaryEntries().containsKey(this.getNextIndex()))
		{
			// get paragraph style index
			int pStyleIndex = ((IndexLink)this.getState().getTertiaryEntries()
				.get_Item(this.getNextIndex())).getTargetIndex();
			if (this.getState().getQuaternaryEntries().containsKey(pStyleIndex))
			{
				IndexLink ppToTOLink = (IndexLink)this.getState().getQuaternaryEntries()
					.get_Item(pStyleIndex);
				if (!this.getState().getSecondAnimations().containsKey(ppToTOLink.getTargetIndex()))
					return null;
				return (TextResultHolder)this.getState().getSecondAnimations().get_Item(ppToTOLink.getTargetIndex());
			}
		}

		return null;
	}

	protected abstract String getTextKey();

	/**
	* Finds the character style.
	*/
	protected final TextResultHolder findCharacterStyle()
	{
		// Uses the same tertiary link as findParagraphStyle, but its target is looked up directly
		// in the first animations.
		if (this.getState().getTertiaryEntries().containsKey(this.getNextIndex()))
		{
			IndexLink linkIndex = (IndexLink)this.getState().getTertiaryEntries().get_Item(this.getNextIndex());
			if (!this.getState().getFirstAnimations().containsKey(linkIndex.getTargetIndex()))
				return null;
			return (TextResultHolder)this.getState().getFirstAnimations().get_Item(linkIndex.getTargetIndex());
		}

		return null;
	}

	/**
	* Gets the runs of text.
	*/
	protected final Dictionary<Byte, TextStyleContainer> getTextStrings()
	{
		return this.textStrings;
	}

	/**
	* Create a line of text.
	*/
	public final SlideTextImpl createTextLine()
	{
		// Argument order is key, paragraph text, character text, then string value.
		return new SlideTextImpl(this.getTextKey(), this.getParagraphText(),
			this.getCharacterText(), this.getStringValue());
	}

	/**
	* Gets the state.
	*/
	protected final SlideEffectRegistry getState()
	{
		return this.state;
	}

	/**
	 * Returns an empty string rather than null when no character style is found.
	 */
	protected /*virtual*/ String getCharacterText()
	{
		TextResultHolder charHolder = this.findCharacterStyle();
		if (charHolder != null)
			return charHolder.getTextResult().getContent().toString();
		return "";
	}

	protected /*virtual*/ String getParagraphText()
	{
		TextResultHolder paraHolder = this.findParagraphStyle();
		if (paraHolder != null)
			return paraHolder.getTextResult().getContent().toString();
		return "";
	}
}
