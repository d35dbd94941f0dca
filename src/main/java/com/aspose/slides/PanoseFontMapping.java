/*
 * Maps a font's charset, a packed class and GDI value, and PANOSE bytes to an ordered list of
 * fallback font names. A static initializer builds one 6×3 table of name arrays per charset, with
 * rows taken from the class and columns from the GDI value. It then points every absent table and
 * empty cell at charset 0's cells, so every in-range lookup finds a non-null array.
 * getFallbackFonts decides from the PANOSE bytes first and from the packed class second, ending in
 * lookupFonts, getLocaleFonts or a fixed list. parsePanose and bytesToHex convert between hex text
 * and bytes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.NameIndex;

public class PanoseFontMapping {
	/**
	 * Indexed by charset as an unsigned value 0–255; each created slot holds a [6][3] array of
	 * name lists.
	 */
	private static final String[][][][] fallbackTables = new String[256][][][];

	/**
	 * Charset 0 is filled with this list, so it is the answer for every cell no later call
	 * overrides. It is also returned directly for family kinds outside 2–5.
	 */
	private static final String[] sansFonts = new String[] { "Arial", "Cambria Math", "MS Gothic", "Gulim", "Arial Unicode",
			"SimSun", "Segoe UI Symbol", "DejaVu Sans", "Liberation Serif", "FreeSans" };
	private static final String[] monospaceFonts = new String[] { "Courier", "Courier New", "MS Mincho", "Batang",
			"Arial Unicode" };
	private static final String[] serifFonts = new String[] { "Times New Roman", "MS Mincho", "Batang",
			"Arial Unicode" };
	/**
	 * Returned only for family kind 2 with charset 0, serif style 0xB or above, and no (serif 0xB,
	 * contrast > 2) match.
	 */
	private static final String[] defaultFonts = new String[] { "Calibri", "Microsoft YaHei", "Tahoma", "Verdana",
			"Arial", "MS Gothic" };
	private static final String[] scriptFonts = new String[] { "Vivaldi", "Segoe Marker", "Vladimir Script",
			"Viner Hand ITC", "Informal Roman", "Parchment" };
	private static final String[] decorativeFonts = new String[] { "Jokerman", "Juice ITC", "Niagara Engraved",
			"Harrington", "Playbill", "Colonna MT", "Bodoni MT Poster Compressed" };
	private static final String[] symbolFonts = new String[] { "Wingdings" };

	private static final String[] khmerSansFonts = new String[] { "DaunPenh", "Cambria", "Arial", "MS Mincho" };
	private static final String[] khmerSerifFonts = new String[] { "DaunPenh", "Cambria", "Times New Roman",
			"MS Mincho" };
	private static final String[] gabriolaFonts = new String[] { "Gabriola", "Times New Roman", "MS Mincho" };

	private static final String[] taiwanSerifFonts = new String[] { "PMingLiU", "Times New Roman" };
	private static final String[] taiwanMonospaceFonts = new String[] { "MingLiU", "Courier New" };
	private static final String[] taiwanSansFonts = new String[] { "Microsoft JhengHei", "Calibri", "Arial" };

	private static final String[] chineseSerifFonts = new String[] { "SimSun", "Times New Roman" };
	private static final String[] chineseMonospaceFonts = new String[] { "SimSun", "Courier New" };
	private static final String[] chineseSansFonts = new String[] { "Microsoft YaHei", "Arial" };

	private static final String[] koreanSansFonts = new String[] { "Gulim", "Arial" };
	private static final String[] koreanMonospaceFonts = new String[] { "GulimChe", "Courier New" };
	private static final String[] koreanSerifFonts = new String[] { "Batang", "Times New Roman" };
	private static final String[] koreanBatangMonoFonts = new String[] { "BatangChe", "Courier New" };

	private static final String[] japaneseSansFonts = new String[] { "MS PGothic", "Arial" };
	private static final String[] japaneseGothicMonoFonts = new String[] { "MS Gothic", "Courier New" };
	private static final String[] japaneseSerifFonts = new String[] { "MS PMincho", "Times New Roman" };
	private static final String[] japaneseMonoFonts = new String[] { "MS Mincho", "Courier New" };

	static {
		String[][][] table;

		// Charset 0 is filled completely before any override, so none of its 18 cells is null; the
		// final pass copies these cells into other tables and relies on that.
		table = getOrCreateTable(0);
		fillAll(table, sansFonts);

		setEntry(table, 0, 2, khmerSansFonts);

		setEntry(table, 1, 2, new String[] {
				"Times New Roman",
				"MS Mincho"
			});

		setEntry(table, 2, 1, new String[] {
				"Franklin Gothic Medium Cond",
				"Arial",
				"MS Gothic",
				"Gulim",
				"Arial Unicode"
			});

		setEntry(table, 3, 1, new String[] {
				"Courier New",
				"MS Mincho"
			});
		setEntry(table, 3, 2, new String[] {
				"OCR A Extended",
				"Calibri",
				"Courier New",
				"MS Mincho"
			});

		setEntry(table, 4, 1, new String[] {
				"DFKai-SB",
				"Cambria",
				"Courier New"
			});

		setEntry(table, 4, 2, new String[] {
				"Estrangelo Edessa",
				"Cambria",
				"Arabic Typesetting",
				"Times New Roman",
				"MS Mincho"
			});

		setEntry(table, 5, 2, gabriolaFonts);

		// All 18 cells of charset 2 are filled, so the final pass borrows nothing for it.
		fillAll(getOrCreateTable(2), new String[] {
				"Wingdings",
				"OpenSymbol"
			});


		table = getOrCreateTable(128);
		fillAll(table, japaneseSansFonts);
		setEntry(table, 0, 1, japaneseGothicMonoFonts);
		setEntry(table, 1, 0, japaneseSerifFonts);
		setEntry(table, 1, 1, japaneseMonoFonts);
		setEntry(table, 1, 2, japaneseSerifFonts);
		setEntry(table, 2, 1, japaneseGothicMonoFonts);
		setEntry(table, 3, 0, japaneseGothicMonoFonts);
		setEntry(table, 3, 1, japaneseGothicMonoFonts);
		setEntry(table, 4, 1, japaneseGothicMonoFonts);
		setEntry(table, 5, 1, japaneseGothicMonoFonts);


		table = getOrCreateTable(129);
		fillAll(table, koreanSansFonts);
		// Later calls replace earlier ones. After setColumn puts koreanMonospaceFonts in column 1
		// of all six rows, the entry for (1,1) ends as koreanBatangMonoFonts.
		setColumn(table, 1, koreanMonospaceFonts);

		setEntry(table, 1, 0, koreanSerifFonts);
		setEntry(table, 1, 1, koreanBatangMonoFonts);
		setEntry(table, 1, 2, koreanSerifFonts);

		setEntry(table, 3, 0, koreanMonospaceFonts);

		fillAll(getOrCreateTable(130), new String[] {
				"Arial Unicode MS"
			});

		table = getOrCreateTable(134);
		fillAll(table, chineseSerifFonts);
		setColumn(table, 1, chineseMonospaceFonts);
		setEntry(table, 1, 0, chineseSansFonts);
		setEntry(table, 1, 1, chineseSansFonts);
		setEntry(table, 1, 2, chineseSansFonts);

		setEntry(table, 2, 2, chineseSansFonts);

		setEntry(table, 3, 0, chineseMonospaceFonts);


		table = getOrCreateTable(136);
		fillAll(table, taiwanSerifFonts);
		setColumn(table, 1, taiwanMonospaceFonts);
		setEntry(table, 1, 0, taiwanSansFonts);
		setEntry(table, 1, 1, taiwanSansFonts);
		setEntry(table, 1, 2, taiwanSerifFonts);

		setEntry(table, 2, 2, taiwanSansFonts);

		setEntry(table, 3, 0, taiwanMonospaceFonts);

		setEntry(table, 4, 1, new String[] {
				"DFKai-SB",
				"Cambria",
				"Courier New"
			});

		// Only five cells are set here. The rest come from charset 0 in the final pass, for
		// example (1,2) becomes Times New Roman then MS Mincho.
		table = getOrCreateTable(161);
		setEntry(table, 0, 2, new String[] {
				"Segoe Print",
				"Arial",
				"MS Mincho"
			});
		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, new String[] {
				"Comic Sans MS",
				"Arabic Typesetting",
				"Times New Roman",
				"MS Mincho"
			});

		setEntry(table, 5, 2, gabriolaFonts);

		table = getOrCreateTable(162);
		setEntry(table, 0, 2, new String[] {
				"Nyala",
				"Cambria",
				"Arial",
				"MS Mincho"
			});

		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, khmerSerifFonts);

		setEntry(table, 5, 2, gabriolaFonts);

		table = getOrCreateTable(163);
		setEntry(table, 0, 2, sansFonts);
		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 5, 2, sansFonts);

		table = getOrCreateTable(177);
		setEntry(table, 0, 2, new String[] {
				"Aharoni",
				"Cambria",
				"Arial",
				"MS Mincho"
			});
		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 5, 2, sansFonts);

		// Arabic
		table = getOrCreateTable(178);
		setEntry(table, 0, 2, new String[] {
				"Microsoft Uighur",
				"Sakkal Majalla",
				"Cambria",
				"Arial",
				"MS Mincho"
			});

		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, khmerSerifFonts);

		setEntry(table, 5, 2, sansFonts);

		table = getOrCreateTable(186);
		setEntry(table, 0, 2, new String[] {
				"Nyala",
				"Cambria",
				"Arial",
				"MS Mincho"
			});

		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, khmerSerifFonts);

		setEntry(table, 5, 2, gabriolaFonts);

		// Cyrillic
		table = getOrCreateTable(204);
		setEntry(table, 0, 2, new String[] {
				"Segoe Print",
				"Arial",
				"MS Mincho"
			});

		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, new String[] {
				"Comic Sans MS",
				"Arabic Typesetting",
				"Times New Roman",
				"MS Mincho"
			});

		setEntry(table, 5, 2, gabriolaFonts);

		table = getOrCreateTable(222);
		fillAll(table, new String[] {
				"DokChampa",
				"Arial",
				"MS Gothic"
			});
		setEntry(table, 1, 2, new String[] {
				"Angsana New",
				"Cambria",
				"Times New Roman",
				"MS Mincho"
			});

		table = getOrCreateTable(238);
		setEntry(table, 0, 2, new String[] {
				"Nyala",
				"Cambria",
				"Arial",
				"MS Mincho"
			});
		setEntry(table, 3, 2, sansFonts);
		setEntry(table, 4, 1, sansFonts);
		setEntry(table, 4, 2, khmerSerifFonts);
		setEntry(table, 5, 2, gabriolaFonts);

		// Missing tables and entries fall back to the table of charset 0
		String[][][] zeroTable = fallbackTables[0];
		// Starts at 1 so table 0 itself is never changed. An absent charset receives the very same
		// table object as charset 0, while a built table keeps its own cells and borrows only the
		// null ones.
		for (int i = 1; i < 256; i++) {
			if (fallbackTables[i] == null) {
				fallbackTables[i] = zeroTable;
			} else {
				String[][][] curTable = fallbackTables[i];
				for (int j = 0; j < 6; j++) {
					for (int k = 0; k < 3; k++) {
						if (curTable[j][k] == null) {
							curTable[j][k] = zeroTable[j][k];
						}
					}
				}
			}
		}

		// Built here so getLocaleFonts can compare against it.
		locale = new NameIndex("zh-CN");
	}

	/**
	 * A null array yields null. Otherwise every '-' the converter puts into its text is removed,
	 * leaving only hex digits.
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}

		String s = com.aspose.slides.ms.System.ByteConverter.toHexString(bytes);
		s = com.aspose.slides.ms.System.StringUtil.replace(s, "-", com.aspose.slides.ms.System.StringUtil.EMPTY);
		return s;
	}

	/**
	 * Stores the array reference, not a copy, so cells filled from one named list share it.
	 */
	private static void setEntry(String[][][] table, int panoseClass, int forGdi, String[] fonts) {
		table[panoseClass][forGdi] = fonts;
	}

	/**
	 * Sets one column in all six rows.
	 */
	private static void setColumn(String[][][] table, int forGdi, String[] fonts) {
		for (int i = 0; i < 6; i++) {
			table[i][forGdi] = fonts;
		}
	}

	/**
	 * Sets all 18 cells.
	 */
	private static void fillAll(String[][][] table, String[] fonts) {
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 3; j++) {
				table[i][j] = fonts;
			}
	}

	/**
	 * Null or empty text gives null, and odd-length text throws. Otherwise each two-character pair
	 * becomes one byte, so "0A1F" parses to {10, 31}. The length is not checked against ten.
	 */
	public static byte[] parsePanose(String panoseString) {
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(panoseString)) {
			return null;
		}

		if ((panoseString.length() % 2) == 1) {
			throw new com.aspose.slides.exceptions.ArgumentException("Panose must have an even number of characters",
					"panose");
		}

		byte[] result = new byte[panoseString.length() / 2];
		for (int i = 0; i < result.length; i++) {
			// 515 = hex number style
			result[i] = com.aspose.slides.ms.System.ByteHelper.parse(
					com.aspose.slides.ms.System.StringUtil.substring(panoseString, (i * 2), 2), 515,
					com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture());
		}
		return result;
	}

	/**
	 * The high nibble of panoseClass selects the row, and values above 5 fall back to row 0. The
	 * low nibble selects the column: 0–2 are used as is, 8 maps to 1 and anything else to 0. For
	 * example, 0x28 gives row 2, column 1, which for charset 0 is the list starting with Franklin
	 * Gothic Medium Cond. These derived indices are used only when the PANOSE bytes do not decide
	 * first.
	 */
	public static String[] getFallbackFonts(byte charset, int panoseClass, byte[] panose, String locale) {
		int panoseClassSafe = panoseClass >> 4;
		if (panoseClassSafe > 5) {
			panoseClassSafe = 0;
		}

		int gdi = (panoseClass & 0xF);
		int forGdi = 0;
		if (gdi > 2) {
			if (gdi == 8) {
				forGdi = 1;
			}
		} else {
			forGdi = gdi;
		}

		// A PANOSE array with some non-zero byte but family kind 0 or 1 always yields Courier New
		// alone.
		if ((hasPanoseData(panose)) && ((panose[0] & 0xFF) < 2)) {
			return new String[] {
					"Courier New"
				};
		}

		if ((panose != null) && ((panose[0] & 0xFF) >= 2)) {
			// The switch reads the signed byte, so family kinds 128–255 are negative here. They
			// match no case and end at sansFonts, as do kinds 6–127.
			switch (panose[0]) {
				case 2:
					switch (panose[3] & 0xFF) {
						case 0x9:
							// A proportion byte of 9 selects row 0, column 1; for charset 0 that
							// cell is still sansFonts.
							return lookupFonts(charset & 0xFF, 0, 1);
						default:
							break;
					}

					// Serif style below 0xB is looked up as class 1, column 2. A proportion of 9
					// was already handled above.
					if ((panose[1] & 0xFF) < 0xB) {
						return lookupFonts(charset & 0xFF, 1, 2);
					}
					// With charset 0, serif style 0xB and contrast 3 give row 2, column 2, which
					// is sansFonts. Serif style 0xC gives defaultFonts.
					if (charset == 0) {
						if (((panose[1] & 0xFF) == 0xB) && ((panose[4] & 0xFF) > 2)) {
							return lookupFonts(charset & 0xFF, 2, 2);
						}
						return defaultFonts;
					} else if (charset == 1) {
						return getLocaleFonts(locale);
					} else {
						return lookupFonts(charset & 0xFF, 2, 2);
					}
				case 3:
					if (charset == 0) {
						return scriptFonts;
					}
					return lookupFonts(charset & 0xFF, 1, 2);
				case 4:
					if (charset == 0) {
						return decorativeFonts;
					}
					// For charset 0 the cell at (5,0) is sansFonts, so charsets without their own
					// entry there get that list.
					return lookupFonts(charset & 0xFF, 5, 0);
				case 5:
					return symbolFonts;
			}
			return sansFonts;
		}

		// Reached only when panose is null or all ten bytes are zero.
		if ((charset == 1) && (panoseClassSafe == 0) && (forGdi == 0)) {
			return getLocaleFonts(locale);
		}
		return lookupFonts(charset & 0xFF, panoseClassSafe, forGdi);
	}

	/**
	 * Expects the unsigned charset. The null check falls back to charset 0's table.
	 */
	private static String[] lookupFonts(int charset, int panoseByGdi, int gdi) {
		String[][][] currentTable = fallbackTables[charset];
		if (currentTable == null) {
			currentTable = fallbackTables[0];
		}
		return currentTable[panoseByGdi][gdi];
	}

	private static String[][][] getOrCreateTable(int charset) {
		String[][][] table = fallbackTables[charset];
		if (table == null) {
			table = new String[6][3][];
			fallbackTables[charset] = table;
		}
		return table;
	}

	/**
	 * A non-null array must hold at least ten bytes, since indices 0–9 are all read.
	 */
	private static boolean hasPanoseData(byte[] panose) {
		if ((panose == null) || (((panose[0] & 0xFF) | (panose[1] & 0xFF) | (panose[2] & 0xFF) | (panose[3] & 0xFF)
				| (panose[4] & 0xFF) | (panose[5] & 0xFF) | (panose[6] & 0xFF) | (panose[7] & 0xFF) | (panose[8] & 0xFF)
				| (panose[9] & 0xFF)) == 0)) {
			return false;
		}
		return true;
	}

	private static final NameIndex locale;

	/**
	 * On a mismatch it returns cell (0,0) of slot 1. No table is built for charset 1, so that slot
	 * is charset 0's table and the result is sansFonts.
	 */
	private static String[] getLocaleFonts(String locale) {
		if (PanoseFontMapping.locale.compare(locale) != 0) {
			return fallbackTables[1][0][0];
		}
		return new String[] {
				"MS Gothic",
				"Microsoft JhengHei",
				"Arial Unicode"
			};
	}
}
