/*
 * Moves theme font data between an IFonts object and an ODF font collection. applyFonts reads the
 * Latin, East Asian and complex-script fonts into fresh FontData objects, then merges the
 * supplemental fonts and extension list into the substitution set. readFonts writes the same three
 * fonts back out, adds one supplemental font per substitution and sets the extension list. Both
 * paths cast IFonts to Fonts to reach its substitution set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;

public class FontsConverter
{

    public static void applyFonts(IFonts fonts, com.aspose.slides.internal.odf.FontCollection odfFonts)
    {
        // A null collection leaves every font and substitution unchanged.
        if (odfFonts == null) {return;}

        FontData fontData;

        // Each slot gets its own FontData, so the three setters never share one object.
        fontData = new FontData();
        FontSerialization.readFontData(fontData, odfFonts.getLatinFont());
        fonts.setLatinFont(fontData);

        fontData = new FontData();
        FontSerialization.readFontData(fontData, odfFonts.getEaFont());
        fonts.setEastAsianFont(fontData);

        fontData = new FontData();
        FontSerialization.readFontData(fontData, odfFonts.getCsFont());
        fonts.setComplexScriptFont(fontData);

        applyFontSubstitutions(fonts, odfFonts);
    }

    private static void applyFontSubstitutions(IFonts fonts, com.aspose.slides.internal.odf.FontCollection odfFonts)
    {
        FontSubstitutionSet substitutionSet = ((Fonts) fonts).getSubstitutionSet();

        for(com.aspose.slides.internal.odf.SupplementalFont f : odfFonts.getFonts())
        {
            // A script that appears more than once keeps the last typeface read.
            substitutionSet.addSubstitution(f.getScript(), f.getTypeface());
        }

        substitutionSet.setContext(odfFonts.getExtLst());
    }

    public static void readFonts(IFonts fonts, com.aspose.slides.internal.odf.FontCollection odfFonts)
    {
        FontSerialization.writeFontData(fonts.getLatinFont(), odfFonts.getLatinFont());
        FontSerialization.writeFontData(fonts.getEastAsianFont(), odfFonts.getEaFont());
        FontSerialization.writeFontData(fonts.getComplexScriptFont(), odfFonts.getCsFont());

        readFontSubstitutions(fonts, odfFonts);
    }

    private static void readFontSubstitutions(IFonts fonts, com.aspose.slides.internal.odf.FontCollection odfFonts)
    {
        FontSubstitutionSet mySubstitutionSet = ((Fonts) fonts).getSubstitutionSet();

        for (KeyValuePair<String, String> substitution : mySubstitutionSet.getSubstitutions())
        {
            // Entries are added to whatever the collection already holds; nothing is cleared
            // first.
            com.aspose.slides.internal.odf.SupplementalFont odfSubstitution = odfFonts.getFontFactory().addNew();
            odfSubstitution.setScript(substitution.getKey());
            odfSubstitution.setTypeface(substitution.getValue());
        }

        odfFonts.getExtLstSetter().set(mySubstitutionSet.getContext());
    }
}
