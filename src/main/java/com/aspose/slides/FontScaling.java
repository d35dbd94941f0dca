/*
 * Computes a line height from a font size. It picks a decay factor by size band, evaluates a
 * halving or doubling curve anchored at 0.27 for size 48, and multiplies the result by the
 * caller's multiplier.
 */
package com.aspose.slides;

public class FontScaling
{
	public static float computeLineHeight(float fontSize, float heightMultiplier)
	{
		// Sizes above 96 keep this default of 1.6; a size of exactly 24 falls in the middle band.
		float displayScale = 1.6f;
		if (fontSize < 24.0f)
		{
			displayScale = 1.7f;
		}
		else if ((fontSize >= 24.0f) && (fontSize <= 48.0f))
		{
			displayScale = 1.6f;
		}
		else if (fontSize > 48.0f && fontSize <= 96.0f)
		{
			displayScale = 1.55f;
		}

		// E.g. size 12 with multiplier 1: decay 1.7 and two halvings give 0.27 / 1.7 / 1.7 ≈
		// 0.0934 at step 12, which is returned as is because x equals that step.
		return interpolateCurve(fontSize, 0.27f, 48.0f, displayScale) * heightMultiplier;
	}

	// Halves or doubles the step until it brackets x, scaling the height by decay each time, then interpolates linearly
	public static float interpolateCurve(
			float x,
			float baseHeight,
			float step,
			float decay)
	{
		if (x < step)
		{
			float leftHeight = baseHeight;
			float leftStep = step;
			float newLeft = baseHeight;

			while (true)
			{
				newLeft = leftHeight / decay;
				leftStep /= 2.0f;
				if (leftStep <= x)
				{
					break;
				}
				leftHeight = newLeft;
			}

			// Between leftStep and twice leftStep, the line rises from newLeft to leftHeight.
			float gradient = (leftHeight - newLeft) / leftStep;
			return newLeft + gradient * (x - leftStep);
		}

		if (x > step)
		{
			float rightHeight = baseHeight;
			float rightStep = step;
			float newRight = baseHeight;

			while (true)
			{
				newRight = rightHeight * decay;
				rightStep *= 2.0f;
				if (rightStep >= x)
				{
					break;
				}
				rightHeight = newRight;
				step = rightStep;
			}

			// E.g. x 96, step 48, decay 1.55: one doubling gives 0.4185 at 96 with slope 0.1485 /
			// 48, so the result is 0.4185.
			float slope = (newRight - rightHeight) / (rightStep - step);
			return rightHeight + slope * (x - step);
		}

		// Only x equal to step reaches here, and it returns baseHeight unchanged.
		return baseHeight;
	}
}
