/*
 * Holds no fields and never reads attributes, so parsing does nothing but move the reader to the
 * element's own end tag. Apart from parsing, the hooks called by init and parseElement are empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
* Element whose child elements are skipped when read; it is written as an empty element.
*/
public class SkipElement extends ElementBase {
    private static final NameIndex skipNames = new NameIndex("");

    private void skipContent(XmlReader xr) {
    }

    @Override
    protected void resetFields() {
    }

    public SkipElement() {
        super();
        init();
    }

    public SkipElement(XmlReader xr) {
        super();
        parseElement(xr);
    }

    @Override
    protected void parseContent(XmlReader xr) {
        String name = xr.getLocalName();

        skipContent(xr);

        // An empty element has no end tag, so the reader stays on the element itself.
        if (xr.isEmptyElement()) return;

        // after skip() the reader is read again only when it asks for it
        outer:
        while (true) {
            // The first pass reads the next node. After skip() the reader reads again only when
            // shouldRead() asks. A non-element node restarts the outer loop with the flag cleared.
            // The loop ends on the end tag that carries the saved local name.
            for (boolean b = false; (b && !xr.shouldRead() || xr.read()) && (xr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xr.getLocalName(), name)); b = true) {
                if (xr.getNodeType() != XmlNodeKind.Element) continue outer;
                skipNames.indexOf(xr.getLocalName());
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter xw, String name) {
        xw.writeStartElement(ns, name, null);

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
