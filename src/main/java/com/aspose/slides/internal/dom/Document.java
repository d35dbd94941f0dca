package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.html.HtmlElement;
import com.aspose.slides.internal.htmlelements.HtmlTableRowElement;
import com.aspose.slides.internal.htmlelements.TableCaptionElement;
import com.aspose.slides.internal.htmlelements.TableCellElement;
import com.aspose.slides.internal.htmlelements.TableRow;
import java.util.Locale;

/**
 * The document node (node type 9) that owns the elements created for it.
 */
public class Document extends Node {
    public Document() {
        super(9);
    }

    /**
     * A new HTML element of this document for the tag name (matched without regard to case, kept
     * as given): CAPTION, the sections THEAD/TBODY/TFOOT, TR and TD/TH get their table classes,
     * any other tag a plain HtmlElement.
     */
    public HtmlElement createElement(String tagName) {
        QualifiedName name = new QualifiedName(null, tagName, "http://www.w3.org/1999/xhtml");
        switch (tagName.toUpperCase(Locale.ROOT)) {
            case "CAPTION":
                return new TableCaptionElement(this, name);
            case "THEAD":
            case "TBODY":
            case "TFOOT":
                return new TableRow(this, name);
            case "TR":
                return new HtmlTableRowElement(this, name);
            case "TD":
            case "TH":
                return new TableCellElement(this, name);
            default:
                return new HtmlElement(this, name);
        }
    }
}
