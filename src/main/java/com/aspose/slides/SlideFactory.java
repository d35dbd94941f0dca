/*
 * Builds a new slide for a presentation, taking its slide data from the presentation's slide
 * defaults and leaving its root shape visible, zero-sized, unnamed and with a fresh effect format.
 */
package com.aspose.slides;

public class SlideFactory
{
	static Slide createSlide(Presentation presentation)
	{
		// The cast requires the presentation's slide collection to be a SlideCollection, or it
		// throws.
		Slide slide = new Slide((SlideCollection) presentation.getSlides());
		slide.getSlideData().setSource(presentation.getPresentationContext().getSlideDefaults());
		slide.setHidden(false);
		slide.rootShape.getTransform().setBounds(0.0, 0.0, 0.0, 0.0);
		slide.rootShape.getTransform().setChildBounds(new com.aspose.slides.internal.geometry.GeometryMath(((float)0), ((float)0), ((float)0), ((float)0)));
		slide.rootShape.setEffectFormat(new EffectFormat(slide.rootShape));
		slide.rootShape.setAlternativeText("");
		slide.rootShape.setName("");

		return slide;
	}
}
