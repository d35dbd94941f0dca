/*
 * Carries per-shape values as a plain holder with getters and setters: a name, a hyperlink, a
 * FontSettings2 node style and two bounding boxes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Bounds;

public class ShapeContext
{
	ShapeContext()
	{
	}

	private String name;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	private IHyperlink hyperlink;

	public final void setHyperlink(IHyperlink value__)
	{
		hyperlink = value__;
	}

	private FontSettings2 nodeStyle;

	public final void setNodeStyle(FontSettings2 value__)
	{
		nodeStyle = value__;
	}

	private Bounds primaryBox = new Bounds();

	public final void setPrimaryBox(Bounds value__)
	{
		// Both boxes are copied on the way in and on the way out, so neither the caller's Bounds
		// nor a returned one can change the stored box. Name, hyperlink and node style are kept by
		// reference.
		primaryBox = value__.copy();
	}

	private Bounds secondaryBox = new Bounds();

	public final void setSecondaryBox(Bounds value__)
	{
		secondaryBox = value__.copy();
	}

	public final Bounds getSecondaryBox()
	{
		return secondaryBox.copy();
	}

	public final Bounds getPrimaryBox()
	{
		return primaryBox.copy();
	}

	public final FontSettings2 getNodeStyle()
	{
		return nodeStyle;
	}

	public final IHyperlink getHyperlink()
	{
		return hyperlink;
	}
}
