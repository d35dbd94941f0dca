package com.aspose.slides.internal.drawing;

/**
 * A 2D affine transform in the row-vector form (x', y') = (x * m11 + y * m21 + dx,
 * x * m12 + y * m22 + dy). Order 0 prepends the other transform (it applies first), order 1
 * appends it (it applies last).
 */
public class PdfMatrix
{
	private float m11 = 1f;
	private float m12;
	private float m21;
	private float m22 = 1f;
	private float dx;
	private float dy;

	public PdfMatrix()
	{
	}

	public PdfMatrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.dx = dx;
		this.dy = dy;
	}

	public PdfMatrix copy()
	{
		return new PdfMatrix(m11, m12, m21, m22, dx, dy);
	}

	/** Combines with other: order 0 applies other first, order 1 applies it after this one. */
	public void multiply(PdfMatrix other, int order)
	{
		PdfMatrix first = order == 1 ? this.copy() : other;
		PdfMatrix second = order == 1 ? other : this.copy();
		m11 = first.m11 * second.m11 + first.m12 * second.m21;
		m12 = first.m11 * second.m12 + first.m12 * second.m22;
		m21 = first.m21 * second.m11 + first.m22 * second.m21;
		m22 = first.m21 * second.m12 + first.m22 * second.m22;
		dx = first.dx * second.m11 + first.dy * second.m21 + second.dx;
		dy = first.dx * second.m12 + first.dy * second.m22 + second.dy;
	}

	public void translate(float offsetX, float offsetY, int order)
	{
		multiply(new PdfMatrix(1f, 0f, 0f, 1f, offsetX, offsetY), order);
	}

	public void scale(float scaleX, float scaleY, int order)
	{
		multiply(new PdfMatrix(scaleX, 0f, 0f, scaleY, 0f, 0f), order);
	}

	/** m11 m12 m21 m22 dx dy, the order of a PDF matrix array. */
	public float[] getElements()
	{
		return new float[]{m11, m12, m21, m22, dx, dy};
	}

	public void transformPoints(com.aspose.slides.internal.graphics.Span[] points)
	{
		for (com.aspose.slides.internal.graphics.Span p : points)
		{
			float x = p.getX();
			float y = p.getY();
			p.setX(x * m11 + y * m21 + dx);
			p.setY(x * m12 + y * m22 + dy);
		}
	}

	/** Equal by value, so caches keyed by matrices (PatternCache) find equal placements. */
	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof PdfMatrix && java.util.Arrays.equals(getElements(), ((PdfMatrix)obj).getElements());
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(getElements());
	}
}
