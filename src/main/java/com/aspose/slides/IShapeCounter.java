/*
 * Single-method contract that returns an int count for a Shape checked against a list of
 * GroupShape objects.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

public interface IShapeCounter
{
	public int countMatchingShapes(final Shape shape, final IGenericList<GroupShape> groups);
}
