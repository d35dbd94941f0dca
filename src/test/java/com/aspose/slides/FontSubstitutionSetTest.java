/*
 * Tests FontSubstitutionSet copying, flag adjustment by family name, and panose-based lookup of
 * fallback fonts.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.internal.odf.ExtensionList;
import org.junit.Test;

public class FontSubstitutionSetTest {
    @Test
    public void copyFromReplacesEntriesAndClonesContext() {
        FontSubstitutionSet src = new FontSubstitutionSet();
        src.addSubstitution("Jpan", "A");
        // A second add for the same script replaces the first, so Jpan maps to B.
        src.addSubstitution("Jpan", "B");
        ExtensionList ext = new ExtensionList();
        ext.getExtensionFactory().create();
        src.setContext(ext);
        FontSubstitutionSet dst = new FontSubstitutionSet();
        dst.addSubstitution("Hang", "C");
        // The copy drops dst's own Hang entry instead of merging and gives dst its own context
        // with the one extension.
        dst.copyFrom(src);
        assertEquals(1, dst.getSubstitutions().size());
        assertEquals("B", dst.getSubstitutions().get_Item("Jpan"));
        assertNotSame(ext, dst.getContext());
        assertEquals(1, dst.getContext().getExtensions().length);
        // Copying from a set with no context clears dst's context.
        dst.copyFrom(new FontSubstitutionSet());
        assertNull(dst.getContext());
    }

    @Test
    public void fallbackFlagsMatchTitleCaseFamilyName() {
        // For this multi-word family name, flags value 1 is adjusted to 0.
        assertEquals(0, FontFallbackFlags.adjustFlags("Arial Black", 1));
    }

    @Test
    public void serifPanoseFallsBackToSerifFonts() {
        byte[] timesPanose = { 2, 2, 6, 3, 5, 4, 5, 2, 3, 4 };
        // These panose bytes with language en-US yield two fallback families, in this order.
        assertArrayEquals(new String[] { "Times New Roman", "MS Mincho" },
                PanoseFontMapping.getFallbackFonts((byte) 0, 0, timesPanose, "en-US"));
    }
}
