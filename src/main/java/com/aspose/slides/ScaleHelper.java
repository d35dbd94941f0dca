package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Helper class to scale sizes for Xaml conversion.
/// </summary>
public class ScaleHelper
{
	/// <summary>
	/// Scales size region of original slide to the size region
	/// of the final image.
	/// </summary>
	/// <param name="options">The settings and limitations for converting PowerPoint
	/// documents to Xaml format.</param>
	/// <param name="originalSlideSize">Size of the slide from the presentation.</param>
	/// <param name="scaledSlideSize">Size of the slide, which is used for generation of slide image.</param>
	/// <param name="unscaledSize">The unscaled size.</param>
	public static float scaleSize(XamlOptions options, com.aspose.slides.internal.drawing.SizeF originalSlideSize,
		com.aspose.slides.internal.drawing.SizeF scaledSlideSize, float unscaledSize)
	{
		// A NaN size is rejected as if the argument were missing.
		if (com.aspose.slides.ms.System.SingleUtil.isNaN(unscaledSize))
			throw new XamlException(StringUtil.format(
				"In the '{0}' class was put a parameter '{1}' equal 'null'.", "ScaleHelper",
				"unscaledSize"));

		float scaleRate = computeScaleRatio(originalSlideSize.copy(), scaledSlideSize.copy());
		float scaledSize = scaleRate * unscaledSize;

		// Scale mode 0 halves the scaled size.
		return options.getScaleMode() == 0 ? scaledSize / (float)2.0 : scaledSize;
	}

	/**
	 * The ratio follows the dimension that limits the fit. For example, an original of 1000x500
	 * (aspect 2.0) against a scaled size of 800x600 (aspect 1.33) uses heights: 500/600 = 0.833.
	 */
	public static float computeScaleRatio(com.aspose.slides.internal.drawing.SizeF originalSlideSize,
		com.aspose.slides.internal.drawing.SizeF scaledSlideSize)
	{
		float numeratorZ, denominatorZ;
		if (originalSlideSize.getWidth() / originalSlideSize.getHeight() > scaledSlideSize.getWidth()
			/ scaledSlideSize.getHeight())
		{
			numeratorZ = originalSlideSize.getHeight();
			denominatorZ = scaledSlideSize.getHeight();
		}
		else
		{
			numeratorZ = originalSlideSize.getWidth();
			denominatorZ = scaledSlideSize.getWidth();
		}
		float scaleRate = numeratorZ / denominatorZ;

		// A zero ratio is replaced with 1.
		return scaleRate == 0f ? 1f : scaleRate;
	}
}
