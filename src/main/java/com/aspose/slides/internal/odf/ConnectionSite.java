/*
 * Models one connection site: an angle kept as its raw attribute string and a position held in a
 * PointElement child. readAttributes picks up the "ang" attribute, parseContent then reads the
 * "pos" child and skips anything else, and writeContent writes the angle attribute followed by the
 * position under the "a" prefix. onConstructed supplies a default empty PointElement for the
 * position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectionSite extends ElementBase {
    /**
     * One index serves both attributes and children: index 1 ("ang") is only matched as an
     * attribute and index 0 ("pos") only as a child element, so a "pos" attribute or an "ang"
     * child is ignored.
     */
    private static final NameIndex attributeNames = new NameIndex("pos", "ang");
    private String angle;
    private PointElement position;

    public ConnectionSite() {
        init();
    }

    public ConnectionSite(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute, ignoring xmlns declarations, and returns the reader to the element
     * node at the end so parseContent can test isEmptyElement and read children from the right
     * place.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getPrefix())) {
                continue;
            }

            boolean unkownAttrFound = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    // The angle is stored as text with no number parsing, so whatever value was
                    // read is written back unchanged.
                    angle = (reader.getValue());
                    unkownAttrFound = false;
                    break;
                default:
                    break;
            }

            // retry the lookup with the resolved attribute name
            if (unkownAttrFound && attributeNames.indexOf(resolveName(reader)) == 1) {
                angle = (reader.getValue());
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader y) {
        boolean unkownContextFound = false;
        String name = y.getLocalName();
        this.readAttributes(y);

        if (y.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !y.isEof()) || y.read()) {
            if (y.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(y.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (y.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // A later pos child replaces an earlier one; only the last is kept.
            switch (attributeNames.indexOf(y.getLocalName())) {
                case 0:
                    position = new PointElement(y );
                    unkownContextFound = false;
                    break;
                default:
                    y.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);
        writer.writeUriAttribute("ang", this.angle);
        // The angle attribute is written before the pos child, as attributes must precede child
        // content.
        position.writeContent("a", writer, "pos");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        position = new PointElement();
    }

    @Override
    protected void initDelegates() {
    }

    public final String getAngle() {
        return angle;
    }

    public final void setAngle(String angle) {
        this.angle = angle;
    }

    public final PointElement getPosition() {
        return position;
    }

    public static abstract class AppendConnectionSiteDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class CreateConnectionSiteDelegate extends Delegate {
        public abstract ConnectionSite create();
    }

}
