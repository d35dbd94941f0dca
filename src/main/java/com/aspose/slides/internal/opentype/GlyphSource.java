/*
 * Serves glyph outlines from charstring data. getGlyph picks a glyph table and reads the glyph's
 * range from the char strings. It then runs a charstring interpreter whose painter draws into a
 * new ShapeTransformer. Key and name lookups first resolve to a glyph id, and names go through the
 * CharMapTable name lookup and then the char map. setCurrentTable must be called before getGlyph
 * or isSimple, because both read the current table's header.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;

public class GlyphSource extends FontProgram {
	private Object cacheLock = new Object();
	private Object writeLock = new Object();
	private FontInfo fontFile;
	private int glyphCount;
	private CharMapper mapper = new CharMapper(this);

	private CmapTable cmapTable = new CmapTable();
	private CharMapTable charMap = new CharMapTable(this);
	private String fontName;

	public GlyphSource(FontInfo fontFile) {
		this.fontFile = fontFile;
		this.glyphCount = 0;
		this.glyphIds = new List<>();
	}

	private GlyphTable currentTable;
	public final boolean isSimple() {
		return getCurrentTable().getHeader().simple;
	}

	public int getGlyphCount() {
		// The count comes from the char strings collection, not from the glyphCount field.
		return getCmapTable().getCharStrings().getCount();
	}

	@Override
	public FontMetrics getCharMapper() {
		return mapper;
	}

	/**
	 Returns the outline of the glyph with the given id.
	 */
	public final ShapeTransformer getGlyph(int glyphID) {
		GlyphTable glyphTable = getCurrentTable();

		// When glyph tables are present, the font selector's index for the glyph, read as an
		// unsigned byte, picks the table. An index past the array, such as 5 with three tables,
		// keeps the current table.
		if (this.glyphTables != null && this.glyphTables.length != 0) {
			int glyphSetID = getCmapTable().getFontSelector().getIndex(glyphID) & 0xFF;
			if (glyphSetID < this.glyphTables.length) {
				glyphTable = this.glyphTables[glyphSetID];
			}
		}

		double m11 = glyphTable.getPrivateDict().scale;

		int[] outAdvanceWidth = {0};
		int[] outLsb = {0};
		// getRange returns two values through one-element arrays, and both are passed on to
		// ByteStream together with the raw char string data.
		getCmapTable().getCharStrings().getRange(glyphID, outAdvanceWidth, outLsb);
		int advanceWidth = outAdvanceWidth[0];
		int lsb = outLsb[0];

		// The charstring type always comes from the current table's header, even when another
		// glyph table was selected above.
		CFFOperatorInterpreter cs = new LayoutEngineBase(this.getCurrentTable().getHeader().charStringType);
		ShapeTransformer sl = new ShapeTransformer();
		GlyphPainter gp = new GlyphPainter(cs, this, glyphTable, sl);


		// The painter is attached and scaled by the selected table's private dict scale before
		// interpret runs.
		cs.setPainter(gp);
		gp.getTransform().setScale(m11);
		cs.interpret(new ByteStream(getCmapTable().getCharStrings().getRawData(), advanceWidth, lsb));


		return sl;
	}

	@Override
	public ShapeTransformer getGlyphByKey(Key key) {
		// Defaults keys carry a glyph id and NameEntry keys carry a name. Any other key type
		// throws FontException.
		Defaults sk = Operators.as(key, Defaults.class);
		if (sk != null) {
			return this.getGlyph(sk.getGlyphId());
		} else {
			NameEntry nk = Operators.as(key, NameEntry.class);
			if (nk == null) {
				throw new FontException("string name Glyph ID is not supported for this font type.");
			}

			return this.getGlyphByName(nk.getName());
		}

	}

	public final ShapeTransformer getGlyphByName(String name) {
		int gid = this.getGlyphIdByName(name);
		// An unknown name gives -1, which becomes a null result here.
		return (gid != -1 ? this.getGlyph(gid) : null);
	}

	public final CmapTable getCmapTable() {
		return cmapTable;
	}

	public final void setCurrentTable(GlyphTable value) {
		currentTable = value;
	}

	private GlyphTable[] glyphTables;

	public final void setGlyphTables(GlyphTable[] value) {
		glyphTables = value;
	}

	@Override
	public CharMapProvider getCharMap() {
		return charMap;
	}

	public final GlyphTable getCurrentTable() {
		return currentTable;
	}

	@Override
	public FontInfo getFontFile() {
		return fontFile;
	}

	public final int getGlyphIdByName(String name) {
		CharMapTable charMapTable = Operators.as(this.getCharMap(), CharMapTable.class);
		if (charMapTable != null) {
			NameLookup lookup = charMapTable.getNameLookup();
			if (lookup.contains(name)) {
				// The code is narrowed to a char for the char map lookup, and the returned key
				// must be a Defaults for the cast to succeed.
				char uni = (char) lookup.getCode(name);
				return ((Defaults) this.getCharMap().getGlyphKey(uni)).getGlyphId();
			}

		}

		// -1 also covers a char map that is not a CharMapTable.
		return -1;
	}

	public final GlyphTable[] getGlyphTables() {
		return glyphTables;
	}

	private List<Integer> glyphIds;

	public final List<Integer> getGlyphIds() {
		return glyphIds;
	}

	@Override
	public OutlineReader getOutlineReader() {
		return new GlyphOutlineReader(this);
	}

	@Override
	public int getFormatType() {
		return 2;
	}

	@Override
	public String getFontName() {
		return fontName;
	}
}
