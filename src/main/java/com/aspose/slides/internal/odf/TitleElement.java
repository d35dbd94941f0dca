/*
 * Reads a chart title's six known children into typed fields, each built by handing the reader to
 * its own constructor, and writes the non-null ones back under the "c" prefix in the fixed order
 * tx, layout, overlay, spPr, txPr, extLst. Attributes on the title element are not read, so none
 * are written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A chart title (c:title): the optional tx, layout, overlay, spPr, txPr and extLst children. Each
 * stays null when absent, and only those present are written back, in schema order.
 */
public class TitleElement extends ElementBase {
    /**
     * The case numbers in parseContent are positions here: tx 0, layout 1, overlay 2, spPr 3,
     * txPr 4, extLst 5.
     */
    private static final NameIndex childNames = new NameIndex("tx", "layout", "overlay", "spPr", "txPr", "extLst");

    private TxElement tx;
    private LayoutElementData layout;
    private BooleanElement2 overlay;
    private ShapeProperties spPr;
    private TextBodyData txPr;
    private ExtensionListElement extLst;

    public TitleElement() {
        init();
    }

    public TitleElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Nothing is reset here; every field is a child reference that starts null, and a null field
     * is simply left out by writeContent.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The local name is saved before reading on, since the loop stops at the end element with
        // this name.
        String elementName = reader.getLocalName();
        // A self-closing title has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node; 15 is an end element, 1 an element
        boolean skipped = false;
        // When a skip has just happened the reader already sits on the next node, so read() is not
        // called again unless the end of input is reached.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // A child that appears twice keeps only its last copy, since each case overwrites its
            // field.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    tx = new TxElement(reader);
                    break;
                case 1:
                    layout = new LayoutElementData(reader);
                    break;
                case 2:
                    overlay = new BooleanElement2(reader);
                    break;
                case 3:
                    spPr = new ShapeProperties(reader);
                    break;
                case 4:
                    txPr = new TextBodyData(reader);
                    break;
                case 5:
                    extLst = new ExtensionListElement(reader);
                    break;
                // Matching is on local name alone, so the prefix is ignored; any other child is
                // skipped whole and not written back.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (tx != null)
            tx.writeContent("c", writer, "tx");
        if (layout != null)
            layout.writeContent("c", writer, "layout");
        if (overlay != null)
            overlay.writeContent("c", writer, "overlay");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        if (txPr != null)
            txPr.writeContent("c", writer, "txPr");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class TitleFactory extends Delegate {
        public abstract TitleElement create();
    }

    public static abstract class TitleSetter extends Delegate {
    }
}
