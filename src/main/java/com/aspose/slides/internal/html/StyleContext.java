package com.aspose.slides.internal.html;

import com.aspose.slides.internal.htmlelements.HtmlAnchorElement;
import com.aspose.slides.internal.htmlelements.HtmlDivElement;
import com.aspose.slides.internal.htmlelements.HtmlHrElement;
import com.aspose.slides.internal.htmlelements.HtmlTableCellElement;
import com.aspose.slides.internal.htmlelements.ModElement;

/**
 * Visits the HTML elements when styles are applied: each element calls enter before its children
 * are visited and exit after them.
 */
public interface StyleContext {
    void enterDiv(HtmlDivElement element);

    void exitDiv(HtmlDivElement element);

    void enterHr(HtmlHrElement element);

    void exitHr(HtmlHrElement element);

    void enterAnchor(HtmlAnchorElement element);

    void exitAnchor(HtmlAnchorElement element);

    void enterTableCell(HtmlTableCellElement element);

    void exitTableCell(HtmlTableCellElement element);

    void visitModStart(ModElement element);

    void visitModEnd(ModElement element);
}
