/*
 * Copies a glow's color and radius into a newly created ODF glow element, and back from such an
 * element into an existing glow. A null source returns without any change.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GlowEffectElement;

public class GlowPacker
{
	public static void packGlow(IGlow glow, GlowEffectElement.GlowEffectFactory colorFactory)
	{
		if (glow == null)
			return;
		
		// The factory creates the element that then receives the packed color and the radius.
		GlowEffectElement glowElement = colorFactory.createElement();
		ColorConverter2.packColor(glow.getColor(), glowElement.getColorFactory());
		
		glowElement.setRadius(glow.getRadius());
	}

	public static void unpackGlow(IGlow glow, GlowEffectElement glowElement)
	{
		if (glowElement == null)
		return;
		
		ColorConverter2.unpackColor(glow.getColor(), glowElement.getColor());
		
		glow.setRadius(glowElement.getRadius());
	}
}
