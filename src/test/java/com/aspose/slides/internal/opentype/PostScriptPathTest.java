/*
 * Runs Type 1 charstring bytes through CharStringPathBuilder with a stub state that accepts only
 * rlineto and passes its operands to PathOperators.addLineTo. The tests check relative line and
 * curve offsets, that points are stored through the context matrix while the current point stays
 * untransformed, and that a failing operator ends the run with FontParseException.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import org.junit.Test;

public class PostScriptPathTest
{
	private static CharStringPathBuilder builder()
	{
		CharStringPathBuilder b = new CharStringPathBuilder();
		b.setState(new GraphicsStateWrapper(b)
		{
			@Override
			public void applyOperator(String op)
			{
				assertEquals("rlineto", op);
				// Operands come off the stack in reverse, so dy pops before dx.
				double dy = getTextState().pop();
				PathOperators.addLineTo(this, getTextState().pop(), dy);
			}
		});
		return b;
	}

	private static void run(CharStringPathBuilder b, int... bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
		b.execute(new ByteStream(data, 0, data.length));
	}

	@Test
	public void linesMoveTheCurrentPointByOffsetsAndAreStoredThroughTheMatrix()
	{
		CharStringPathBuilder b = builder();
		GraphicsContext c = b.getGraphicsState().getContext();
		c.setMatrix(new Matrix2D(2, 0, 0, 2, 1, 0));
		// Bytes in this range encode v - 139, so 149 is 10, 159 is 20, 144 is 5 and 139 is 0, and
		// byte 5 is rlineto.
		run(b, 149, 159, 5, 144, 139, 5); // 10 20 rlineto 5 0 rlineto
		LineToSegment second = (LineToSegment) c.getPath().getSegments().getSegment(1);
		// The current point goes from (0,0) to (10,20) to (15,20). The second segment stores it
		// through the matrix: 2·15 + 1 = 31 and 2·20 = 40.
		assertEquals(31, second.getX(), 0);
		assertEquals(40, second.getY(), 0);
		assertEquals(15, c.getCurrentPoint().getX(), 0);
		assertEquals(20, c.getCurrentPoint().getY(), 0);
	}

	@Test(expected = FontParseException.class)
	public void anOperatorThatFailsStopsTheProgramWithAParseError()
	{
		// rlineto pops from an empty stack, and that failure surfaces as a parse error.
		run(builder(), 5); // rlineto without operands
	}

	@Test
	public void curveOffsetsAddUpAndALastLineGetsAPointAppended()
	{
		CharStringPathBuilder b = builder();
		GraphicsContext c = b.getGraphicsState().getContext();
		// There are no segments yet, so there is no last line to replace.
		assertNull(PathOperators.replaceLastLineWithPoint(b));
		c.setCurrentPoint(new PointD(10, 0));
		// Offsets add up from (10,0): the controls land at (15,0) and (20,5), and the end at
		// (20,10).
		CurveToSegment curve = PathOperators.addCurveTo(b, 5, 0, 5, 5, 0, 5);
		assertEquals(20, curve.getX3(), 0);
		assertEquals(10, curve.getY3(), 0);
		PathOperators.addLineTo(b, 1, 1);
		// The line to (21,11) is replaced by a point segment that takes the line's place at index
		// 2.
		PointSegment p = PathOperators.replaceLastLineWithPoint(b);
		assertEquals(21, p.getX(), 0);
		assertSame(p, c.getPath().getSegments().getSegment(2));
	}
}
