package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.html.HtmlElement;
import java.util.ArrayDeque;

/**
 * Writes the laid-out table as XSL-FO markup: each open call starts an element inside the one
 * still open, and close ends the innermost.
 */
public class LayoutContext {
    private final StringBuilder out = new StringBuilder();
    private final ArrayDeque<String> open = new ArrayDeque<>();

    private LayoutContext start(String name, LayoutWriter attributes) {
        out.append("<fo:").append(name);
        if (attributes != null) {
            attributes.write(out);
        }
        out.append('>');
        open.push(name);
        return this;
    }

    public final void openTable(HtmlElement table, LayoutWriter attributes) {
        start("table", attributes);
    }

    public final void openRowGroup() {
        start("table-body", null);
    }

    public final void openRow(HtmlElement row) {
        start("table-row", null);
    }

    public final LayoutContext openCell() {
        return start("table-cell", null);
    }

    public final LayoutContext openBlock() {
        return start("block", null);
    }

    /** Ends the innermost open element; with none open it throws NoSuchElementException. */
    public final LayoutContext close() {
        out.append("</fo:").append(open.pop()).append('>');
        return this;
    }

    /** The markup written so far. */
    @Override
    public String toString() {
        return out.toString();
    }
}
