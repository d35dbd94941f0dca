/*
 * Maps a code point to the entry of a fixed table of inclusive code-point ranges that contains it.
 * Each entry holds a start, an end and a list of names. Both lookup methods scan the table from
 * its first entry and stop at the first range whose bounds include the value: findBlockNames
 * returns that range's names as an array and findBlock returns the range itself. Both return null
 * when no entry covers the value. The table is a static array built once when the class loads and
 * shared by every caller.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Static-only lookup holder; callers never need an instance, and all lookups read the one shared
 * table.
 */
public class UnicodeBlocks
{
	/**
	 * One table entry: an inclusive range from start to end plus its names. The lookups test both
	 * ends with >= and <=, so end is the last code point in the range, not one past it; for the
	 * first entry, 0x0000 to 0x007F, both 0x0000 and 0x007F match.
	 */
	public static class UnicodeBlockRange
	{
		/**
		 * Lowest code point in the range, included in it.
		 */
		private int start;
		/**
		 * Highest code point in the range, also included; the lookups assume it is not below
		 * start.
		 */
		private int end;
		/**
		 * Names for the range, held as a List and turned back into an array by findBlockNames.
		 */
		private List<String> names;

		/**
		 * No validation is done: if start were greater than end, no value could pass both bound
		 * tests, so the entry would never match.
		 */
		public UnicodeBlockRange(int start, int end, String[] names)
		{
			this.start = start;
			this.end = end;
			// The given array is wrapped into the List once, here, and is not consulted again by
			// this class.
			this.names = new List<String>(com.aspose.slides.ms.System.ArrayBase.<String>asList(names));
		}

		/**
		 * Read by both lookup methods and by the negative-input check against the first entry.
		 */
		public final int getStart()
		{
			return this.start;
		}

		/**
		 * Returns the stored list itself rather than a new one, so findBlockNames builds its array
		 * from this same list on every call.
		 */
		public final List<String> getNames()
		{
			return this.names;
		}

		/**
		 * Used as the inclusive upper bound in the lookups.
		 */
		public final int getEnd()
		{
			return this.end;
		}
	}

