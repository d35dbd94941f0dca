package com.aspose.slides.internal.lineend;

import com.aspose.slides.internal.primitives.Span;

/**
 * One end of a stroked line: the end point, the frame of the cap there, a reference point the
 * cap's arc is bounded by, and the parts the end is split into when the cap is drawn piece by
 * piece.
 */
public class LineEnd
{
	public final Span point;
	public final Basis basis;
	public final Span reference;
	private final LineEnd[] subSegments;

	public LineEnd(Span point, Basis basis, Span reference, LineEnd[] subSegments)
	{
		this.point = point;
		this.basis = basis;
		this.reference = reference;
		this.subSegments = subSegments == null ? new LineEnd[0] : subSegments.clone();
	}

	public boolean hasSubSegments()
	{
		return subSegments.length > 0;
	}

	public LineEnd[] getSubSegments()
	{
		return subSegments.clone();
	}
}
