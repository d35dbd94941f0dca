package com.aspose.slides.internal.xml;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of one formatting object (XSL-FO property names), written into its start tag by
 * LayoutContext in the order they were set.
 */
public class LayoutWriter {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public LayoutWriter(LayoutOptions options) {
    }

    public final void setTableLayout(String value) {
        attributes.put("table-layout", value);
    }

    public final void setWidth(String value) {
        attributes.put("width", value);
    }

    public final void setColumnWidth(String value) {
        attributes.put("column-width", value);
    }

    final void write(StringBuilder out) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.append(' ').append(attribute.getKey()).append("=\"")
                    .append(attribute.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
    }
}
