package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * A value held by shape properties that copies itself: cloneT hands out the copy. As a paragraph's
 * line format source (the lead run a paragraph's first line gets) it is a Geometry.
 */
public abstract class CloneableValue extends Geometry implements IGenericCloneable
{
	/** A new holder with the same content. */
	public abstract CloneableValue copy();
}
