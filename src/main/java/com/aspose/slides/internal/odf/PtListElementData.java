/*
 * Collects Point3 entries from the pt child elements of one XML element into a list and writes
 * them back in list order. Entries arrive either from parseContent, which builds one Point3 per pt
 * child and skips every other child, or through the append delegate, whose apply routes into
 * addPoint. resetFields supplies a fresh empty list. writeContent opens the element and has each
 * point write itself, and getPointArray hands the points out as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PtListElementData extends ElementBase {

    /**
     * Index 0 is the only name, so a result of 0 marks a pt child and any other result leads to
     * skip.
     */
    private static final NameIndex ptNames = new NameIndex("pt");

    /**
     * Shared by the parse loop and addPoint; both append, so the list holds points in arrival
     * order.
     */
    private List<Point3> points;

    public PtListElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * Adds to the end of the list; the delegate built in initDelegates calls this on behalf of
     * outside code.
     */
    private void addPoint(Point3 point) {
        this.points.addItem(point);
    }

    /**
     * The point list element reads no attributes; any present are ignored.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public PtListElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.points = new List<Point3>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Saved so the loop stops only at the end tag with this element's local name.
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing list has no points and no end tag, so the parse stops here.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            int reference = ptNames.indexOf(xmlReader.getLocalName());
            if (reference == 0) {
                // Point3's constructor parses from the reader's position; readSibling stays false,
                // so the following pass calls read().
                Point3 point = new Point3(xmlReader);
                this.points.addItem(point);
                continue;
            }
            // Any other child is skipped whole, and readSibling marks that the reader is already
            // past it.
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        List.Enumerator<Point3> enumerator = this.points.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("dgm", writer, "pt");
        } finally {
            // Runs in finally, so the enumerator is disposed even if a point's write throws, but
            // only when it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.addPointDelegate = new Point3.PointFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AddPtInternal()";
            }
        };
        this.appendPointDelegate = new Point3.PointSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData)";
            }

            @Override
            public void apply(Point3 data) {
                PtListElementData.this.addPoint(data);
            }
        };
    }

    private Point3.PointSetter appendPointDelegate;

    /**
     * Returns null until initDelegates has run, because the field has no initializer.
     */
    public final Point3.PointSetter getAppendPointDelegate() {
        return this.appendPointDelegate;
    }

    private Point3.PointFactory addPointDelegate;

    /**
     * Returns the points in the order they were added, whether by parsing or through the delegate.
     */
    public final Point3[] getPointArray() {
        return this.points.toArray(new Point3[0]);
    }
}
