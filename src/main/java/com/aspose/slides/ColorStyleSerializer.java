/*
 * Reads and writes a chart style's color style data in its package part, using the BaseSerializer
 * reader and writer between the start and end calls. Reading wraps each colorStyle element in a
 * ColorStyle and stores it on the chart style. Writing emits the stored style under that element
 * name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorStyle;
import com.aspose.slides.internal.opc.PackagePart2;

public class ColorStyleSerializer extends BaseSerializer {
    public ColorStyleSerializer(PackagePart2 packagePart, PartRegistry partRegistry) {
        super(packagePart, partRegistry);
    }

    public ColorStyleSerializer(PackagePart2 packagePart, PresentationResources partRegistry) {
        super(packagePart, partRegistry);
    }

    final void readColorStyle(ChartStyle chartStyle) {
        readStart();

        while (getReader().hasNextElement()) {
            // node type 1 is an element
            if (getReader().getNodeType() == 1) {
                // Each matching element replaces the stored style, so when there are several, the
                // last one is kept.
                if ("colorStyle".equals(getReader().getLocalName())) {
                    chartStyle.setStyleData(new ColorStyle(getReader()));
                }
            }
        }

        readEnd();
    }

    final void writeColorStyle(ChartStyle chartStyle) {
        writeStart();

        ColorStyle style = chartStyle.getStyleData();

        // With no stored style, the part gets only the start and end output and no colorStyle
        // element.
        if (style != null) {
            style.writeContent(null, getWriter(), "colorStyle");
        }

        writeEnd();
    }
}
