/*
 * Holds the four side attributes l, t, r and b of a rectangle as raw strings and never converts
 * them to numbers. Parsing reads those attributes and skips any children. Writing emits them in
 * the order l, t, r, b on an element that uses the caller's namespace and tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RectElement extends ElementBase {
    /**
     * Index order maps l, t, r and b to left, top, right and bottom, which is not the order the
     * fields are declared in.
     */
    private static final NameIndex sideNames = new NameIndex("l", "t", "r", "b");

    private String left;
    private String right;
    private String top;
    private String bottom;

    /**
     * Each attribute is looked up first by its raw qualified name, then by the name resolveName
     * builds. Namespace declarations are skipped, and at the end the reader moves back to the
     * element so parseContent can read on from there.
     */
    private void parseAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            if("xmlns".equals(xr.getPrefix())) continue;
            switch (sideNames.indexOf(xr.getName())) {
                case 0 :
                    this.left = xr.getValue();
                    continue;
                case 1 :
                    top = xr.getValue();
                    continue;
                case 2 :
                    right = xr.getValue();
                    continue;
                case 3 :
                    bottom = xr.getValue();
                    continue;

            }

            switch (sideNames.indexOf(this.resolveName(xr))) {
                case 0 :
                    this.left = xr.getValue();
                    break;
                case 1 :
                    top = xr.getValue();
                    break;
                case 2 :
                    right = xr.getValue();
                    break;
                case 3 :
                    bottom = xr.getValue();
                    break;

            }
        }

        xr.moveToElement();
    }

    /**
    * Gets the bottom
    **/
    public final String getBottom() {
        return bottom;
    }

    /**
     * Nothing is reset: a new instance starts with all four sides null, and parsing sets only the
     * attributes that are present.
     */
    @Override
    protected void resetFields() {
    }

    /**
    * Sets the left
    **/
    public final void setLeft(String value) {
        left = value;
    }

    public RectElement() {
        super();
        init();
    }

    public RectElement(XmlReader xr) {
        super();
        parseElement(xr);
    }

    @Override
    protected void parseContent(XmlReader xr) {
        // The local name saved here identifies the end tag that stops the read loop.
        String name = xr.getLocalName();

        parseAttributes(xr);

        // An empty element has no children and no end tag, so the reader is left on the element
        // itself.
        if (xr.isEmptyElement()) return;

        // after skip() the reader is read again only when it asks for it
        outer:
        while (true) {
            // The first pass reads the next node. After skip() the reader reads again only when
            // shouldRead() asks. Child elements are skipped whole, and other nodes restart the
            // outer loop with the flag cleared. The loop stops on this element's end tag.
            for (boolean b = false; (b && !xr.shouldRead() || xr.read()) && (xr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xr.getLocalName(), name)); b = true) {
                if (xr.getNodeType() != XmlNodeKind.Element) continue outer;
                sideNames.indexOf(xr.getLocalName());
                xr.skip();
            }
            return;
        }
    }

    /**
    * Gets the left
    **/
    public final String getLeft() {
        return left;
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter xw, String name) {
        xw.writeStartElement(ns, name, null);

        // The sides are always written in l, t, r, b order, whatever order they were read in.
        xw.writeUriAttribute("l", left);
        xw.writeUriAttribute("t", top);
        xw.writeUriAttribute("r", right);
        xw.writeUriAttribute("b", bottom);

        xw.writeEndElement();
    }

    /**
    * Sets the bottom
    **/
    public final void setBottom(String value) {
        bottom = value;
    }

    @Override
    protected void onConstructed() {
    }

    /**
    * Sets the right
    **/
    public final void setRight(String value) {
        right = value;
    }

    @Override
    protected void initDelegates() {
    }

    /**
    * Sets the top
    **/
    public final void setTop(String value) {
        top = value;
    }

    /**
    * Gets the top
    **/
    public final String getTop() {
        return top;
    }

    /**
    * Gets the right
    **/
    public final String getRight() {
        return right;
    }
    public abstract static class RectFactory extends Delegate {
        public abstract RectElement create();
    }

    public abstract static class RectDelegate extends Delegate {
    }
}
