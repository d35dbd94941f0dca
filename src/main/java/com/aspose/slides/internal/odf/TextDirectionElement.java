/*
 * Stores a single direction value read from the dir attribute and writes it back only when it
 * differs from the default. CornerOrSideDirection converts the value from and to text, and any
 * child elements are skipped without being kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextDirectionElement extends ElementBase {
    /**
     * The value parsed from "l"; writeContent leaves dir out whenever the direction equals it.
     */
    public static final int DEFAULT_DIRECTION = CornerOrSideDirection.parseCornerOrSideDirection("l");

    private static final NameIndex dirKey = new NameIndex("dir");

    private int direction;

    public TextDirectionElement() {
        init();
    }

    public TextDirectionElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * A dir attribute found by its literal name, or by the name resolveName gives, is parsed into
     * direction; namespace declarations are passed over.
     */
    private void readAttributes(XmlReader rdr) {
        while (rdr.moveToNextAttribute()) {
            if ("xmlns".equals(rdr.getPrefix())) continue;
            boolean isUnknown = true;
            if (dirKey.indexOf(rdr.getName()) == 0) {
                isUnknown = false;
                direction = CornerOrSideDirection.parseCornerOrSideDirection(rdr.getValue());
            }
            if (isUnknown && dirKey.indexOf(resolveName(rdr)) == 0) {
                direction = CornerOrSideDirection.parseCornerOrSideDirection(rdr.getValue());
            }
        }
        rdr.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Resets to the value that writeContent omits, so a reset element is written with no dir
        // attribute.
        direction = DEFAULT_DIRECTION;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    @Override
    protected void parseContent(XmlReader rdr) {
        String elemName = rdr.getLocalName();
        readAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Reads a new node only when the last step did not skip, since a skip has already moved
        // the reader on.
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            if (rdr.getNodeType() != XmlNodeKind.Element) continue;
            dirKey.indexOf(rdr.getLocalName());
            rdr.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter wtr, String elemName) {
        wtr.writeStartElement(nsUri, elemName, null);
        // For example, after parsing dir="l" the direction equals the default and the output has
        // no dir attribute; the element is written empty either way.
        if (direction != DEFAULT_DIRECTION)
            wtr.writeAttribute("dir", CornerOrSideDirection.formatCornerOrSideDirection(direction));
        wtr.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    public final int getDirection() {
        return direction;
    }
}
