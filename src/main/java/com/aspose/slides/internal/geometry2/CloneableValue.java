package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * A value held by shape properties that copies itself: cloneT hands out the copy.
 */
public abstract class CloneableValue implements IGenericCloneable
{
	/** A new holder with the same content. */
	public abstract CloneableValue copy();
}
