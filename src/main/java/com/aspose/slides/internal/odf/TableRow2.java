/*
 * Holds one table row: a height in points, an ordered list of cells and an optional extension
 * list, read from and written to XML. parseContent converts the h attribute from EMU (12700 per
 * point) and appends each tc child to the cell list in document order. Alternatively, the
 * delegates from initDelegates let outside code append empty cells or attach an extension list.
 * writeContent reverses this: it always writes h, then every cell, then the extension list. The
 * cell list is created in resetFields, which must have run before cells are added or read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class TableRow2 extends ElementBase {
    public abstract static class TableRowFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract TableRow2 create();
    }

    public abstract static class TableRowSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Positions matter: 0 and 1 are child elements and 2 is the height attribute; the switches
     * below use these numbers.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex(
        "tc",
        "extLst",
        "h");
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private TableCellElementData.Adder tcFactory;
    private TableCellElementData.Setter tcAppender;
    /**
     * Row height in points; NaN after resetFields until an h attribute or setHeight supplies a
     * value.
     */
    private double height;
    private ExtensionList2 extLst;
    /**
     * Cells in document order; writeContent emits them in this order.
     */
    private List<TableCellElementData> cells;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Appends a new empty cell and returns it for the caller to fill; unlike addExtLst, there is
     * no limit on the count.
     */
    private TableCellElementData addTc() {
        TableCellElementData item = new TableCellElementData();
        cells.addItem(item);
        return item;
    }

    private void setExtLst(ExtensionCollection extensionList)
    {
        extLst = (ExtensionList2) extensionList;
    }

    /**
     * A second call throws, so a row carries at most one list built this way.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Only h is recognised. Its value is in EMU and is divided by 12700 to give points; for
     * example, h=370840 gives 29.2.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean matched = false;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 2:
                    height = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                    matched = true;
                    break;
            }

            if (matched) continue;

            // Retry with the resolved attribute name
            switch (elementNames.indexOf(resolveName(reader)))
            {
                case 2:
                    height = com.aspose.slides.ms.System.Xml.XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
            }
        }

        reader.moveToElement();
    }

    public final TableCellElementData.Adder getTcFactory() {
        return tcFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Returns the cells as an array in list order; a row with no cells yields a zero-length array.
     */
    public final TableCellElementData[] getCells() {
        return cells.toArray(new TableCellElementData[] { });
    }

    public final double getHeight() {
        return height;
    }

    /**
     * Stored in points; writeContent converts the value back to EMU.
     */
    public final void setHeight(double height) {
        this.height = height;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    public TableRow2() {
        init();
    }

    public TableRow2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * tcFactory forwards to addTc and extLstSetter to setExtLst; tcAppender only supplies its
     * identifier string.
     */
    @Override protected void initDelegates() {
        tcFactory = new TableCellElementData.Adder() {
            @Override public TableCellElementData create() {
                return addTc();
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddTcInternal()";
            }
        };
        tcAppender = new TableCellElementData.Setter() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AppendTcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override public ExtensionCollection create() {
                return addExtLst();
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override public void setExtension(ExtensionCollection extensionList) {
                setExtLst(extensionList);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Reads h, then loops over children until this row's own end tag. Each tc is parsed by the
     * cell's reader constructor and appended, and a second extLst replaces the first instead of
     * throwing.
     */
    @Override protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip the reader already stands on the next node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() ==  15) {
                if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) break;
            }

            if (reader.getNodeType() !=  1) {
                continue;
            }

            TableCellElementData cell;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    cell = new TableCellElementData(reader);
                    cells.addItem(cell);
                    continue;
                case 1:
                    extLst = new ExtensionList2(reader);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    /**
     * Creates a new cell list, dropping any earlier cells, and marks the height as unknown with
     * NaN.
     */
    @Override protected void resetFields() {
        height = Double.NaN;
        cells = new List();
    }

    @Override protected void onConstructed() {
    }

    @Override public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // h is always written, as height times 12700 rounded half-to-even; 29.2 points becomes
        // 370840 again.
        writer.writeUriAttribute("h", com.aspose.slides.ms.System.Xml.XmlConvert.numberToString(com.aspose.slides.internal.runtime.TypeHelper.convert(com.aspose.slides.ms.System.MathUtil.roundHalfEven(height * 12700.0), 14)));
        List.Enumerator<TableCellElementData> enumerator = cells.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("a", writer, "tc");
            }
        } finally {
            // The enumerator is disposed in the finally block only when it implements IDisposable,
            // so an exception while writing a cell still releases it.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }
}
