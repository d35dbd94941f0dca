/*
 * Represents a font that carries metrics, a character map and a name but no outlines, so every
 * glyph accessor throws UnsupportedGlyphException.
 */
package com.aspose.slides.internal.opentype;

public class MetricFont extends TrueTypeFont
{
	public MetricFont(FontInfo info)
	{
		super(info);
	}

    @Override
    public ShapeTransformer getGlyph(Key key)
    {
        throw new UnsupportedGlyphException("Metric font doesn't support glyphs retrieval");
    }

    @Override
    public ShapeTransformer getGlyphByName(String name)
    {
        throw new UnsupportedGlyphException("Metric font doesn't support glyphs retrieval");
    }

    @Override
    public GlyphTable getGlyphTable()
    {
        throw new UnsupportedGlyphException("Metric font doesn't support glyphs retrieval");
    }		

    @Override
    public CharMap getCharMap()
    {
        return super.getCharMap();
    }
    
    @Override
    public String getName() {
    	// The name comes from the font info, which must be a NamedFontInfo or the cast throws
    	// ClassCastException.
    	return ((NamedFontInfo) getFontInfo()).getFontName();
    }
}
