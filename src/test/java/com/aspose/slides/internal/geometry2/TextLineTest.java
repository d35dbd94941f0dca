/*
 * Measures and places glyphs in a TextLine with real DejaVu files, and looks faces up through
 * FontRegistry. A line's width is the sum of scaled advances and kerning plus the letter spacing
 * once per char, and layoutChars places each glyph at that running sum. The registry is refilled
 * from DIR before each test because several tests clear it and install their own sources.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.*;

import com.aspose.slides.internal.opentype.FontInfo;
import com.aspose.slides.internal.opentype.FontSource;
import com.aspose.slides.internal.opentype.TrueTypeFont;
import com.aspose.slides.internal.opentype.TrueTypeFontReader;
import com.aspose.slides.internal.opentype.FileSource;
import org.junit.Before;
import org.junit.Test;

// DejaVu Sans (2048 units/em): A 1401, V 1401, kern(A, V) -131. Size 2048 scales a unit to 127.
public class TextLineTest
{
	/**
	 * TextBlockTest and TextLayoutBuilderTest read their fonts from here too, so the DejaVu files
	 * must exist at this path.
	 */
	static final String DIR = "/usr/share/fonts/truetype/dejavu";

	static PathStyle style(double spacing)
	{
		PathStyle s = new PathStyle();
		s.setFontSpec(new FontSpec("DejaVu Sans"));
		s.setFontSize(2048);
		s.setLetterSpacing(spacing);
		return s;
	}

	@Before
	public void registry()
	{
		FontRegistry.getInstance().clear();
		FontRegistry.getInstance().addSourceDirectory(DIR);
	}

	@Test
	public void widthSumsAdvancesKerningAndLetterSpacing()
	{
		TextLine line = new TextLine(style(10), null);
		line.appendChar('A');
		line.appendChar('V');
		// Spacing 10 is added for each of the two chars, hence the 20.
		assertEquals((1401 + 1401 - 131) * 127 + 20, line.getBounds().getWidth(), 1e-6);
	}

	@Test
	public void removingTheLastCharLeavesTheWidthOfTheRest()
	{
		TextLine line = new TextLine(style(10), null);
		line.appendChar('A');
		line.appendChar('V');
		assertEquals('V', line.removeLastChar());
		// Taking V off drops its advance, the kerning with A and its spacing.
		assertEquals(1401 * 127 + 10, line.getBounds().getWidth(), 1e-6);
	}

	@Test
	public void glyphsArePlacedAtAdvancesPlusKerning()
	{
		TextLine line = new TextLine(style(0), null);
		line.appendChar('A');
		line.appendChar('V');
		line.layoutChars();
		// V starts at 1270 * 127 = 161290: A's advance less the kerning.
		assertEquals((1401 - 131) * 127, line.getElements()[1].getPosition().getX(), 1e-6);
	}

	@Test
	public void glyphsArePlacedAfterTheLetterSpacing()
	{
		// The placed glyphs match the measured width: each advance takes the letter spacing too.
		TextLine line = new TextLine(style(10), null);
		line.appendChar('A');
		line.appendChar('V');
		line.layoutChars();
		assertEquals((1401 - 131) * 127 + 10, line.getElements()[1].getPosition().getX(), 1e-6);
	}

	@Test
	public void boldItalicIsLookedUpAsOneFaceName()
	{
		assertEquals("DejaVu Sans Bold", FontRegistry.getInstance().findFont("DejaVu Sans", true, false).getName());
		// No "DejaVu Sans Italic" (the face is named Oblique) and no Arial here.
		assertNull(FontRegistry.getInstance().findFont("DejaVu Sans", false, true));
	}

	@Test
	public void addedFontsAreTriedWhenNoSourceHasTheFace()
	{
		FontRegistry.getInstance().clear();
		FontRegistry.getInstance().addSource(new FontSource() { public FontInfo[] getFonts() { return new FontInfo[0]; } });
		TrueTypeFont font = new TrueTypeFont(new TrueTypeFontReader().readFont(new FileSource(DIR + "/DejaVuSerif.ttf")));
		FontRegistry.getInstance().addFont(font);
		// The sole source has no fonts, so the match comes from the added font, and the lowercase
		// family name still finds it.
		assertSame(font, FontRegistry.getInstance().findFont("dejavu serif", false, false));
	}

	@Test
	public void aMissingFaceFallsBackToTheSourcesArial()
	{
		// The font data is read before the registry is cleared, then served under the name Arial.
		final FontInfo dejaVu = new TrueTypeFontReader().readFont(new FileSource(DIR + "/DejaVuSans.ttf"));
		FontRegistry.getInstance().clear();
		FontRegistry.getInstance().addSource(new FontSource() { public FontInfo[] getFonts() { return new FontInfo[] { new FontInfo(0, "Arial", dejaVu.getData()) }; } });
		// With no face of that family, the lookup falls back to the source's Arial entry even
		// though bold was asked for.
		assertEquals("Arial", FontRegistry.getInstance().findFont("Nothing", true, false).getName());
	}
}
