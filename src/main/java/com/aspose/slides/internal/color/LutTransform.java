/*
 * Applies a LUT tag as a color transform. initMatrix must run first: it prepares the tag's input,
 * output and matrix curves and the CLUT offsets. transform then passes values through the inverse
 * matrix, the tag's stages and the forward matrix. The stages run as input curves, CLUT, matrix
 * curves, matrix, output curves, or in the opposite order when the tag is reversed.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.primitives.Converter;

public class LutTransform extends ColorTransform {
	private TagBase tag;
	private Curve[] inputCurves;
	private Curve[] outputCurves;
	private Curve[] matrixCurves;

	public LutTransform(Tag tag)
	{
		this.tag = Converter.asType(tag, TagBase.class);
		inputCurves = null;
		outputCurves = null;
		matrixCurves = null;
	}

	private static void applyToneCurve(float[] values, ClutTransform clut)
	{
		if (clut != null)
		{
			clut.interpolate(values);
		}
	}

	private static void applyClut(float[] values, MatrixTransform clut)
	{
		if (clut != null)
		{
			clut.transform(values);
		}
	}

	private static void applyCurves(float[] values, Curve[] curves)
	{
		if (curves != null)
		{
			for (int i = 0; i < curves.length; i++)
			{
				// Only the first curves.length entries of values are changed, so values must be at
				// least that long.
				values[i] = curves[i].apply(values[i]);
			}
		}
	}

	// Returns null when every curve is an identity, so it can be skipped.
	private static Curve[] prepareCurves(Curve[] curves)
	{
		if (curves != null)
		{
			for (Curve c : curves)
			{
				// Every curve is prepared before any isIdentity check, and an empty array also
				// comes back as null.
				c.prepare();
			}
			boolean isSimpleGamma = true;
			for (Curve c : curves)
			{
				if (!c.isIdentity())
				{
					isSimpleGamma = false;
					break;
				}
			}
			if (isSimpleGamma)
			{
				curves = null;
			}
		}
		return curves;
	}

	@Override
	public void initMatrix()
	{
		super.initMatrix();
		if (tag == null)
			throw new NullTransformException();

		inputCurves = prepareCurves(tag.getInputCurves());
		outputCurves = prepareCurves(tag.getOutputCurves());
		matrixCurves = prepareCurves(tag.getMatrixCurves());
		if (tag.getClut() != null)
		{
			tag.getClut().computeOffsets();
		}
	}

	@Override
	public void transform(float[] values)
	{
		applyMatrixInverse(values);
		if (tag.isReversed())
		{
			applyCurves(values, outputCurves);
			// In the reversed path the matrix and its curves run only when the element layout
			// equals 3.
			if (Converter.toInt(Byte.valueOf(tag.getElementLayout()), 6) == 3)
			{
				applyClut(values, tag.getMatrix());
				applyCurves(values, matrixCurves);
			}
			applyToneCurve(values, tag.getClut());
			applyCurves(values, inputCurves);

		}
		else
		{
			applyCurves(values, inputCurves);
			applyToneCurve(values, tag.getClut());
			applyCurves(values, matrixCurves);
			applyClut(values, tag.getMatrix());
			applyCurves(values, outputCurves);
		}
		applyMatrixForward(values);
	}

	@Override
	public boolean isLinear()
	{
		return tag.isLinearTag();
	}
}
