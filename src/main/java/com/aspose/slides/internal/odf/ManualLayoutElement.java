/*
 * Holds the manual position and size of a chart element as optional typed children and moves them
 * between XML and those fields. parseContent sends each child element to the reader constructor of
 * its type, chosen by its index in childNames; writeContent writes back only the fields that are
 * set. There are no setters, factories or delegates, so a new object stays empty and writes an
 * element with no children. Only parsing fills it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The c:manualLayout of a chart element: layoutTarget (inner/outer), the edge/factor modes of x,
 * y, w and h, the four fractions of the chart and an extLst, all optional. Children are read in
 * any order and written in schema order.
 */
public class ManualLayoutElement extends ElementBase {
    /**
     * A name's position is its case number in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("layoutTarget", "xMode", "yMode", "wMode", "hMode", "x", "y", "w", "h", "extLst");
    /**
     * Every field stays null until the matching child is read, and a null field is left out when
     * writing.
     */
    private OuterValueElement layoutTarget;
    private FactorElement xMode;
    private FactorElement yMode;
    private FactorElement wMode;
    private FactorElement hMode;
    private DoubleValue x;
    private DoubleValue y;
    private DoubleValue w;
    private DoubleValue h;
    private ExtensionListElement extLst;

    public ManualLayoutElement() {
        init();
    }

    public ManualLayoutElement(XmlReader reader) {
        parseElement(reader);
    }

    public final OuterValueElement getLayoutTarget() {
        return layoutTarget;
    }

    public final FactorElement getXMode() {
        return xMode;
    }

    public final FactorElement getYMode() {
        return yMode;
    }

    public final FactorElement getWMode() {
        return wMode;
    }

    public final FactorElement getHMode() {
        return hMode;
    }

    public final DoubleValue getX() {
        return x;
    }

    public final DoubleValue getY() {
        return y;
    }

    public final DoubleValue getWidth() {
        return w;
    }

    public final DoubleValue getHeight() {
        return h;
    }

    /**
     * The reset, construction and delegate hooks have nothing to do, since all fields start null
     * and there are no lists or factories to create.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The end tag is matched by local name only, so a prefix on it does not affect the match.
        String endName = reader.getLocalName();
        // A self-closing layout leaves every field null.
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip, the node it landed on is examined without calling read(). Otherwise read()
        // moves on, and a false result ends the loop at the end of input.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // Only the layout's own end tag stops the walk.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            // Text, whitespace and comments between children are ignored.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    layoutTarget = new OuterValueElement(reader);
                    break;
                case 1:
                    xMode = new FactorElement(reader);
                    break;
                case 2:
                    yMode = new FactorElement(reader);
                    break;
                case 3:
                    wMode = new FactorElement(reader);
                    break;
                case 4:
                    hMode = new FactorElement(reader);
                    break;
                case 5:
                    x = new DoubleValue(reader);
                    break;
                case 6:
                    y = new DoubleValue(reader);
                    break;
                case 7:
                    w = new DoubleValue(reader);
                    break;
                case 8:
                    h = new DoubleValue(reader);
                    break;
                case 9:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // a repeated child replaces the earlier one; unknown children are skipped
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The prefix argument applies only to this element; every child is written with "c".
        writer.writeStartElement(prefix, name, null);
        // The write order is fixed and independent of the read order. Example: children read as x
        // and then layoutTarget are written as layoutTarget and then x.
        if (layoutTarget != null)
            layoutTarget.writeContent("c", writer, "layoutTarget");
        if (xMode != null)
            xMode.writeContent("c", writer, "xMode");
        if (yMode != null)
            yMode.writeContent("c", writer, "yMode");
        if (wMode != null)
            wMode.writeContent("c", writer, "wMode");
        if (hMode != null)
            hMode.writeContent("c", writer, "hMode");
        if (x != null)
            x.writeContent("c", writer, "x");
        if (y != null)
            y.writeContent("c", writer, "y");
        if (w != null)
            w.writeContent("c", writer, "w");
        if (h != null)
            h.writeContent("c", writer, "h");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        // Closes the element opened at the start, even when no child was written.
        writer.writeEndElement();
    }

    public abstract static class ManualLayoutAdder extends Delegate {
        /**
         * Implementations return a new layout for the owner that holds it.
         */
        public abstract ManualLayoutElement create();
    }

    public abstract static class ManualLayoutSetter extends Delegate {
    }
}
