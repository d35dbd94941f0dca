/*
 * Reads and writes a header-rows table element that holds at most one soft page break and one
 * table row. Parsing walks the child elements up to the matching end tag. It stores a
 * soft-page-break child and a table-row child, and skips any other element along with its subtree.
 * Writing emits the element, then the page break if one was read, then the row. The no-argument
 * constructor goes through init, where onConstructed supplies an empty row; the reader constructor
 * fills the fields through parseElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableHeaderRows extends ElementBase {
    private static final NameIndex childElementNames = new NameIndex("soft-page-break", "table-row");
    private EmptyElement3 softPageBreak;
    private EmptyElement3.Placeholder softPageBreakAdder;
    private TableRow tableRow;
    private EmptyElement3.Content softPageBreakSetter;

    public TableHeaderRows() {
        init();
    }

    public TableHeaderRows(XmlReader source) {
        parseElement(source);
    }

    private void readAttributes(XmlReader source) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader source) {
        String endName = source.getLocalName();
        readAttributes(source); if (source.isEmptyElement()) return;
        // Node type 1 is a start element, 15 an end element; unknown children are skipped.
        boolean skipped = false;
        // When the previous child was skipped, skip has already moved the reader past it, so read
        // is not called again; calling it would step over the next sibling. A failed read, or
        // reaching the end tag whose local name equals the element's own, ends the loop.
        while ((skipped && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(source.getLocalName(), endName))) {
            skipped = false;
            if (source.getNodeType() != XmlNodeKind.Element) continue;
            switch (childElementNames.indexOf(source.getLocalName())) {
                // A second soft-page-break or table-row replaces the earlier one, so only the last
                // of each is kept.
                case 0: softPageBreak = new EmptyElement3(source); break;
                case 1: tableRow = new TableRow(source); break;
                default: source.skip(); skipped = true; break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (softPageBreak != null) softPageBreak.writeContent("text", writer, "soft-page-break");
        tableRow.writeContent("table", writer, "table-row");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        tableRow = new TableRow();
    }

    @Override
    protected void initDelegates() {
        softPageBreakAdder = new EmptyElement3.Placeholder() {
            @Override
            public String getDelegateId() { return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.AddSoftPageBreakInternal()"); }
        };
        softPageBreakSetter = new EmptyElement3.Content() {
            @Override
            public String getDelegateId() { return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)"); }
        };
    }

}
