/*
 * Groups three PointD values and three Edge values in one mutable object; the constructor stores
 * the given references directly.
 */
package com.aspose.slides.internal.geometry;

public final class ShadingParams
{
	public PointD primary;
	public PointD secondary;
	public PointD tertiary;
	public Edge startFill;
	public Edge endFill;
	public Edge outlineFill;
	public ShadingParams(final PointD primary, final PointD secondary, final PointD tertiary, final Edge startFill, final Edge endFill, final Edge outlineFill)
	{
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
		this.startFill = startFill;
		this.endFill = endFill;
		this.outlineFill = outlineFill;
	}
}
