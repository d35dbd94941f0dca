/*
 * Copies slide width, height and size type between the slide-size object and its ODF record in
 * both directions; each method does nothing when its source is null.
 */
package com.aspose.slides;

public class SlideSizeConverter
{
	public static void writeSlideSize(ISlideSize slideSize, 
			com.aspose.slides.internal.odf.SlideSize.SlideSizeHolder destSlideSize)
	{
		if (slideSize == null)
			return;

		com.aspose.slides.internal.odf.SlideSize size = destSlideSize.getSlideSize();
		size.setCx( ((SlideSize) slideSize).getRawSize().getWidth());
		size.setCy(((SlideSize) slideSize).getRawSize().getHeight());

		// type 16 is not written out
		if (slideSize.getType() != 16)
			size.setType(slideSize.getType());
	}

	public static void readSlideSize(ISlideSize slideSize, com.aspose.slides.internal.odf.SlideSize sourceSlideSize)
	{
		if (sourceSlideSize == null)
			return;

		// Explicit dimensions are applied first, then replaced by the type-based size when either
		// dimension is NaN or the size object reports that the type should apply.
		slideSize.setSize((float) sourceSlideSize.getCx(), (float) sourceSlideSize.getCy(), 
				0);
		if (com.aspose.slides.ms.System.DoubleUtil.isNaN( sourceSlideSize.getCx()) || com.aspose.slides.ms.System.DoubleUtil.isNaN(sourceSlideSize.getCy()) || ((SlideSize)slideSize).shouldApplyType(sourceSlideSize.getType()))
			slideSize.setSize(sourceSlideSize.getType(), 0);
	}
}
