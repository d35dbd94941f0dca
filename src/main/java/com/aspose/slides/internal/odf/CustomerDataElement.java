/*
 * Holds one relationship id, read from and written to an r:id attribute, in an element whose child
 * content is not kept. When built from a reader, readAttributes stores the id and parseContent
 * then skips any nested elements up to the matching end tag. writeContent emits the element with
 * r:id and declares the relationships namespace under prefix r when the writer has no prefix bound
 * to it yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomerDataElement extends ElementBase {
    public static abstract class AddDelegate extends Delegate {
        public abstract CustomerDataElement create();
    }

    public static abstract class AppendDelegate extends Delegate {
    }

    private static final NameIndex relIdAttribute = new NameIndex("r:id");

    private String relId;

    public CustomerDataElement() {
        init();
    }

    public CustomerDataElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Walks every attribute and passes over namespace declarations (prefix "xmlns"). An attribute
     * whose literal name is "r:id" sets relId directly; otherwise the name that resolveName gives
     * is tried, so an attribute written with another prefix can still match.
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
        // Returns the reader from the last attribute to the element node, so parseContent can test
        // isEmptyElement and read on from there.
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
        // The loop ends at end of input or at an end tag whose local name equals this element's
        // own name.
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            // Text, whitespace and other non-element nodes are passed over, and each child element
            // is skipped whole.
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
        // Writes xmlns:r only when no prefix is in scope for the namespace, so an element written
        // inside a parent that already declares it gets no second declaration.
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