	/**
	 * Entries are listed in ascending order of start, and every one is built with an empty name
	 * array, so every names list is empty. The table has gaps: 0x086F ends one entry and 0x08A0
	 * starts the next, so 0x0870 matches nothing and both lookups return null for it. The entry
	 * written as 0xA000 - 1 ends at 0x9FFF, so 0xA000 falls in the next entry. The range 0xD800 to
	 * 0xDFFF is included, so a single UTF-16 surrogate unit passed as an int still finds an entry.
	 */
	private static UnicodeBlockRange[] blocks = new UnicodeBlockRange[]
	{
	new UnicodeBlockRange(0x0000, 0x007F, new String[] { }),
	new UnicodeBlockRange(0x0080, 0x00FF, new String[] { }),
	new UnicodeBlockRange(0x0100, 0x017F, new String[] { }),
	new UnicodeBlockRange(0x0180, 0x024F, new String[] { }),
	new UnicodeBlockRange(0x0250, 0x02AF, new String[] { }),
	new UnicodeBlockRange(0x02B0, 0x02FF, new String[] { }),
	new UnicodeBlockRange(0x0300, 0x036F, new String[] { }),
	new UnicodeBlockRange(0x0370, 0x03FF, new String[] { }),
	new UnicodeBlockRange(0x0400, 0x04FF, new String[] { }),
	new UnicodeBlockRange(0x0500, 0x052F, new String[] { }),
	new UnicodeBlockRange(0x0530, 0x058F, new String[] { }),
	new UnicodeBlockRange(0x0590, 0x05FF, new String[] { }),
	new UnicodeBlockRange(0x0600, 0x06FF, new String[] { }),
	new UnicodeBlockRange(0x0700, 0x074F, new String[] { }),
	new UnicodeBlockRange(0x0750, 0x077F, new String[] { }),
	new UnicodeBlockRange(0x0780, 0x07BF, new String[] { }),
	new UnicodeBlockRange(0x07C0, 0x07FF, new String[] { }),
	new UnicodeBlockRange(0x0800, 0x083F, new String[] { }),
	new UnicodeBlockRange(0x0840, 0x085F, new String[] { }),
	new UnicodeBlockRange(0x0860, 0x086F, new String[] { }),
	new UnicodeBlockRange(0x08A0, 0x08FF, new String[] { }),
	new UnicodeBlockRange(0x0900, 0x097F, new String[] { }),
	new UnicodeBlockRange(0x0980, 0x09FF, new String[] { }),
	new UnicodeBlockRange(0x0A00, 0x0A7F, new String[] { }),
	new UnicodeBlockRange(0x0A80, 0x0AFF, new String[] { }),
	new UnicodeBlockRange(0x0B00, 0x0B7F, new String[] { }),
	new UnicodeBlockRange(0x0B80, 0x0BFF, new String[] { }),
	new UnicodeBlockRange(0x0C00, 0x0C7F, new String[] { }),
	new UnicodeBlockRange(0x0C80, 0x0CFF, new String[] { }),
	new UnicodeBlockRange(0x0D00, 0x0D7F, new String[] { }),
	new UnicodeBlockRange(0x0D80, 0x0DFF, new String[] { }),
	new UnicodeBlockRange(0x0E00, 0x0E7F, new String[] { }),
	new UnicodeBlockRange(0x0E80, 0x0EFF, new String[] { }),
	new UnicodeBlockRange(0x0F00, 0x0FFF, new String[] { }),
	new UnicodeBlockRange(0x1000, 0x109F, new String[] { }),
	new UnicodeBlockRange(0x10A0, 0x10FF, new String[] { }),
	new UnicodeBlockRange(0x1100, 0x11FF, new String[] { }),
	new UnicodeBlockRange(0x1200, 0x137F, new String[] { }),
	new UnicodeBlockRange(0x1380, 0x139F, new String[] { }),
	new UnicodeBlockRange(0x13A0, 0x13FF, new String[] { }),
	new UnicodeBlockRange(0x1400, 0x167F, new String[] { }),
	new UnicodeBlockRange(0x1680, 0x169F, new String[] { }),
	new UnicodeBlockRange(0x16A0, 0x16FF, new String[] { }),
	new UnicodeBlockRange(0x1700, 0x171F, new String[] { }),
	new UnicodeBlockRange(0x1720, 0x173F, new String[] { }),
	new UnicodeBlockRange(0x1740, 0x175F, new String[] { }),
	new UnicodeBlockRange(0x1760, 0x177F, new String[] { }),
	new UnicodeBlockRange(0x1780, 0x17FF, new String[] { }),
	new UnicodeBlockRange(0x1800, 0x18AF, new String[] { }),
	new UnicodeBlockRange(0x18B0, 0x18FF, new String[] { }),
	new UnicodeBlockRange(0x1900, 0x194F, new String[] { }),
	new UnicodeBlockRange(0x1950, 0x197F, new String[] { }),
	new UnicodeBlockRange(0x1980, 0x19DF, new String[] { }),
	new UnicodeBlockRange(0x19E0, 0x19FF, new String[] { }),
	new UnicodeBlockRange(0x1A00, 0x1A1F, new String[] { }),
	new UnicodeBlockRange(0x1A20, 0x1AAF, new String[] { }),
	new UnicodeBlockRange(0x1AB0, 0x1AFF, new String[] { }),
	new UnicodeBlockRange(0x1B00, 0x1B7F, new String[] { }),
	new UnicodeBlockRange(0x1B80, 0x1BBF, new String[] { }),
	new UnicodeBlockRange(0x1BC0, 0x1BFF, new String[] { }),
	new UnicodeBlockRange(0x1C00, 0x1C4F, new String[] { }),
	new UnicodeBlockRange(0x1C50, 0x1C7F, new String[] { }),
	new UnicodeBlockRange(0x1C80, 0x1C8F, new String[] { }),
	new UnicodeBlockRange(0x1C90, 0x1CBF, new String[] { }),
	new UnicodeBlockRange(0x1CC0, 0x1CCF, new String[] { }),
	new UnicodeBlockRange(0x1CD0, 0x1CFF, new String[] { }),
	new UnicodeBlockRange(0x1D00, 0x1D7F, new String[] { }),
	new UnicodeBlockRange(0x1D80, 0x1DBF, new String[] { }),
	new UnicodeBlockRange(0x1DC0, 0x1DFF, new String[] { }),
	new UnicodeBlockRange(0x1E00, 0x1EFF, new String[] { }),
	new UnicodeBlockRange(0x1F00, 0x1FFF, new String[] { }),
	new UnicodeBlockRange(0x2000, 0x206F, new String[] { }),
	new UnicodeBlockRange(0x2070, 0x209F, new String[] { }),
	new UnicodeBlockRange(0x20A0, 0x20CF, new String[] { }),
	new UnicodeBlockRange(0x20D0, 0x20FF, new String[] { }),
	new UnicodeBlockRange(0x2100, 0x214F, new String[] { }),
	new UnicodeBlockRange(0x2150, 0x218F, new String[] { }),
	new UnicodeBlockRange(0x2190, 0x21FF, new String[] { }),
	new UnicodeBlockRange(0x2200, 0x22FF, new String[] { }),
	new UnicodeBlockRange(0x2300, 0x23FF, new String[] { }),
	new UnicodeBlockRange(0x2400, 0x243F, new String[] { }),
	new UnicodeBlockRange(0x2440, 0x245F, new String[] { }),
	new UnicodeBlockRange(0x2460, 0x24FF, new String[] { }),
	new UnicodeBlockRange(0x2500, 0x257F, new String[] { }),
	new UnicodeBlockRange(0x2580, 0x259F, new String[] { }),
	new UnicodeBlockRange(0x25A0, 0x25FF, new String[] { }),
	new UnicodeBlockRange(0x2600, 0x26FF, new String[] { }),
	new UnicodeBlockRange(0x2700, 0x27BF, new String[] { }),
	new UnicodeBlockRange(0x27C0, 0x27EF, new String[] { }),
	new UnicodeBlockRange(0x27F0, 0x27FF, new String[] { }),
	new UnicodeBlockRange(0x2800, 0x28FF, new String[] { }),
	new UnicodeBlockRange(0x2900, 0x297F, new String[] { }),
	new UnicodeBlockRange(0x2980, 0x29FF, new String[] { }),
	new UnicodeBlockRange(0x2A00, 0x2AFF, new String[] { }),
	new UnicodeBlockRange(0x2B00, 0x2BFF, new String[] { }),
	new UnicodeBlockRange(0x2C00, 0x2C5F, new String[] { }),
	new UnicodeBlockRange(0x2C60, 0x2C7F, new String[] { }),
	new UnicodeBlockRange(0x2C80, 0x2CFF, new String[] { }),
	new UnicodeBlockRange(0x2D00, 0x2D2F, new String[] { }),
	new UnicodeBlockRange(0x2D30, 0x2D7F, new String[] { }),
	new UnicodeBlockRange(0x2D80, 0x2DDF, new String[] { }),
	new UnicodeBlockRange(0x2DE0, 0x2DFF, new String[] { }),
	new UnicodeBlockRange(0x2E00, 0x2E7F, new String[] { }),
	new UnicodeBlockRange(0x2E80, 0x2EFF, new String[] { }),
	new UnicodeBlockRange(0x2F00, 0x2FDF, new String[] { }),
	new UnicodeBlockRange(0x2FF0, 0x2FFF, new String[] { }),
	new UnicodeBlockRange(0x3000, 0x303F, new String[] { }),
	new UnicodeBlockRange(0x3040, 0x309F, new String[] { }),
	new UnicodeBlockRange(0x30A0, 0x30FF, new String[] { }),
	new UnicodeBlockRange(0x3100, 0x312F, new String[] { }),
	new UnicodeBlockRange(0x3130, 0x318F, new String[] { }),
	new UnicodeBlockRange(0x3190, 0x319F, new String[] { }),
	new UnicodeBlockRange(0x31A0, 0x31BF, new String[] { }),
	new UnicodeBlockRange(0x31C0, 0x31EF, new String[] { }),
	new UnicodeBlockRange(0x31F0, 0x31FF, new String[] { }),
	new UnicodeBlockRange(0x3200, 0x32FF, new String[] { }),
	new UnicodeBlockRange(0x3300, 0x33FF, new String[] { }),
	new UnicodeBlockRange(0x3400, 0x4DBF, new String[] { }),
	new UnicodeBlockRange(0x4DC0, 0x4DFF, new String[] { }),
	new UnicodeBlockRange(0x4E00, 0xA000 - 1, new String[] { }),
	new UnicodeBlockRange(0xA000, 0xA48F, new String[] { }),
	new UnicodeBlockRange(0xA490, 0xA4CF, new String[] { }),
	new UnicodeBlockRange(0xA4D0, 0xA4FF, new String[] { }),
	new UnicodeBlockRange(0xA500, 0xA63F, new String[] { }),
	new UnicodeBlockRange(0xA640, 0xA69F, new String[] { }),
	new UnicodeBlockRange(0xA6A0, 0xA6FF, new String[] { }),
	new UnicodeBlockRange(0xA700, 0xA71F, new String[] { }),
	new UnicodeBlockRange(0xA720, 0xA7FF, new String[] { }),
	new UnicodeBlockRange(0xA800, 0xA82F, new String[] { }),
	new UnicodeBlockRange(0xA830, 0xA83F, new String[] { }),
	new UnicodeBlockRange(0xA840, 0xA87F, new String[] { }),
	new UnicodeBlockRange(0xA880, 0xA8DF, new String[] { }),
	new UnicodeBlockRange(0xA8E0, 0xA8FF, new String[] { }),
	new UnicodeBlockRange(0xA900, 0xA92F, new String[] { }),
	new UnicodeBlockRange(0xA930, 0xA95F, new String[] { }),
	new UnicodeBlockRange(0xA960, 0xA97F, new String[] { }),
	new UnicodeBlockRange(0xA980, 0xA9DF, new String[] { }),
	new UnicodeBlockRange(0xA9E0, 0xA9FF, new String[] { }),
	new UnicodeBlockRange(0xAA00, 0xAA5F, new String[] { }),
	new UnicodeBlockRange(0xAA60, 0xAA7F, new String[] { }),
	new UnicodeBlockRange(0xAA80, 0xAADF, new String[] { }),
	new UnicodeBlockRange(0xAAE0, 0xAAFF, new String[] { }),
	new UnicodeBlockRange(0xAB00, 0xAB2F, new String[] { }),
	new UnicodeBlockRange(0xAB30, 0xAB6F, new String[] { }),
	new UnicodeBlockRange(0xAB70, 0xABBF, new String[] { }),
	new UnicodeBlockRange(0xABC0, 0xABFF, new String[] { }),
	new UnicodeBlockRange(0xAC00, 0xD7AF, new String[] { }),
	new UnicodeBlockRange(0xD7B0, 0xD7FF, new String[] { }),
	new UnicodeBlockRange(0xD800, 0xDB7F, new String[] { }),
	new UnicodeBlockRange(0xDB80, 0xDBFF, new String[] { }),
	new UnicodeBlockRange(0xDC00, 0xDFFF, new String[] { }),
	new UnicodeBlockRange(0xE000, 0xF8FF, new String[] { }),
	new UnicodeBlockRange(0xF900, 0xFAFF, new String[] { }),
	new UnicodeBlockRange(0xFB00, 0xFB4F, new String[] { }),
	new UnicodeBlockRange(0xFB50, 0xFDFF, new String[] { }),
	new UnicodeBlockRange(0xFE00, 0xFE0F, new String[] { }),
	new UnicodeBlockRange(0xFE10, 0xFE1F, new String[] { }),
	new UnicodeBlockRange(0xFE20, 0xFE2F, new String[] { }),
	new UnicodeBlockRange(0xFE30, 0xFE4F, new String[] { }),
	new UnicodeBlockRange(0xFE50, 0xFE6F, new String[] { }),
	new UnicodeBlockRange(0xFE70, 0xFEFF, new String[] { }),
	new UnicodeBlockRange(0xFF00, 0xFFEF, new String[] { }),
	new UnicodeBlockRange(0xFFF0, 0xFFFF, new String[] { }),
	new UnicodeBlockRange(0x10000, 0x1007F, new String[] { }),
	new UnicodeBlockRange(0x10080, 0x100FF, new String[] { }),
	new UnicodeBlockRange(0x10100, 0x1013F, new String[] { }),
	new UnicodeBlockRange(0x10140, 0x1018F, new String[] { }),
	new UnicodeBlockRange(0x10190, 0x101CF, new String[] { }),
	new UnicodeBlockRange(0x101D0, 0x101FF, new String[] { }),
	new UnicodeBlockRange(0x10280, 0x1029F, new String[] { }),
	new UnicodeBlockRange(0x102A0, 0x102DF, new String[] { }),
	new UnicodeBlockRange(0x102E0, 0x102FF, new String[] { }),
	new UnicodeBlockRange(0x10300, 0x1032F, new String[] { }),
	new UnicodeBlockRange(0x10330, 0x1034F, new String[] { }),
	new UnicodeBlockRange(0x10350, 0x1037F, new String[] { }),
	new UnicodeBlockRange(0x10380, 0x1039F, new String[] { }),
	new UnicodeBlockRange(0x103A0, 0x103DF, new String[] { }),
	new UnicodeBlockRange(0x10400, 0x1044F, new String[] { }),
	new UnicodeBlockRange(0x10450, 0x1047F, new String[] { }),
	new UnicodeBlockRange(0x10480, 0x104AF, new String[] { }),
	new UnicodeBlockRange(0x104B0, 0x104FF, new String[] { }),
	new UnicodeBlockRange(0x10500, 0x1052F, new String[] { }),
	new UnicodeBlockRange(0x10530, 0x1056F, new String[] { }),
	new UnicodeBlockRange(0x10600, 0x1077F, new String[] { }),
	new UnicodeBlockRange(0x10800, 0x1083F, new String[] { }),
	new UnicodeBlockRange(0x10840, 0x1085F, new String[] { }),
	new UnicodeBlockRange(0x10860, 0x1087F, new String[] { }),
	new UnicodeBlockRange(0x10880, 0x108AF, new String[] { }),
	new UnicodeBlockRange(0x108E0, 0x108FF, new String[] { }),
	new UnicodeBlockRange(0x10900, 0x1091F, new String[] { }),
	new UnicodeBlockRange(0x10920, 0x1093F, new String[] { }),
	new UnicodeBlockRange(0x10980, 0x1099F, new String[] { }),
	new UnicodeBlockRange(0x109A0, 0x109FF, new String[] { }),
	new UnicodeBlockRange(0x10A00, 0x10A5F, new String[] { }),
	new UnicodeBlockRange(0x10A60, 0x10A7F, new String[] { }),
	new UnicodeBlockRange(0x10A80, 0x10A9F, new String[] { }),
	new UnicodeBlockRange(0x10AC0, 0x10AFF, new String[] { }),
	new UnicodeBlockRange(0x10B00, 0x10B3F, new String[] { }),
	new UnicodeBlockRange(0x10B40, 0x10B5F, new String[] { }),
	new UnicodeBlockRange(0x10B60, 0x10B7F, new String[] { }),
	new UnicodeBlockRange(0x10B80, 0x10BAF, new String[] { }),
	new UnicodeBlockRange(0x10C00, 0x10C4F, new String[] { }),
	new UnicodeBlockRange(0x10C80, 0x10CFF, new String[] { }),
	new UnicodeBlockRange(0x10D00, 0x10D3F, new String[] { }),
	new UnicodeBlockRange(0x10E60, 0x10E7F, new String[] { }),
	new UnicodeBlockRange(0x10F00, 0x10F2F, new String[] { }),
	new UnicodeBlockRange(0x10F30, 0x10F6F, new String[] { }),
	new UnicodeBlockRange(0x10FE0, 0x10FFF, new String[] { }),
	new UnicodeBlockRange(0x11000, 0x1107F, new String[] { }),
	new UnicodeBlockRange(0x11080, 0x110CF, new String[] { }),
	new UnicodeBlockRange(0x110D0, 0x110FF, new String[] { }),
	new UnicodeBlockRange(0x11100, 0x1114F, new String[] { }),
	new UnicodeBlockRange(0x11150, 0x1117F, new String[] { }),
	new UnicodeBlockRange(0x11180, 0x111DF, new String[] { }),
	new UnicodeBlockRange(0x111E0, 0x111FF, new String[] { }),
	new UnicodeBlockRange(0x11200, 0x1124F, new String[] { }),
	new UnicodeBlockRange(0x11280, 0x112AF, new String[] { }),
	new UnicodeBlockRange(0x112B0, 0x112FF, new String[] { }),
	new UnicodeBlockRange(0x11300, 0x1137F, new String[] { }),
	new UnicodeBlockRange(0x11400, 0x1147F, new String[] { }),
	new UnicodeBlockRange(0x11480, 0x114DF, new String[] { }),
	new UnicodeBlockRange(0x11580, 0x115FF, new String[] { }),
	new UnicodeBlockRange(0x11600, 0x1165F, new String[] { }),
	new UnicodeBlockRange(0x11660, 0x1167F, new String[] { }),
	new UnicodeBlockRange(0x11680, 0x116CF, new String[] { }),
	new UnicodeBlockRange(0x11700, 0x1173F, new String[] { }),
	new UnicodeBlockRange(0x11800, 0x1184F, new String[] { }),
	new UnicodeBlockRange(0x118A0, 0x118FF, new String[] { }),
	new UnicodeBlockRange(0x119A0, 0x119FF, new String[] { }),
	new UnicodeBlockRange(0x11A00, 0x11A4F, new String[] { }),
	new UnicodeBlockRange(0x11A50, 0x11AAF, new String[] { }),
	new UnicodeBlockRange(0x11AC0, 0x11AFF, new String[] { }),
	new UnicodeBlockRange(0x11C00, 0x11C6F, new String[] { }),
	new UnicodeBlockRange(0x11C70, 0x11CBF, new String[] { }),
	new UnicodeBlockRange(0x11D00, 0x11D5F, new String[] { }),
	new UnicodeBlockRange(0x11D60, 0x11DAF, new String[] { }),
	new UnicodeBlockRange(0x11EE0, 0x11EFF, new String[] { }),
	new UnicodeBlockRange(0x11FC0, 0x11FFF, new String[] { }),
	new UnicodeBlockRange(0x12000, 0x123FF, new String[] { }),
	new UnicodeBlockRange(0x12400, 0x1247F, new String[] { }),
	new UnicodeBlockRange(0x12480, 0x1254F, new String[] { }),
	new UnicodeBlockRange(0x13000, 0x1342F, new String[] { }),
	new UnicodeBlockRange(0x13430, 0x1343F, new String[] { }),
	new UnicodeBlockRange(0x14400, 0x1467F, new String[] { }),
	new UnicodeBlockRange(0x16800, 0x16A3F, new String[] { }),
	new UnicodeBlockRange(0x16A40, 0x16A6F, new String[] { }),
	new UnicodeBlockRange(0x16AD0, 0x16AFF, new String[] { }),
	new UnicodeBlockRange(0x16B00, 0x16B8F, new String[] { }),
	new UnicodeBlockRange(0x16E40, 0x16E9F, new String[] { }),
	new UnicodeBlockRange(0x16F00, 0x16F9F, new String[] { }),
	new UnicodeBlockRange(0x16FE0, 0x16FFF, new String[] { }),
	new UnicodeBlockRange(0x17000, 0x187FF, new String[] { }),
	new UnicodeBlockRange(0x18800, 0x18AFF, new String[] { }),
	new UnicodeBlockRange(0x1B000, 0x1B0FF, new String[] { }),
	new UnicodeBlockRange(0x1B100, 0x1B12F, new String[] { }),
	new UnicodeBlockRange(0x1B130, 0x1B16F, new String[] { }),
	new UnicodeBlockRange(0x1B170, 0x1B2FF, new String[] { }),
	new UnicodeBlockRange(0x1BC00, 0x1BC9F, new String[] { }),
	new UnicodeBlockRange(0x1BCA0, 0x1BCAF, new String[] { }),
	new UnicodeBlockRange(0x1D000, 0x1D0FF, new String[] { }),
	new UnicodeBlockRange(0x1D100, 0x1D1FF, new String[] { }),
	new UnicodeBlockRange(0x1D200, 0x1D24F, new String[] { }),
	new UnicodeBlockRange(0x1D2E0, 0x1D2FF, new String[] { }),
	new UnicodeBlockRange(0x1D300, 0x1D35F, new String[] { }),
	new UnicodeBlockRange(0x1D360, 0x1D37F, new String[] { }),
	new UnicodeBlockRange(0x1D400, 0x1D7FF, new String[] { }),
	new UnicodeBlockRange(0x1D800, 0x1DAAF, new String[] { }),
	new UnicodeBlockRange(0x1E000, 0x1E02F, new String[] { }),
	new UnicodeBlockRange(0x1E100, 0x1E14F, new String[] { }),
	new UnicodeBlockRange(0x1E2C0, 0x1E2FF, new String[] { }),
	new UnicodeBlockRange(0x1E800, 0x1E8DF, new String[] { }),
	new UnicodeBlockRange(0x1E900, 0x1E95F, new String[] { }),
	new UnicodeBlockRange(0x1EC70, 0x1ECBF, new String[] { }),
	new UnicodeBlockRange(0x1ED00, 0x1ED4F, new String[] { }),
	new UnicodeBlockRange(0x1EE00, 0x1EEFF, new String[] { }),
	new UnicodeBlockRange(0x1F000, 0x1F02F, new String[] { }),
	new UnicodeBlockRange(0x1F030, 0x1F09F, new String[] { }),
	new UnicodeBlockRange(0x1F0A0, 0x1F0FF, new String[] { }),
	new UnicodeBlockRange(0x1F100, 0x1F1FF, new String[] { }),
	new UnicodeBlockRange(0x1F200, 0x1F2FF, new String[] { }),
	new UnicodeBlockRange(0x1F300, 0x1F5FF, new String[] { }),
	new UnicodeBlockRange(0x1F600, 0x1F64F, new String[] { }),
	new UnicodeBlockRange(0x1F650, 0x1F67F, new String[] { }),
	new UnicodeBlockRange(0x1F680, 0x1F6FF, new String[] { }),
	new UnicodeBlockRange(0x1F700, 0x1F77F, new String[] { }),
	new UnicodeBlockRange(0x1F780, 0x1F7FF, new String[] { }),
	new UnicodeBlockRange(0x1F800, 0x1F8FF, new String[] { }),
	new UnicodeBlockRange(0x1F900, 0x1F9FF, new String[] { }),
	new UnicodeBlockRange(0x1FA00, 0x1FA6F, new String[] { }),
	new UnicodeBlockRange(0x1FA70, 0x1FAFF, new String[] { }),
	new UnicodeBlockRange(0x20000, 0x2A6DF, new String[] { }),
	new UnicodeBlockRange(0x2A700, 0x2B73F, new String[] { }),
	new UnicodeBlockRange(0x2B740, 0x2B81F, new String[] { }),
	new UnicodeBlockRange(0x2B820, 0x2CEAF, new String[] { }),
	new UnicodeBlockRange(0x2CEB0, 0x2EBEF, new String[] { }),
	new UnicodeBlockRange(0x2F800, 0x2FA1F, new String[] { }),
	new UnicodeBlockRange(0xE0000, 0xE007F, new String[] { }),
	new UnicodeBlockRange(0xE0100, 0xE01EF, new String[] { }),
	new UnicodeBlockRange(0xF0000, 0xFFFFF, new String[] { }),
	new UnicodeBlockRange(0x100000, 0x10FFFF, new String[] { })
	};

