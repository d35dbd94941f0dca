/*
 * Builds, once when the class loads, five static lookup tables that link four workbook content
 * type strings, four file extensions and the integer values of the SpreadsheetPartKind
 * enumeration, matched purely by array position. indexOrDefault is the only public lookup and
 * turns a content type string into its enum value or a caller-supplied default.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class WorkbookContentTypes {
    private static Dictionary<String, Integer> contentTypeIndices = new Dictionary<String, Integer>();
    private static Dictionary<Integer, String> indexToContentType = new Dictionary<Integer, String>();
    private static Dictionary<Integer, String> indexToExtension = new Dictionary<Integer, String>();
    private static Dictionary<String, Integer> extensionIndices = new Dictionary<String, Integer>();
    private static Dictionary<String, String> extensionByContentType = new Dictionary<String, String>();

    /**
     * EXTENSIONS and CONTENT_TYPES are parallel arrays: entry i of one belongs with entry i of the
     * other, so both must keep the same length and order.
     */
    private final static String[] EXTENSIONS =
            new String[]{".xlsx", ".xlsm", ".xltx", ".xltm"};

    private final static String[] CONTENT_TYPES =
            new String[]{
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml",
                    "application/vnd.ms-excel.sheet.macroEnabled.main+xml",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml",
                    "application/vnd.ms-excel.template.macroEnabled.main+xml"};

    static {
        List<Integer> values = new List<Integer>();
        // The enum values are collected in the order EnumHelper returns them, and that order
        // decides which enum value each content type receives.
        Iterator iterator = EnumHelper.getValues(TypeHelper.typeOf(SpreadsheetPartKind.class)).iterator();
        try {
            while (iterator.hasNext()) {
                values.addItem(TypeHelper.unboxToInt(iterator.next(), 11));
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, even when unboxing fails
            // partway.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The loop runs once per content type (four times), so the enum must yield at least four
        // values. For example, i = 1 links the macro-enabled sheet content type, ".xlsm" and the
        // second enum value in all five tables.
        for (int i = 0; i < ArrayBase.wrapArray(CONTENT_TYPES).getDimensionLength(0); i++) {
            contentTypeIndices.addItem(CONTENT_TYPES[i], values.get_Item(i));
            indexToContentType.addItem(values.get_Item(i), CONTENT_TYPES[i]);
            indexToExtension.addItem(values.get_Item(i), EXTENSIONS[i]);
            extensionIndices.addItem(EXTENSIONS[i], values.get_Item(i));
            extensionByContentType.addItem(CONTENT_TYPES[i], EXTENSIONS[i]);
        }
    }

    /**
     * Returns the enum value registered for an exact content type string, or defaultKind for any
     * string not in CONTENT_TYPES. For example, the macro-enabled template type returns the fourth
     * enum value.
     */
    public static int indexOrDefault(String contentType, int defaultKind) {
        // The one-element array acts as the out parameter that tryGetValue fills on a hit.
        Integer[] outKind = new Integer[]{0};
        return contentTypeIndices.tryGetValue(contentType, outKind) ? outKind[0].intValue() : defaultKind;
    }
}
