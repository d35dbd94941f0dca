/*
 * Holds one geometry guide as the text of its name and fmla attributes, and writes it back as an
 * element carrying those two attributes. When reading, child elements are skipped, so only the
 * attributes survive a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeomGuideElement extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("name", "fmla");

    private String name;
    private String fmla;

    /**
     * Each attribute is matched first by its raw qualified name, then by resolveName. Namespace
     * declarations are skipped. moveToElement returns the reader to the element, so parseContent
     * can test isEmptyElement and read the children.
     */
    private void parseAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            if("xmlns".equals(xr.getPrefix())) continue;
            switch (attrNames.indexOf(xr.getName())) {
                case 0 :
                    this.name = xr.getValue();
                    continue;
                case 1 :
                    fmla = xr.getValue();
                    continue;

            }

            switch (attrNames.indexOf(this.resolveName(xr))) {
                case 0 :
                    this.name = xr.getValue();
                    break;
                case 1 :
                    fmla = xr.getValue();
                    break;

            }
        }

        xr.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    /**
    * Sets the fmla
    **/
    public final void setFmla(String value) {
        fmla = value;
    }

    /**
    * Gets the fmla
    **/
    public final String getFmla() {
        return fmla;
    }

    public GeomGuideElement() {
        super();
        init();
    }

    public GeomGuideElement(XmlReader xr) {
        super();
        parseElement(xr);
    }

    @Override
    protected void parseContent(XmlReader xr) {
        // The local name is saved before attribute reading moves the reader; it identifies the end
        // tag that stops the loop.
        String name = xr.getLocalName();

        parseAttributes(xr);

        if (xr.isEmptyElement()) return;

        // after skip() the reader is read again only when it asks for it
        outer:
        while (true) {
            // The first pass reads the next node. After skip() has already moved the reader, it
            // reads again only when shouldRead() asks. A non-element node restarts the outer loop
            // with the flag cleared. The loop ends on the end tag that has this element's local
            // name.
            for (boolean b = false; (b && !xr.shouldRead() || xr.read()) && (xr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xr.getLocalName(), name)); b = true) {
                if (xr.getNodeType() != XmlNodeKind.Element) continue outer;
                attrNames.indexOf(xr.getLocalName());
                xr.skip();
            }
            return;
        }
    }

    /**
    * Sets the name
    **/
    public final void setName(String value) {
        name = value;
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter xw, String name) {
        xw.writeStartElement(ns, name, null);

        xw.writeUriAttribute("name", this.name);
        xw.writeUriAttribute("fmla", fmla);

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
    * Gets the name
    **/
    public final String getName() {
        return name;
    }
    /**
     * GeomGuideListElement implements create so that it appends a new guide to its own list.
     */
    public abstract static class GuideFactory extends Delegate {
        public abstract GeomGuideElement create();
    }

    public abstract static class GuideDelegate extends Delegate {
    }
}
