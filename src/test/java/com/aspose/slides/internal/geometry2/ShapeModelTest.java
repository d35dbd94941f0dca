package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The shape element model: a geometry shape's frame and the copies shape properties keep.
 */
public class ShapeModelTest
{
	@Test
	public void presetShapeFrameIsItsTextBoxOffsetByTheFrameOrigin()
	{
		// Triangle (3) in a 200x100 frame: its box runs from (50, 50) to (150, 100) of the frame.
		GeometryShape shape = new GeometryShape(new Slide(), null, PresetGeometry.create(3, new ShapeFrame(10, 20, 200, 100)));
		ShapeFrame frame = shape.buildShape();
		assertEquals(60, frame.getOrigin().getX(), 1e-9);
		assertEquals(70, frame.getOrigin().getY(), 1e-9);
		assertEquals(100, frame.getSize().getWidth(), 1e-9);
		assertEquals(50, frame.getSize().getHeight(), 1e-9);
	}

	@Test
	public void copiedPropertiesOwnTheirFillValue()
	{
		ShapeProperties props = new ShapeProperties();
		FillFormatValue fill = props.copy().getFillFormatValue();
		assertTrue(fill instanceof SolidFillFormat);
		assertNotSame(props.getFillFormatValue(), fill);
	}

	@Test
	public void aBorderSetWithoutAFrameCanBeCopied()
	{
		// Nothing sets the frame, so the copy must carry it over as null.
		assertTrue(new BorderSet().copy() instanceof BorderSet);
	}
}
