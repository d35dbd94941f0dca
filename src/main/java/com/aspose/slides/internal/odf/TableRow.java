/*
 * Models a table row: its repeat count, style name, default cell style name and visibility, plus
 * an ordered list of table-cell and covered-table-cell children. Parsing reads the attributes
 * first, then appends each recognized cell child in document order and skips other elements. When
 * a row is built without a reader, createCell appends cells the same way; it is reached through
 * the cellAdder factory. resetFields sets the defaults that writeContent compares against, so an
 * attribute is written only when its value differs from its default. Cells are written back in
 * list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableRow extends ElementBase {
    public static final int VISIBLE = VisibilityMode.parse("visible");
    /**
     * One index serves both child and attribute names. Positions 0 and 1 are the two cell element
     * names and 2 to 5 the qualified attribute names, so the switches below test different ranges
     * of the same lookup.
     */
    private static final NameIndex cellElementNames = new NameIndex(
            "table-cell", "covered-table-cell", "table:number-rows-repeated", "table:style-name",
            "table:default-cell-style-name", "table:visibility");

    private AnimationChildNode.NamedValueFactory cellAdder;
    private String styleName;
    private long repeatCount;
    private String defaultCellStyleName;
    private int visibility;
    private List<AnimationChildNode> cells;


    public TableRow() {
        init();
    }

    public TableRow(XmlReader source) {
        parseElement(source);
    }

    private AnimationChildNode createCell(String name) {
        AnimationChildNode cell;
        switch (cellElementNames.indexOf(name)) {
            case 0: cell = new AnimationChildNode("table-cell", new OdfTableCellParser()); break;
            case 1: cell = new AnimationChildNode("covered-table-cell", new CoveredTableCell()); break;
            // Any other name, including the attribute names at positions 2 to 5, is rejected, so
            // this path can only add the two cell kinds to a row.
            default: throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        cells.addItem(cell);
        return cell;
    }

    private void readAttributes(XmlReader source) {
        while (source.moveToNextAttribute()) {
            if ("xmlns".equals(source.getPrefix())) continue;
            boolean recognized = true;
            // Namespace declarations with the xmlns prefix are ignored. Other attributes are
            // matched first by their name as written and, only when that fails, by the name
            // resolveName returns; both switches assign the same fields, and unlisted attributes
            // are dropped.
            switch (cellElementNames.indexOf(source.getName())) {
                // The mask keeps only the low 32 bits in a long, so the stored count is an
                // unsigned value between 0 and 4294967295.
                case 2: repeatCount = NameValidator.parseUInt32(source.getValue()) & 0xFFFFFFFFL; break;
                case 3: styleName = source.getValue(); break;
                case 4: defaultCellStyleName = source.getValue(); break;
                case 5: visibility = VisibilityMode.parse(source.getValue()); break;
                default: recognized = false; break;
            }
            if (recognized) continue;
            switch (cellElementNames.indexOf(resolveName(source))) {
                case 2: repeatCount = NameValidator.parseUInt32(source.getValue()) & 0xFFFFFFFFL; break;
                case 3: styleName = source.getValue(); break;
                case 4: defaultCellStyleName = source.getValue(); break;
                case 5: visibility = VisibilityMode.parse(source.getValue()); break;
            }
        }
        // Returns the reader from the last attribute to the element itself, which isEmptyElement
        // and the child loop in parseContent rely on.
        source.moveToElement();
    }

    public final AnimationChildNode[] getCells() {
        // Builds a new array from the current list, so cells appear in the order they were parsed
        // or added.
        return cells.toArray(new AnimationChildNode[0]);
    }

    @Override
    protected void resetFields() {
        // A row repeats once and is visible by default. For example, a parsed row without
        // number-rows-repeated keeps 1 and writeContent leaves that attribute out, while a value
        // of 3 is written back as "3".
        repeatCount = 1L;
        visibility = VISIBLE;
        cells = new List<>();
    }

    @Override
    protected void parseContent(XmlReader source) {
        String endName = source.getLocalName();
        readAttributes(source); if (source.isEmptyElement()) return;
        // Node type 1 is a start element, 15 an end element; unknown children are skipped.
        boolean skipped = false;
        while ((skipped && !source.isEof() || source.read())
                && (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(source.getLocalName(), endName))) {
            skipped = false;
            if (source.getNodeType() != XmlNodeKind.Element) continue;
            switch (cellElementNames.indexOf(source.getLocalName())) {
                case 0: cells.addItem(new AnimationChildNode("table-cell", new OdfTableCellParser(source))); break;
                case 1: cells.addItem(new AnimationChildNode("covered-table-cell", new CoveredTableCell(source))); break;
                default: source.skip(); skipped = true; break;
            }
        }
    }

    public final void setStyleName(String value) { styleName = value; }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if ((repeatCount & 0xFFFFFFFFL) != 1L) writer.writeAttribute("table:number-rows-repeated", NameValidator.formatUInt32(repeatCount));
        if (styleName != null) writer.writeAttribute("table:style-name", styleName);
        if (defaultCellStyleName != null) writer.writeAttribute("table:default-cell-style-name", defaultCellStyleName);
        if (visibility != VISIBLE) writer.writeAttribute("table:visibility", VisibilityMode.format(visibility));
        List.Enumerator<AnimationChildNode> enumerator = cells.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode animationChildNode = enumerator.next();
                // Each node is cast according to its stored name; a node whose name matches
                // neither cell kind produces no output.
                switch (cellElementNames.indexOf(animationChildNode.getName())) {
                    case 0: ((OdfTableCellParser)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                    case 1: ((CoveredTableCell)animationChildNode.getValue()).writeContent("table", writer, animationChildNode.getName()); break;
                }
            }
        } finally {
            // Runs in the finally block, so the enumerator is disposed even when writing a cell
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        cellAdder = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                // Forwards to createCell, so a name other than the two cell kinds throws, and a
                // valid one is both appended to this row and returned.
                return createCell(name);
            }
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowElementData.AddCellsInternal(System.String)");
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getCellAdder() {
        return cellAdder;
    }


    public final String getStyleName() {
        return styleName;
    }


    public final String getDefaultCellStyleName() {
        return defaultCellStyleName;
    }
}
