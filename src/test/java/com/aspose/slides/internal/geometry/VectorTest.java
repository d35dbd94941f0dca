/*
 * Checks that the cross product depends on operand order, that Vector2 normalisation divides by
 * the length, and that vector equality compares component by component.
 */
package com.aspose.slides.internal.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class VectorTest
{
	@Test
	public void crossProductFollowsOperandOrderAndEqualityComparesComponents()
	{
		Vector3 x = new Vector3(1f, 0f, 0f);
		Vector3 y = new Vector3(0f, 1f, 0f);
		// (1,0,0) x (0,1,0) = (0,0,1); swapping the operands negates it.
		assertEquals(new Vector3(0f, 0f, 1f), Vector3.cross(x, y));
		assertEquals(new Vector3(0f, 0f, -1f), Vector3.cross(y, x));
		assertNotEquals(x, y);
		// (3, 4) has length 5, so normalising gives 3/5 and 4/5.
		assertEquals(new Vector2(0.6f, 0.8f), new Vector2(3f, 4f).getNormalized());
		// The same components in a different order are not equal.
		assertNotEquals(new Vector2(1f, 2f), new Vector2(2f, 1f));
	}
}
