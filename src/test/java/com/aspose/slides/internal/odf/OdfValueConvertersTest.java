package com.aspose.slides.internal.odf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Attribute value mappers of the odf element model over xml.EnumNameTable.
 */
public class OdfValueConvertersTest
{
	@Test
	public void oneBasedMapperKeepsZeroForValuesNotGiven()
	{
		// "none" is the first name, so it is 1; an unlisted value is 0, which writers leave out.
		assertEquals(1, ActionType.parse("none"));
		assertEquals(3, ActionType.parse("next-page"));
		assertEquals(0, ActionType.parse("jump"));
		assertEquals("next-page", ActionType.format(3));
		assertEquals(XlinkShowConverter.parse("replace"), 2);
		assertEquals("replace", XlinkShowConverter.format(XlinkShowConverter.parse("replace")));
		// The spreadsheet calcPr default read under CalcMode keeps a code of its own.
		assertEquals("auto", CalcMode.format(CalcMode.parse("auto")));
		assertEquals(1, CalcMode.parse("discrete"));
	}

	@Test
	public void zeroBasedMapperGivesMinusOneForUnlistedNames()
	{
		assertEquals(1, FractionEnum.parseFraction("half"));
		assertEquals("quarter", FractionEnum.formatFraction((byte) 2));
		assertEquals(9, BlackWhiteMode.parse("white"));
		// -1 is the byte that owners such as ContentPartElement treat as "not set".
		assertEquals(-1, BlackWhiteMode.parse("grey"));
		assertNull(BlackWhiteMode.format((byte) 11));
	}

	@Test
	public void compoundLineNamesMatchWithoutRegardToCase()
	{
		assertEquals(2, CompoundLineType.parse("thinThick"));
		assertEquals(CompoundLineType.parse("thinthick"), CompoundLineType.parse("THINTHICK"));
		assertEquals("thickbetweenthin", CompoundLineType.format((byte) 4));
		assertEquals(-1, CompoundLineType.parse("double"));
	}

	@Test
	public void gluePointAlignHasBottomBetweenTheBottomCorners()
	{
		assertEquals(8, PositionMapper.parsePosition("bottom"));
		assertEquals(9, PositionMapper.parsePosition("bottom-right"));
		assertEquals("bottom-right", PositionMapper.formatPosition(9));
	}

	@Test
	public void bareDurationIsReadAsMilliseconds()
	{
		// No "PT..S" part and no "s" suffix: the fallback reads 1500 as milliseconds.
		assertEquals(1.5, new DoubleElement().parseTimeSpan("1500").totalSeconds(), 1e-9);
	}

	@Test
	public void durationOverADayKeepsItsHours()
	{
		DoubleElement e = new DoubleElement();
		assertEquals("PT36H0M0S", e.formatDuration(e.parseTimeSpan("PT36H00M00S")));
	}
}