	/**
	 * Returns the names of the first range containing c. With the table as built, a covered value
	 * gets a zero-length array, while an uncovered value gets null, so callers have to treat those
	 * two results differently. For example, 0x41 yields an empty array and 0x0870 yields null.
	 */
	public static String[] findBlockNames(int c)
	{
		// The first entry starts at 0, so this exits early only for negative input; -1 returns
		// null without scanning the table.
		if (c < UnicodeBlocks.blocks[0].getStart())
		{
			return null;
		}
		else
		{
			// Linear scan in table order, so a value near the end, such as 0x10FFFF, is compared
			// against every earlier entry before it is found in the last one.
			for (UnicodeBlockRange r : blocks)
			{
				// Because the order is ascending, the first hit is the lowest-starting range that
				// contains c; 0x7F stops at the first entry and 0x80 at the second.
				if (c >= r.getStart() && c <= r.getEnd())
					return r.getNames().toArray(new String[0]);
			}

			// Reached for a value in a gap between entries or above the last end, 0x10FFFF;
			// 0x110000 ends up here.
			return null;
		}
	}

	/**
	 * Same search as findBlockNames but returns the matched entry, so a caller can read its bounds
	 * as well as its names; null again means no entry covers c.
	 */
	public static UnicodeBlockRange findBlock(int c)
	{
		// Negative values return null before the scan, matching findBlockNames.
		if (c < UnicodeBlocks.blocks[0].getStart())
		{
			return null;
		}
		else
		{
			// The loop runs in table order, so its result agrees with findBlockNames for the same
			// input.
			for (UnicodeBlockRange r : blocks)
			{
				// Inclusive test on both ends; 0x9FFF lands in the entry starting at 0x4E00, and
				// 0xA000 lands in the entry starting at 0xA000.
				if (c >= r.getStart() && c <= r.getEnd())
					return r;
			}

			// Null for a gap value such as 0x0870, or for anything above 0x10FFFF.
			return null;
		}
	}
}
