/*
 * Checks EnumBase.getName for a plain enum, including the -1 NotDefined value, and for a flags
 * enum whose OR'd values come back as names joined by comma and space.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.ms.System.EnumBase;
import org.junit.Test;

public class EnumRegistrationTest {
    @Test
    public void patternStyleNamesItsConstants() {
        assertEquals("Percent05", EnumBase.getName(PatternStyle.class, PatternStyle.Percent05));
        assertEquals("NotDefined", EnumBase.getName(PatternStyle.class, -1));
    }

    @Test
    public void pdfPermissionsCombineAsFlags() {
        assertEquals("PrintDocument, CopyTextAndGraphics", EnumBase.getName(PdfAccessPermissions.class,
                PdfAccessPermissions.PrintDocument | PdfAccessPermissions.CopyTextAndGraphics));
    }
}
