package com.aspose.slides.internal.lineend;

/**
 * The frame a cap is drawn in at a line end: (dx, dy) along the line and (nx, ny) across it,
 * each scaled to the cap size.
 */
public class Basis
{
	public final float dx;
	public final float dy;
	public final float nx;
	public final float ny;

	public Basis(float dx, float dy, float nx, float ny)
	{
		this.dx = dx;
		this.dy = dy;
		this.nx = nx;
		this.ny = ny;
	}
}
