/*
 * Handles glow serialization for binary records only by reporting. Both write methods return at
 * once on null input; otherwise they send a warning through the animation context's warning
 * callback instead of writing glow data. writeGlowProperties has an empty body.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.RecordPacket;

public class GlowSerializer
{
	
	static void writeGlow(IGlow glow, ShapeAnimation animation)
	{
		if (glow == null)
			return;

		animation.getContext().getOptions().getWarningCallback().warning("Serialization of the Glow effect is not imlemented yet.", 3);
	}

	static void writeGlowProperties(IGlow glow, RecordPacket packet, BackgroundHolderBase presentation)
	{
	}

	static void writeGlowEffectiveData(IGlowEffectiveData effect, ShapeAnimation animation)
	{
		if (effect == null)
			return;

		animation.getContext().getOptions().getWarningCallback().warning("Serialization of the Glow effect is not imlemented yet.", 3);
	}
}
