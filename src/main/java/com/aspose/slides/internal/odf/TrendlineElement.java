/*
 * Reads a chart series trendline: parseContent hands the reader to one typed constructor per known
 * child, except name, whose text is read straight into a string. writeContent then writes the set
 * children under the "c" prefix in a fixed order, always including trendlineType, which
 * resetFields fills with a fresh default so it is not null once reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The c:trendline of a chart series: optional name text, spPr, the trendline type, order (poly),
 * period (movingAvg), forward, backward, intercept, dispRSqr, dispEq, trendlineLbl and extLst.
 * Children are read in any order and written in the order of childNames.
 */
public class TrendlineElement extends ElementBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("name", "spPr", "trendlineType", "order", "period",
            "forward", "backward", "intercept", "dispRSqr", "dispEq", "trendlineLbl", "extLst");
    /**
     * Held as plain text rather than as an element object; null means no name child.
     */
    private String name;
    private ShapeProperties spPr;
    private TrendlineTypeElement trendlineType;
    private ByteValueElement3 order;
    private LongValue period;
    private DoubleValue forward;
    private DoubleValue backward;
    private DoubleValue intercept;
    private BooleanElement2 dispRSqr;
    private BooleanElement2 dispEq;
    private TrendlineLabel trendlineLbl;
    private ExtensionListElement extLst;

    public TrendlineElement() {
        init();
    }

    public TrendlineElement(XmlReader reader) {
        parseElement(reader);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public ShapeProperties getShapeProperties() {
        return spPr;
    }

    public TrendlineTypeElement getTypeElement() {
        return trendlineType;
    }

    public ByteValueElement3 getOrder() {
        return order;
    }

    public LongValue getPeriod() {
        return period;
    }

    public DoubleValue getForward() {
        return forward;
    }

    public DoubleValue getBackward() {
        return backward;
    }

    public DoubleValue getIntercept() {
        return intercept;
    }

    /**
     * getRSquared and getEquation return the dispRSqr and dispEq flags; null means the child was
     * absent.
     */
    public BooleanElement2 getRSquared() {
        return dispRSqr;
    }

    public BooleanElement2 getEquation() {
        return dispEq;
    }

    public TrendlineLabel getLabel() {
        return trendlineLbl;
    }

    /**
     * Returns the extLst field typed as ExtensionCollection; null when no extLst child was read.
     */
    public ExtensionCollection getExtensionList() {
        return extLst;
    }

    /**
     * trendlineType is required, so a trendline built in code or read without one has the default
     * (linear).
     */
    @Override
    protected void resetFields() {
        trendlineType = new TrendlineTypeElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is kept, so the loop stops at an end tag whose prefix and local name
        // both match the start tag.
        String endName = reader.getName();
        // A self-closing trendline has no children to read, so trendlineType keeps whatever
        // resetFields set.
        if (reader.isEmptyElement())
            return;
        // after skip() or a text read the reader already stands on the next node
        boolean skipped = false;
        // read() runs only when no skip or text read happened, or isEndOfElement reports true.
        while ((skipped && !reader.isEndOfElement()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), endName))
                return;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Children match by local name in any order; one that occurs twice keeps only the last
            // copy.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // readElementText consumes the name's text and its end tag, leaving the reader
                    // on the following node, so skipped is set to keep the loop from reading past
                    // a sibling.
                    name = reader.readElementText();
                    skipped = true;
                    break;
                case 1:
                    spPr = new ShapeProperties(reader);
                    break;
                case 2:
                    // Replaces the default from resetFields with the value read.
                    trendlineType = new TrendlineTypeElement(reader);
                    break;
                case 3:
                    order = new ByteValueElement3(reader);
                    break;
                case 4:
                    period = new LongValue(reader);
                    break;
                case 5:
                    forward = new DoubleValue(reader);
                    break;
                case 6:
                    backward = new DoubleValue(reader);
                    break;
                case 7:
                    intercept = new DoubleValue(reader);
                    break;
                case 8:
                    dispRSqr = new BooleanElement2(reader);
                    break;
                case 9:
                    dispEq = new BooleanElement2(reader);
                    break;
                case 10:
                    trendlineLbl = new TrendlineLabel(reader);
                    break;
                case 11:
                    extLst = new ExtensionListElement(reader);
                    break;
                // Any other child is skipped whole and is not written back.
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // Output follows the NameIndex order, so a trendline read as order, trendlineType, name is
        // written back as name, trendlineType, order.
        writer.writeStartElement(prefix, tagName, null);
        // The name goes out as a c:name element whose content is the stored text.
        if (name != null)
            writeTextNode("c", writer, "name", name, false);
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        // the one required child
        trendlineType.writeContent("c", writer, "trendlineType");
        // order and period are written whenever set, with no check against trendlineType, so a
        // linear trendline read with an order keeps it.
        if (order != null)
            order.writeContent("c", writer, "order");
        if (period != null)
            period.writeContent("c", writer, "period");
        if (forward != null)
            forward.writeContent("c", writer, "forward");
        if (backward != null)
            backward.writeContent("c", writer, "backward");
        if (intercept != null)
            intercept.writeContent("c", writer, "intercept");
        if (dispRSqr != null)
            dispRSqr.writeContent("c", writer, "dispRSqr");
        if (dispEq != null)
            dispEq.writeContent("c", writer, "dispEq");
        if (trendlineLbl != null)
            trendlineLbl.writeContent("c", writer, "trendlineLbl");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    public abstract static class TrendlineFactory extends Delegate {
        public abstract TrendlineElement create();
    }

    public abstract static class TrendlineAppender extends Delegate {
    }
}
