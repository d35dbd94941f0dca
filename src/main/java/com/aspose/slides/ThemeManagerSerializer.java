/*
 * Writes an a:themeManager start element with the DrawingML main namespace bound to prefix a, and
 * nothing inside it, between the base serializer's begin and finish calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackagePart2;

public class ThemeManagerSerializer extends BaseSerializer {
    public ThemeManagerSerializer(PackagePart2 part, PartRegistry context) {
        super(part, context);
    }

    final void writeThemeManager() {
        begin();
        getWriter().writeStartElement("a:themeManager");
        getWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        finish();
    }
}
