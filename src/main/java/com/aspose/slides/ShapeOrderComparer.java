/*
 * An IShapeCounter with one shared instance that reports zero matching shapes for any shape and
 * group list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

public class ShapeOrderComparer implements IShapeCounter
{
	public static final ShapeOrderComparer INSTANCE = new ShapeOrderComparer();

	ShapeOrderComparer()
	{
	}

    @Override
    public int countMatchingShapes(Shape shape, IGenericList<GroupShape> groupShapes) {
        return 0;
    }
}
