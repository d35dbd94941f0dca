/*
 * Runs TrueType hinting byte code through HintInterpreter, then checks the value stack
 * (pathBuffer) or the glyph points. Stack tests pass a program plus an optional FontContext2 whose
 * font file holds an fpgm table. Point tests put the instructions on a GlyphOutline, wrap it in a
 * ShapeTransformer, and call applyBrushes on a new GraphicsState before building the interpreter
 * with that state.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import com.aspose.slides.internal.charstring.FontDataReader;
import org.junit.Test;

public class HintInterpreterTest
{
	private static byte[] code(int... b)
	{
		byte[] r = new byte[b.length];
		for (int i = 0; i < b.length; i++) r[i] = (byte) b[i];
		return r;
	}

	private static ByteSource run(byte[] program, FontContext2 font)
	{
		HintInterpreter h = new HintInterpreter(program, font);
		h.execute();
		// The stack is returned so tests can pop results, last pushed first.
		return h.state.pathBuffer;
	}

	/** fpgm: PUSHB 7, FDEF, DUP, ENDF */
	private static LazyTable fpgm()
	{
		// Function 7's body is the DUP at index 3, and the ENDF at index 4 ends it.
		byte[] fpgm = code(0xB0, 7, 0x2C, 0x20, 0x2D);
		LazyTable t = new LazyTable(null, 0, fpgm.length, 0);
		t.read(new FontDataReader(fpgm));
		return t;
	}

	@Test
	public void fontProgramDefinesItsFunctionsUpToEndf()
	{
		InstructionStream body = fpgm().getParsedResult().getBody(7);
		assertEquals(3, body.getStart());
		assertEquals(4, body.getEnd());
		// A function number that was never defined gives null.
		assertNull(fpgm().getParsedResult().getBody(8));
	}

	@Test
	public void callRunsTheFunctionOnTheCallersStack()
	{
		FontFile2 file = new FontFile2();
		file.setTable("fpgm", fpgm());
		// PUSHB 4, PUSHB 7, CALL: the call pops 7 and runs the DUP on the caller's stack, leaving
		// 4 and 4.
		ByteSource stack = run(code(0xB0, 4, 0xB0, 7, 0x2B), new FontContext2(null, null, file));
		assertEquals(2, stack.size());
		assertEquals(4, stack.pop(), 0);
		assertEquals(4, stack.pop(), 0);
	}

	@Test
	public void falseIfRunsTheElseBranchAndTrueIfSkipsIt()
	{
		// IF (0x58) pops 0, so the PUSHB 1 before ELSE (0x1B) is skipped, and the else branch
		// pushes 2 before EIF (0x59).
		ByteSource no = run(code(0xB0, 0, 0x58, 0xB0, 1, 0x1B, 0xB0, 2, 0x59), null);
		assertEquals(1, no.size());
		assertEquals(2, no.pop(), 0);
		// IF pops 1, so PUSHB[1] pushes 5 and 6 and the else branch is skipped, leaving 6 on top.
		ByteSource yes = run(code(0xB0, 1, 0x58, 0xB1, 5, 6, 0x1B, 0xB0, 2, 0x59), null);
		assertEquals(2, yes.size());
		assertEquals(6, yes.pop(), 0);
	}

	@Test
	public void untouchedPointsFollowTheOnlyTouchedPointOfTheirContour()
	{
		GlyphOutline g = GlyphOutline.createEmpty();
		g.pointCount = 3;
		g.glyphType = 1;
		g.contourEnds = new int[] { 2 };
		g.xCoords = new double[] { 0, 10, 10 };
		g.yCoords = new double[] { 0, 0, 10 };
		g.onCurveFlags = new byte[3];
		g.dropoutFlags = new boolean[3];
		g.hintFlags = new boolean[3];
		// SVTCA[y], PUSHB 0 192, SCFS (point 0 to y = 3 pixels), IUP[y]
		g.instructions = code(0x00, 0xB1, 0, 192, 0x48, 0x30);
		ShapeTransformer shape = new ShapeTransformer();
		shape.setSource(g);
		GraphicsState state = new GraphicsState();
		state.applyBrushes(shape);
		new HintInterpreter(shape, null, state).execute();
		// With one touched point on the contour, IUP shifts the untouched points by that point's
		// delta of 3, so the y values 0, 0, 10 become 3, 3, 13. x is unchanged because only y was
		// chosen, and the moved point is flagged in dropoutFlags.
		assertArrayEquals(new double[] { 3, 3, 13 }, g.yCoords, 0);
		assertArrayEquals(new double[] { 0, 10, 10 }, g.xCoords, 0);
		assertTrue(g.dropoutFlags[0]);
	}

	@Test
	public void msirpMovesByAFractionOfAPixel()
	{
		GlyphOutline g = GlyphOutline.createEmpty();
		g.pointCount = 2;
		g.contourEnds = new int[] { 1 };
		g.xCoords = new double[] { 0, 10 };
		g.yCoords = new double[] { 0, 0 };
		g.onCurveFlags = new byte[2];
		g.dropoutFlags = new boolean[2];
		g.hintFlags = new boolean[2];
		// SVTCA[y], PUSHB 1 32, MSIRP (point 1 half a pixel from rp0 = point 0)
		g.instructions = code(0x00, 0xB1, 1, 32, 0x3A);
		ShapeTransformer shape = new ShapeTransformer();
		shape.setSource(g);
		GraphicsState state = new GraphicsState();
		state.applyBrushes(shape);
		new HintInterpreter(shape, null, state).execute();
		assertEquals(0.5, g.yCoords[1], 1e-9);
	}

	@Test
	public void perpendicularProjectionLineIsTheLineTurnedCounterClockwise()
	{
		GlyphOutline g = GlyphOutline.createEmpty();
		g.xCoords = new double[] { 0, 10 };
		g.yCoords = new double[] { 0, 0 };
		g.instructions = code(0xB1, 1, 0, 0x07, 0x0C); // PUSHB 1 0, SPVTL[1], GPV
		ShapeTransformer shape = new ShapeTransformer();
		shape.setSource(g);
		GraphicsState state = new GraphicsState();
		state.applyBrushes(shape);
		new HintInterpreter(shape, null, state).execute();
		// GPV pushes x then y, so y pops first. The line between points 0 and 1 runs along x, and
		// turned counter-clockwise it gives (0,1).
		assertEquals(1, state.pathBuffer.pop(), 1e-9);
		assertEquals(0, state.pathBuffer.pop(), 1e-9);
	}
}
