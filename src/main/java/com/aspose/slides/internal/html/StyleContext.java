package com.aspose.slides.internal.html;

import com.aspose.slides.internal.dom.StyleRule;
import com.aspose.slides.internal.htmlelements.HtmlAnchorElement;
import com.aspose.slides.internal.htmlelements.HtmlDivElement;
import com.aspose.slides.internal.htmlelements.HtmlHrElement;
import com.aspose.slides.internal.htmlelements.HtmlTableCellElement;
import com.aspose.slides.internal.htmlelements.HtmlTableElement;
import com.aspose.slides.internal.htmlelements.HtmlTableRowElement;
import com.aspose.slides.internal.htmlelements.ImageElement;
import com.aspose.slides.internal.htmlelements.InputElement;
import com.aspose.slides.internal.htmlelements.ModElement;
import com.aspose.slides.internal.htmlelements.TableRow;
import com.aspose.slides.internal.htmlelements.TextAreaElement;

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

    /** Images, textareas and inputs are leaves: one visit each, their children are not visited. */
    void visitImage(ImageElement element);

    /**
     * Called before visitTextArea; what it returns is handed to visitTextArea with the element.
     */
    Object prepareTextArea(TextAreaElement element);

    void visitTextArea(TextAreaElement element, Object prepared);

    void visitCheckboxInput(InputElement element);

    void visitButtonInput(InputElement element);

    void visitColorInput(InputElement element);

    void visitDateInput(InputElement element);

    void visitDateTimeInput(InputElement element);

    void visitDateTimeLocalInput(InputElement element);

    void visitEmailInput(InputElement element);

    void visitMonthInput(InputElement element);

    void visitNumberInput(InputElement element);

    void visitTextInput(InputElement element);

    void visitRadioInput(InputElement element);

    void visitRangeInput(InputElement element);

    void visitSearchInput(InputElement element);

    void visitTelInput(InputElement element);

    void visitTimeInput(InputElement element);

    void visitUrlInput(InputElement element);

    void visitWeekInput(InputElement element);

    /** Table layout: a COL element of a fixed-layout table, before and after it is laid out. */
    void beginColumn(HtmlTableCellElement element);

    void endColumn(HtmlTableCellElement element);

    /** Table layout: a cell (TH through beginHeaderCell) before its children are visited. */
    void beginCell(HtmlElement element);

    void beginHeaderCell(HtmlElement element);

    void endCell(HtmlElement element);

    /** Table layout: a text child of a cell. */
    void processRule(StyleRule text);

    /** A table: its bodies are visited with the context enterTable returns, which gets exitTable. */
    StyleContext enterTable(HtmlTableElement element);

    void exitTable(HtmlTableElement element);

    void enterTableRow(HtmlTableRowElement element);

    void exitTableRow(HtmlTableRowElement element);

    /** Table sections (TBODY, THEAD, TFOOT) around their rows. */
    void visitTableBodyStart(TableRow element);

    void visitTableBodyEnd(TableRow element);

    void visitTableHeadStart(TableRow element);

    void visitTableHeadEnd(TableRow element);

    void visitTableFootStart(TableRow element);

    void visitTableFootEnd(TableRow element);
}
