/*
 * Holds a rectangle made of four child elements, "l", "t", "r" and "b", each kept as a
 * ScaleRatioData. The element has no attributes of its own. parseContent builds the matching field
 * from each of the four children and skips all other children. writeContent emits the four
 * children in the fixed order l, t, r, b under prefix "a". onConstructed creates four empty
 * ScaleRatioData objects, so writeContent has all four to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;

public class Rectangle extends com.aspose.slides.internal.odf.ElementBase {

    public Rectangle() {
        super();
        init();
    }

    public Rectangle(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        super();
        parseElement(reader0);
    }

    /**
     * Child element names only: indices 0 to 3 select left, top, right and bottom in parseContent.
     */
    private static final NameIndex keys = new NameIndex("l", "t", "r", "b");

    // this element reads no attributes
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
    }

    /**
     * A side whose child is absent from the input keeps the object it held before parsing, and a
     * repeated child replaces the earlier one.
     */
    private ScaleRatioData left;
    private ScaleRatioData top;
    private ScaleRatioData right;
    private ScaleRatioData bottom;

    @Override
    protected void resetFields() {
    }

    /**
     * Reads the "l", "t", "r" and "b" child elements; other child elements are skipped.
     *
     */
    @Override
    protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader0) {
        final String elementName = reader0.getLocalName();
        String name;
        boolean readNext = true;
        int key;
        // Called for symmetry with the other elements, but it reads nothing, so the reader is
        // still on the element when isEmptyElement is checked.
        readAttributes(reader0);
        final boolean isEmpty = reader0.isEmptyElement();
        if (isEmpty == true) {
            return;
        }
        do {
            // after a skip the reader may already stand on the next node
            if ((readNext == true) || (reader0.isEOF() == true)) {
                if (reader0.read() == false) {
                    return;
                }
            }
            readNext = true;
            switch (reader0.getNodeType()) {
                case 15: // end element
                    if (StringUtil.areEqual(reader0.getLocalName(), elementName) == true) {
                        return;
                    }
                    break;
                case 1: // element
                    name = reader0.getLocalName();
                    key = keys.indexOf(name);

                    switch (key) {

                        case 0:
                            // readNext stays true, so the loop reads on from wherever the
                            // ScaleRatioData constructor left the reader, which is expected to be
                            // the child's last node.
                            left = new ScaleRatioData(reader0);
                            break;
                        case 1:
                            top = new ScaleRatioData(reader0);
                            break;
                        case 2:
                            right = new ScaleRatioData(reader0);
                            break;
                        case 3:
                            bottom = new ScaleRatioData(reader0);
                            break;
                        default:
                            // An unknown child is consumed with its whole subtree, leaving the
                            // reader already on the next node, so readNext is cleared.
                            reader0.skip();
                            readNext = false;
                            break;
                    }

                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(final String nsPrefix, final OoxmlRelationshipWriter w, final String name) {
        w.writeStartElement(nsPrefix, name, null);
        // The output order is fixed at l, t, r, b, whatever order the children had when read; each
        // side is written by its own ScaleRatioData.
        left.writeContent("a", w, "l");
        top.writeContent("a", w, "t");
        right.writeContent("a", w, "r");
        bottom.writeContent("a", w, "b");

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // All four sides must be non-null by the time writeContent runs, since it calls each of
        // them without checking.
        left = new ScaleRatioData();
        top = new ScaleRatioData();
        right = new ScaleRatioData();
        bottom = new ScaleRatioData();
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Border on the left.
     *
     */
    public final ScaleRatioData getLeft() {
        return this.left;
    }

    /**
     * Border on the top.
     *
     */
    public final ScaleRatioData getTop() {
        return this.top;
    }

    /**
     * Border on the right.
     *
     */
    public final ScaleRatioData getRight() {
        return this.right;
    }

    /**
     * Border on the bottom.
     *
     */
    public final ScaleRatioData getBottom() {
        return this.bottom;
    }

}
