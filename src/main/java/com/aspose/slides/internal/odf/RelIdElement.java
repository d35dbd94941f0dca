/*
 * Represents an element that carries only a relationship id, held in its r:id attribute.
 * Construction from a reader stores the attribute value in relId and moves past any child elements
 * without keeping them. writeContent produces the element with that id and adds an xmlns:r
 * declaration for the relationships namespace only when the writer has none in scope. setRelId and
 * getRelId give direct access to the stored id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelIdElement extends ElementBase {
    public static abstract class AddDelegate extends Delegate {
        public abstract RelIdElement create();
    }

    public static abstract class AppendDelegate extends Delegate {
    }

    private static final NameIndex relIdAttribute = new NameIndex("r:id");

    private String relId;

    public RelIdElement() {
        init();
    }

    public RelIdElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Namespace declarations are ignored. The literal name "r:id" is checked first and then the
     * name from resolveName, and a match by either one sets relId.
     */
    private void readAttributes(XmlReader rdr) {
        while (rdr.moveToNextAttribute()) {
            if ("xmlns".equals(rdr.getPrefix())) continue;
            boolean isUnknown = true;
            if (relIdAttribute.indexOf(rdr.getName()) == 0) {
                isUnknown = false;
                relId = rdr.getValue();
            }
            if (isUnknown && relIdAttribute.indexOf(resolveName(rdr)) == 0) {
                relId = rdr.getValue();
            }
        }
        // Moves back from the last attribute to the element, so the emptiness check and the read
        // loop start from the right node.
        rdr.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader rdr) {
        String elemName = rdr.getLocalName();
        readAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Reads only when the last step did not skip, and stops at end of input or at this
        // element's own end tag.
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            // Text, whitespace and other non-element nodes are passed over, and every child
            // element is skipped whole.
            if (rdr.getNodeType() != XmlNodeKind.Element) continue;
            relIdAttribute.indexOf(rdr.getLocalName());
            rdr.skip();
            skipped = true;
        }
    }

    public final void setRelId(String value) {
        relId = value;
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter wtr, String elemName) {
        wtr.writeStartElement(nsUri, elemName, null);
        // For example, inside a parent that has already declared the prefix, lookupPrefix finds it
        // and no second declaration is written.
        if (wtr.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            wtr.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        wtr.writeAttribute("r:id", relId);
        wtr.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    public final String getRelId() {
        return relId;
    }
}
