package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Kinds of embedded workbook, in the order WorkbookContentTypes pairs them with the content types
 * and extensions (.xlsx, .xlsm, .xltx, .xltm); the values are the workbook file formats.
 */
public final class SpreadsheetPartKind extends EnumBase {
    public static final int Workbook = 0;
    public static final int MacroEnabledWorkbook = 1;
    public static final int Template = 2;
    public static final int MacroEnabledTemplate = 3;

    static {
        EnumBase.register(new EnumBase.SimpleEnum(SpreadsheetPartKind.class, Integer.class) {
            {
                addConstant("Workbook", Workbook);
                addConstant("MacroEnabledWorkbook", MacroEnabledWorkbook);
                addConstant("Template", Template);
                addConstant("MacroEnabledTemplate", MacroEnabledTemplate);
            }
        });
    }

    private SpreadsheetPartKind() {
    }
}
