/*
 * Wraps a math paragraph as a text portion. The portion owns one paragraph and links that
 * paragraph back to itself as its parent. Whenever the paragraph changes, the portion marks the
 * enclosing text frame dirty.
 */
package com.aspose.slides;

/**
 * <p>Represents a mathematics portion.</p>
*/
public final class MathPortion extends Portion implements IMathPortion
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.MathPortion" /> class.</p>
	*/
	public  MathPortion()
	{	
		setParagraph(new MathParagraph());
	}
	
	MathPortion(MathParagraph paragraph)
	{
		setParagraph(paragraph);
	}
	
	private void setParagraph(IMathParagraph mathParagraph)
	{
		MathParagraph concreteMathParagraph = (MathParagraph)mathParagraph;
		// A paragraph that already has a parent portion is rejected before anything changes, so
		// the current paragraph stays attached and no paragraph ever belongs to two portions.
		if (((IHasParent)mathParagraph).getParent_Immediate() != null)
			throw new PptxEditException("Can't set already used math paragraph");

		if (this.paragraph != null)
			paragraph.setParentPortion(null);

		concreteMathParagraph.setParentPortion(this);
		this.paragraph = concreteMathParagraph;

		notifyParagraphChanged();
	}
		
	final void notifyParagraphChanged()
	{
		// Walks up from the portion collection to its paragraph, then to the paragraph collection
		// and its text frame; if any link is missing or of another type, nothing is marked.
		PortionCollection portionCollection = com.aspose.slides.internal.util.TypeCast.tryCastTo(getParent_Immediate(), PortionCollection.class);
		if (portionCollection != null && portionCollection.getParagraph() != null)
		{
			ParagraphCollection parentCollection = com.aspose.slides.internal.util.TypeCast.tryCastTo(portionCollection.getParagraph().getParent_Immediate(), ParagraphCollection.class);
			if (parentCollection != null && parentCollection.getTextFrame() != null)
				parentCollection.getTextFrame().setDirty(true);
		}
	}

	
	/**
	 * <p>Gets a {@link MathParagraph} element that represents the formula.</p>
	*/	
	@Override
	public final IMathParagraph getMathParagraph()
	{
		return paragraph;
	}
	private MathParagraph paragraph;
}
