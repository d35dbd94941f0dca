/*
 * Bundles a PointList and a SortItemList, made once per holder and returned by reference.
 */
package com.aspose.slides.internal.geometry;

public final class StateHolder
{
	private PointList state = new PointList();
	private SortItemList settings = new SortItemList();
	StateHolder()
	{
	}

	public final PointList getState()
	{
		return state;
	}
	public final SortItemList getSettings()
	{
		return settings;
	}
}
