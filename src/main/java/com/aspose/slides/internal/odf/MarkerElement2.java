/*
 * Models a chart marker that is filled either by parsing or, for symbol and size, through the two
 * factories, and is then written back. parseContent walks the marker's child elements, hands each
 * known one to its own element class and skips the rest. writeContent emits the children that are
 * set, in a fixed order. Parsed children simply overwrite their fields, while the factories go
 * through addSymbol and addSize, which allow one creation each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The c:marker of a chart series: optional symbol, size, spPr and extLst, read in any order and
 * written in that order.
 */
public class MarkerElement2 extends ElementBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("symbol", "size", "spPr", "extLst");
    /**
     * Each child stays null until it is parsed or created, and a null child is left out of the
     * output.
     */
    private MarkerValueElement symbol;
    private MarkerSizeElement size;
    private ShapeProperties spPr;
    private ExtensionListElement extLst;
    /**
     * Set by initDelegates; each factory hands out a new child only while its field is still null.
     */
    private MarkerValueElement.Factory symbolFactory;
    private MarkerSizeElement.Factory sizeFactory;

    public MarkerElement2() {
        init();
    }

    /**
     * Builds the marker from the element the reader stands on.
     */
    public MarkerElement2(XmlReader reader) {
        parseElement(reader);
    }

    public MarkerValueElement getSymbolElement() {
        return symbol;
    }

    public MarkerSizeElement getSizeElement() {
        return size;
    }

    public ShapeProperties getSpPr() {
        return spPr;
    }

    public MarkerValueElement.Factory getSymbolFactory() {
        return symbolFactory;
    }

    public MarkerSizeElement.Factory getSizeFactory() {
        return sizeFactory;
    }

    /**
     * Each single child can be added once; a second add throws.
     */
    private MarkerValueElement addSymbol() {
        // A child that was parsed already counts as present, so a factory call made after parsing
        // also throws.
        if (symbol != null)
            throw new Exception("Only one <symbol> element can be added.");
        return symbol = new MarkerValueElement();
    }

    private MarkerSizeElement addSize() {
        if (size != null)
            throw new Exception("Only one <size> element can be added.");
        return size = new MarkerSizeElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // This is the qualified name, so the closing tag must match the opening one in both prefix
        // and name.
        String endName = reader.getName();
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Reads the next node unless a skip has already moved the reader onto it and that node is
        // not an end of element.
        while ((skipped && !reader.isEndOfElement()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), endName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Children are matched by local name, so any prefix is accepted. A repeated child
            // replaces the earlier one rather than throwing.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    symbol = new MarkerValueElement(reader);
                    break;
                case 1:
                    size = new MarkerSizeElement(reader);
                    break;
                case 2:
                    spPr = new ShapeProperties(reader);
                    break;
                case 3:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Children always take the "c" prefix, whatever prefix the marker itself is given. They
        // are written in schema order no matter what order they were read in.
        writer.writeStartElement(prefix, name, null);
        if (symbol != null)
            symbol.writeContent("c", writer, "symbol");
        if (size != null)
            size.writeContent("c", writer, "size");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Routing through addSymbol and addSize passes their one-child rule and its exception on
        // to whoever calls the factory.
        symbolFactory = new MarkerValueElement.Factory() {
            @Override
            public MarkerValueElement create() {
                return addSymbol();
            }
        };
        sizeFactory = new MarkerSizeElement.Factory() {
            @Override
            public MarkerSizeElement create() {
                return addSize();
            }
        };
    }

    public abstract static class MarkerFactory extends Delegate {
        public abstract MarkerElement2 create();
    }

    public abstract static class MarkerSetter extends Delegate {
    }
}
