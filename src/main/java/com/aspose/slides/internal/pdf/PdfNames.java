package com.aspose.slides.internal.pdf;

/**
 * PDF names chosen by code.
 */
public final class PdfNames {
    private static final String[] FIELD_TYPES = {"/Btn", "/Tx", "/Ch"};

    private PdfNames() {
    }

    /**
     * The /FT value of a form field: 0 check box (button), 1 text, 2 choice (ISO 32000-1, table 220).
     */
    public static String getFieldTypeName(int fieldType) {
        return FIELD_TYPES[fieldType];
    }
}
