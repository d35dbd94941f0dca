/*
 * Applies ODP shape transform values to a Shape: rotation sets its angle, and translation shifts
 * its position with a corner correction for rotated shapes that start at the origin. Every apply
 * method does nothing while the parser's token sink depth is above zero. Rotation arrives in
 * radians and is stored in degrees with the sign flipped.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

public class OdpTransformHandler
{
	private final TokenParser parser;
	private final Shape shape;

	private final OdpContext helper;
	
	public OdpTransformHandler(TokenParser parser, Shape shape, OdpContext helper)
	{
		if (parser == null)
		{
			throw new ArgumentNullException("parser");
		}
		if (shape == null)
		{
			throw new ArgumentNullException("shape");
		}
		
		this.parser = parser;
		this.shape = shape;
		this.helper = helper;
	}

	/**
	 * Rounds to two decimals: 0.5236 radians gives 30.0.
	 */
	private static double toDegrees(double radians)
	{
		return MathUtil.round((radians * (180d / Math.PI)), (int)(2));
	}

	private static float toRadians(float degrees)
	{
		return degrees * (float)(Math.PI / 180d);
	}

	/**
	 * Applies the 2D rotation matrix around center: point (10, 0) rotated 90 degrees about (0, 0)
	 * gives about (0, 10).
	 */
	private static Span rotatePoint(Span center, Span point, float angle)
	{
		double radians = toRadians(angle);
		double cos = MathUtil.cos(radians);
		double sin = MathUtil.sin(radians);

		float dx = point.getX() - center.getX();
		float dy = point.getY() - center.getY();

		return new Span(
				(float)(cos * dx - sin * dy + center.getX()),
				(float)(sin * dx + cos * dy + center.getY()));
	}

	private void adjustPositionAfterRotation()
	{
		// The angle is the rotation minus 180, so at exactly 180 degrees the point is left in
		// place and only the half-size offset below moves the shape.
		Span rotatedPoint = rotatePoint(new Span(shape.getFrame().getCenterX(), shape.getFrame().getCenterY()), new Span(shape.getX(), shape.getY()), shape.getRotation() - 180f);
		rotatedPoint = rotatedPoint.getLocation();

		// At exactly 180 degrees half the width and height are subtracted, otherwise the full
		// size; for example, width 100 at 180 moves X back by 50.
		shape.setX(rotatedPoint.getX() - (shape.getRotation() == 180f ? (shape.getWidth() / 2f) : shape.getWidth()));
		shape.setY(rotatedPoint.getY() - (shape.getRotation() == 180f ? (shape.getHeight() / 2f) : shape.getHeight()));
	}

	public final void applyRotation(String val)
	{
		// Values met while the token sink depth is above zero are ignored; the same guard opens
		// every apply method.
		if (parser.tokenSink.depth > 0)
		{
			return;
		}

		// Parsed with the invariant culture, so "." is the decimal separator in any locale;
		// "0.5236" gives a rotation of -30.
		shape.setRotation((float)(toDegrees(DoubleUtil.parseDoubleCulture(val, CultureHelper.getInvariantCulture()) * -1d)));
	}

	public final void applyScale(String scaleX, String scaleY)
	{
		if (parser.tokenSink.depth > 0)
		{
			return;
		}
		
		helper.getOwner().emitWarning("ODP scale transform is not implemented", 3);
	}

	public final void applySkewY(String val)
	{
		if (parser.tokenSink.depth > 0)
		{
			return;
		}
		
		helper.getOwner().emitWarning("ODP scewY transform is not implemented", 3);
	}

	public final void applySkewX(String val)
	{
		if (parser.tokenSink.depth > 0)
		{
			return;
		}
		
		helper.getOwner().emitWarning("ODP scewX transform is not implemented", 3);
	}

	public final void applyTranslate(String shiftX, String shiftY)
	{
		if (parser.tokenSink.depth > 0)
		{
			return;
		}
		
		float startX = shape.getX();
		float startY = shape.getY();

		shape.setX(shape.getX() + (float)(OdpHelpers.parseLength(shiftX)));
		shape.setY(shape.getY() + (float)(OdpHelpers.parseLength(shiftY)));

		// The correction runs only for a rotated shape that started at (0, 0); any other start, or
		// a rotation of zero, keeps just the plain shift.
		if (shape.getRotation() == 0f || startX != 0f || startY != 0f)
		{
			return;
		}

		adjustPositionAfterRotation();
	}
}
