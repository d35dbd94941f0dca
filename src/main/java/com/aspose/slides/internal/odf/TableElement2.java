/*
 * Models a DrawingML table element: optional table properties, a table grid and a list of rows.
 * Parsing fills these from child elements named tblPr, tblGrid and tr and skips anything else.
 * Writing emits the a-prefixed element and declares several namespace prefixes when they are not
 * already bound. It then writes tblPr if it is set, followed by the grid and each row in order.
 * The factory delegates exposed by getTblPrCreator and getRowCreator let callers build children
 * through addTblPr and addRow, which store the new objects in this table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableElement2 extends ElementBase {
    /**
     * Delegate type for code that produces a TableElement2 on demand through create().
     */
    public abstract static class TableFactory extends Delegate {
        public abstract TableElement2 create();
    }

    public TableElement2() {
        super();
        init();
    }

    public TableElement2(XmlReader reader) {
        super();
        parseElement(reader);
    }

    private TableProperties.TablePropertiesFactory tblPrCreator;

    private TableProperties addTblPr() {
        // Only one table-properties child is allowed through this path; parseContent instead
        // overwrites tblPr when the element appears again.
        if (tblPr != null)
            throw new Exception("Only one <tblPr> element can be added.");

        tblPr = new TableProperties();
        return tblPr;
    }

    private TableRow2.TableRowFactory rowCreator;

    private TableRow2 addRow() {
        // Rows have no limit: each call appends a new empty row after the existing ones and
        // returns it for the caller to fill.
        TableRow2 row = new TableRow2();
        rows.addItem(row);
        return row;
    }

    private List<TableRow2> rows;
    private TableGridElement tblGrid;
    private TableProperties tblPr;

    private static final NameIndex childNames = new NameIndex(
        "tblPr", "tblGrid", "tr");

    public final TableGridElement getTblGrid() {
        return tblGrid;
    }

    public final TableRow2[] getRowArray() {
        return rows.toArray(new TableRow2[0]);
    }

    private TableProperties.TablePropertiesSetter tblPrSetter;
    private TableRow2.TableRowSetter rowAppender;

    /**
     * The table element reads no attributes of its own, so any that are present are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        rows = new List<TableRow2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is saved before any reader movement, so the loop stops only at this element's
        // own end tag and not at a nested element's end tag.
        final String endName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Reads child nodes until the matching end element (node type 15); only elements (node type 1) are handled.
        boolean _skipRead = false;
        // _skipRead keeps the node reached by reader.skip() from being passed over by another
        // read(); on end of input the loop stops.
        while ((_skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))) {
            _skipRead = false;

            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // tr children accumulate in document order, while a repeated tblPr or tblGrid replaces
            // the earlier one.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    tblPr = new TableProperties(reader);
                    break;
                case 1:
                    tblGrid = new TableGridElement(reader);
                    break;
                case 2: {
                    rows.addItem(new TableRow2(reader));
                    break;
                }
                default:
                    reader.skip();
                    _skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // The prefix argument is not used; the table is always written with the a prefix in the
        // DrawingML main namespace.
        writer.writeStartElement("a", nodeName,
            "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Each lookup checks whether a namespace is already bound in scope. Only unbound
        // namespaces get an xmlns declaration on this element, for the r, m, w, wp and a14
        // prefixes in turn, so nested output does not repeat a declaration that is already in
        // effect.
        String r = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (r == null)
            writer.writeQualifiedAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        r = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math");
        if (r == null)
            writer.writeQualifiedAttribute("xmlns", "m", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/math");
        r = writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (r == null)
            writer.writeQualifiedAttribute("xmlns", "w", null,
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        r = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        if (r == null)
            writer.writeQualifiedAttribute("xmlns", "wp", null,
                "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        r = writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main");
        if (r == null)
            writer.writeQualifiedAttribute("xmlns", "a14", null,
                "http://schemas.microsoft.com/office/drawing/2010/main");

        // Table properties are optional and are written before the grid only when present.
        if (tblPr != null)
            tblPr.writeContent("a", writer, "tblPr");

        // The grid is written unconditionally, so tblGrid must be non-null here; onConstructed
        // supplies an empty grid.
        tblGrid.writeContent("a", writer, "tblGrid");

        // Rows follow the grid in list order.
        for (TableRow2 element : rows)
            element.writeContent("a", writer, "tr");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Gives the table an empty grid so that writeContent can rely on tblGrid being non-null.
        tblGrid = new TableGridElement();
    }

    @Override
    protected void initDelegates() {
        // tblPrCreator and rowCreator route create() to addTblPr and addRow, while the two setter
        // delegates only report their identifiers.
        tblPrCreator = new TableProperties.TablePropertiesFactory() {
            @Override
            public TableProperties create() {
                return addTblPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTblPrInternal()";
            }
        };
        tblPrSetter = new TableProperties.TablePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.SetTblPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData)";
            }
        };
        rowCreator = new TableRow2.TableRowFactory() {
            @Override
            public TableRow2 create() {
                return addRow();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTrInternal()";
            }
        };
        rowAppender = new TableRow2.TableRowSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AppendTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData)";
            }

        };
    }

    /*property*/
    public final TableProperties.TablePropertiesFactory getTblPrCreator() {
        // Returns the delegate built in initDelegates, whose create() calls addTblPr and therefore
        // throws if tblPr already exists.
        return tblPrCreator;
    }

    /*property*/
    public final TableRow2.TableRowFactory getRowCreator() {
        // Returns the delegate whose create() appends a new row through addRow.
        return rowCreator;
    }

    /*property*/
    public final TableProperties getTblPr() {
        return tblPr;
    }
}
