/*
 * Represents a 2D affine transform as six doubles in the order scaleX, shearY, shearX, scaleY,
 * translateX, translateY, mapping a point (x, y) to (x*scaleX + y*shearX + translateX, x*shearY +
 * y*scaleY + translateY). translate, rotate and multiply return new matrices and leave this one
 * unchanged. createPageTransform composes the part origin, a rotation for the page angle and a
 * page-format transform, and writes the resulting page size into the caller's PageSize;
 * transformBounds maps rectangles through such a matrix.
 */
package com.aspose.slides.internal.layout4;

import com.aspose.slides.internal.formatting.PageFormat;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.graphics.FloatMatrix;
import com.aspose.slides.internal.measurement.PageSize;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class Matrix2
{
	private double scaleX;
	private double shearY;
	private double shearX;
	private double scaleY;
	private double translateX;
	private double translateY;

	/**
	 * Shared templates; createForPageType copies them before returning, so changes to a returned
	 * matrix never alter these.
	 */
	private static Matrix2 IDENTITY;
	private static Matrix2 IDENTITY_COPY;
	private static Matrix2 ROTATE_90;

	static
	{
		Matrix2.IDENTITY = new Matrix2(1, 0, 0, 1, 0, 0);
		Matrix2.IDENTITY_COPY = new Matrix2(1, 0, 0, 1, 0, 0);
		Matrix2.ROTATE_90 = new Matrix2(0, 1, -1, 0, 0, 0);
	}

	public Matrix2()
	{
		this.scaleX = 1;
		this.shearY = 0;
		this.shearX = 0;
		this.scaleY = 1;
		this.translateX = 0;
		this.translateY = 0;
	}

	public Matrix2(double translateX, double translateY)
	{
		this.scaleX = 1;
		this.shearY = 0;
		this.shearX = 0;
		this.scaleY = 1;
		this.translateX = translateX;
		this.translateY = translateY;
	}

	public Matrix2(double scaleX, double shearY, double shearX, double scaleY, double translateX, double translateY)
	{
		this.scaleX = 1;
		this.shearY = 0;
		this.shearX = 0;
		this.scaleY = 1;
		this.translateX = 0;
		this.translateY = 0;
		this.scaleX = scaleX;
		this.shearY = shearY;
		this.shearX = shearX;
		this.scaleY = scaleY;
		this.translateX = translateX;
		this.translateY = translateY;
	}

	protected Matrix2(Matrix2 matrix)
	{
		this.scaleX = 1;
		this.shearY = 0;
		this.shearX = 0;
		this.scaleY = 1;
		this.translateX = 0;
		this.translateY = 0;
		this.scaleX = matrix.scaleX;
		this.shearY = matrix.shearY;
		this.shearX = matrix.shearX;
		this.scaleY = matrix.scaleY;
		this.translateX = matrix.translateX;
		this.translateY = matrix.translateY;
	}

	public static Matrix2 createPageTransform(int angle, PageFormat size, GeometryMath partBounds, PageSize pageInfo)
	{
		int width;
		int height;
		// Angles that are not multiples of 180 turn the part on its side, so width and height
		// swap; bounds 200 by 100 at 90 degrees give width 100 and height 200.
		if (angle % 180 == 0)
		{
			width = TypeHelper.castToInt32(partBounds.getWidth(), 13);
			height = TypeHelper.castToInt32(partBounds.getHeight(), 13);
		}
		else
		{
			width = TypeHelper.castToInt32(partBounds.getHeight(), 13);
			height = TypeHelper.castToInt32(partBounds.getWidth(), 13);
		}

		Matrix2 result = new Matrix2(partBounds.getX(), partBounds.getY());

		if (angle != 0)
		{
			double tx = 0;
			double ty = 0;
			// Only multiples of 90 from -270 to 270 are accepted; any other non-zero angle,
			// including 360, throws. The offset moves rotated content back into positive
			// coordinates, e.g. 90 degrees shifts y by the rotated width.
			switch (angle)
			{
				case 90:
				case -270:
					tx = 0;
					ty = width;
					break;
				case 180:
				case -180:
					tx = width;
					ty = height;
					break;
				case 270:
				case -90:
					tx = height;
					ty = 0;
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception();
			}

			result = result.translate(tx, ty);
			result = result.rotate(angle);
		}

		// Some page formats swap the part's width and height.
		switch (size.getFormatCode())
		{
			case 140:
			case 205:
				pageInfo.width = height;
				pageInfo.height = width;
				break;
			default:
				pageInfo.width = width;
				pageInfo.height = height;
				break;
		}

		// Must run after pageInfo is filled, since it reads the width and height just stored
		// there.
		Matrix2 coordinateTransform = Matrix2.createForPageType(size, pageInfo.width, pageInfo.height);

		return result.multiply(coordinateTransform);
	}

	/**
	 * Returns a fresh matrix per call: identity for codes 121 and 79, a quarter turn for 140 and
	 * 205, and null for any other code.
	 */
	public static Matrix2 createForPageType(PageFormat size, int partWidth, int partHeight)
	{
		switch (size.getFormatCode())
		{
			case 121:
				return new Matrix2(Matrix2.IDENTITY_COPY);
			case 79:
				return new Matrix2(Matrix2.IDENTITY);
			case 140:
			case 205:
			{
				Matrix2 result = new Matrix2(Matrix2.ROTATE_90);
				// The quarter turn maps x to translateX minus y, so setting translateX to
				// partHeight keeps x within 0 to partHeight for y in that range.
				result.translateX = (double)partHeight;
				return result;
			}
		}

		return null;
	}

	public final GeometryMath transformBounds(GeometryMath partBounds)
	{
		// Only the top-left and bottom-right corners are mapped. Example: with (0, 1, -1, 0, 100,
		// 0) and bounds x 10, y 20, width 30, height 40, the corners map to x 80, y 10 and x 40, y
		// 40.
		int xLt = TypeHelper.castToInt32(partBounds.getX() * this.scaleX + partBounds.getY() * this.shearX + this.translateX, 14);
		int yLt = TypeHelper.castToInt32(partBounds.getX() * this.shearY + partBounds.getY() * this.scaleY + this.translateY, 14);
		int xBr = TypeHelper.castToInt32((partBounds.getX() + partBounds.getWidth()) * this.scaleX + (partBounds.getY() + partBounds.getHeight()) * this.shearX + this.translateX, 14);
		int yBr = TypeHelper.castToInt32((partBounds.getX() + partBounds.getWidth()) * this.shearY + (partBounds.getY() + partBounds.getHeight()) * this.scaleY + this.translateY, 14);

		// A rotation or negative scale can reverse the corners; swapping restores a non-negative
		// size, giving x 40, y 10, width 40, height 30 in the example above.
		if (xLt > xBr)
		{
			int tmp = xBr;
			xBr = xLt;
			xLt = tmp;
		}

		if (yLt > yBr)
		{
			int tmp = yBr;
			yBr = yLt;
			yLt = tmp;
		}
		return GeometryMath.fromRectangle(new Rectangle(xLt, yLt, xBr - xLt, yBr - yLt));
	}

	public final Matrix2 translate(double dx, double dy)
	{
		return multiply(new Matrix2(1, 0, 0, 1, dx, dy));
	}

	/**
	 * The result applies other first and then this: its linear part is this times other, and its
	 * translation is other's translation mapped through this.
	 */
	public final Matrix2 multiply(Matrix2 other)
	{
			  return new Matrix2((other.scaleX * this.scaleX + other.shearY * this.shearX), (other.shearY * this.scaleY + other.scaleX * this.shearY), (other.shearX * this.scaleX + other.scaleY * this.shearX), (other.scaleY * this.scaleY + other.shearX * this.shearY), (this.translateX + (this.scaleX * other.translateX + this.shearX * other.translateY)), (this.translateY + other.translateX * this.shearY + other.translateY * this.scaleY));
	}

	public final void setTranslateY(double value)
	{
	   this.translateY = value;
	}

	public final double[] toArray()
	{
	   return new double[] { this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY };
	}

	public final FloatMatrix toFloatMatrix()
	{
		double[] doubles = this.toArray();
		return new FloatMatrix((float)doubles[0], (float)doubles[1], (float)doubles[2], (float)doubles[3], (float)doubles[4], (float)doubles[5]);
	}

	public final Matrix2 rotate(double angle)
	{
		double cosAngle;
		// Exact sine and cosine are used for quarter and half turns; for 270 and -90 the initial
		// -1 stays as the sine. Through multiply, the rotation (cos, -sin, sin, cos) acts on
		// points before this matrix does.
		double sinAngle = -1;

		if (angle == 90 || angle == -270)
		{
			sinAngle = 1;
			cosAngle = 0;
		}
		else if (angle == 270 || angle == -90)
		{
			cosAngle = 0;
		}
		else if (angle == 180 || angle == -180)
		{
			cosAngle = -1;
			sinAngle = 0;
		}
		else
		{
			// 0.017444 approximates the degrees-to-radians factor.
			double radians = 0.017444 * angle;
			cosAngle = MathUtil.cos(radians);
			sinAngle = MathUtil.sin(radians);
		}

		return multiply(new Matrix2(cosAngle, -sinAngle, sinAngle, cosAngle, 0, 0));
	}

	@Override
	public String toString()
	{
		return StringUtil.concat("[", DoubleUtil.toStringG(this.scaleX), " ", DoubleUtil.toStringG(this.shearY), " ", DoubleUtil.toStringG(this.shearX), " ", DoubleUtil.toStringG(this.scaleY), " ", DoubleUtil.toStringG(this.translateX), " ", DoubleUtil.toStringG(this.translateY), "]");
	}
}
