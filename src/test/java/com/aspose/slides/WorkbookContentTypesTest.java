/*
 * Checks that indexOrDefault maps the two macro-enabled workbook content types to their
 * SpreadsheetPartKind. It also checks that an unlisted type returns the caller's default.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorkbookContentTypesTest {
    @Test
    public void knownContentTypeGivesItsKind() {
        assertEquals(SpreadsheetPartKind.MacroEnabledWorkbook,
                WorkbookContentTypes.indexOrDefault("application/vnd.ms-excel.sheet.macroEnabled.main+xml", 0));
        assertEquals(SpreadsheetPartKind.MacroEnabledTemplate,
                WorkbookContentTypes.indexOrDefault("application/vnd.ms-excel.template.macroEnabled.main+xml", 0));
    }

    @Test
    public void unknownContentTypeGivesTheDefault() {
        // "text/plain" is not listed, so the default 7 comes back as given.
        assertEquals(7, WorkbookContentTypes.indexOrDefault("text/plain", 7));
    }
}
