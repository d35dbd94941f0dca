package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the XML Schema type names of a spreadsheet XML column (xmlDataType), in list order: "string" is 0, "normalizedString" 1 and so on.
 */
public class XmlDataType {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "string", "normalizedString", "token", "byte", "unsignedByte", "base64Binary",
            "hexBinary", "integer", "positiveInteger", "negativeInteger", "nonPositiveInteger",
            "nonNegativeInteger", "int", "unsignedInt", "long", "unsignedLong", "short",
            "unsignedShort", "decimal", "float", "double", "boolean", "time", "dateTime",
            "duration", "date", "gMonth", "gYear", "gYearMonth", "gDay", "gMonthDay", "Name",
            "QName", "NCName", "anyURI", "language", "ID", "IDREF", "IDREFS", "ENTITY", "ENTITIES",
            "NOTATION", "NMTOKEN", "NMTOKENS", "anyType" });

    /**
     * A name not in the table parses to -1.
     */
    public static int fromName(String value) {
        return names.valueOf(value);
    }

    public static String toName(int value) {
        return names.nameOf(value);
    }
}
