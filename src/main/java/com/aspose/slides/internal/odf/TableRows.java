/*
 * Reads and writes a rows element holding at most one soft page break followed by one table row,
 * built the same way as the header-rows element. Parsing keeps the last soft-page-break child and
 * the last table-row child and skips other elements. Writing emits the break only if one was read,
 * and emits the row on every call. A default-constructed instance gets an empty row from
 * onConstructed, so writeContent has a row to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableRows extends ElementBase {
    private static final NameIndex childElementNames = new NameIndex("soft-page-break", "table-row");
    private EmptyElement3 softPageBreak;
    private EmptyElement3.Placeholder softPageBreakAdder;
    private TableRow tableRow;
    private EmptyElement3.Content softPageBreakSetter;

    public TableRows() {
        init();
    }

    public TableRows(XmlReader source) {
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
        // Skipping an element leaves the reader on the following node, so the next pass tests
        // isEof instead of reading; reading again there would lose that node. The loop stops at
        // the end tag that carries the element's own local name.
        while ((skipped && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(source.getLocalName(), endName))) {
            skipped = false;
            if (source.getNodeType() != XmlNodeKind.Element) continue;
            switch (childElementNames.indexOf(source.getLocalName())) {
                case 0: softPageBreak = new EmptyElement3(source); break;
                // A repeated table-row child overwrites the stored one, so earlier rows are
                // dropped.
                case 1: tableRow = new TableRow(source); break;
                default: source.skip(); skipped = true; break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The soft page break uses the "text" prefix and the row uses "table", whatever prefix was
        // passed for the element itself.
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
            public String getDelegateId() { return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.AddSoftPageBreakInternal()"); }
        };
        softPageBreakSetter = new EmptyElement3.Content() {
            @Override
            public String getDelegateId() { return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)"); }
        };
    }

}
