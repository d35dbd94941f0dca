/*
 * Holds a relationship identifier read from an `r:id` attribute and writes it back on an empty
 * element. When writing, it declares the relationships namespace for prefix `r` if the writer has
 * no prefix for it in scope. Parsing reads the attributes, skips any child elements, and stops at
 * the element's own end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElement4 extends ElementBase {
    private String relId;
    /**
     * The entry includes the `r` prefix. The local-name check therefore matches only a local name
     * equal to "r:id"; other forms depend on what `resolveName` returns.
     */
    private static final NameIndex R_ID_ATTRIBUTE = new NameIndex("r:id");

    public RelIdElement4() {
        init();
    }

    public RelIdElement4(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Every attribute except one named exactly `xmlns` is tested. The last match sets `relId`.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                boolean matched = false;
                switch (R_ID_ATTRIBUTE.indexOf(reader.getAttributeLocalName())) {
                    case 0:
                        relId = reader.getAttributeValue();
                        matched = true;
                        break;
                }
                if (!matched && R_ID_ATTRIBUTE.indexOf(resolveName(reader)) == 0) {
                    relId = reader.getAttributeValue();
                }
            }
        }
        // Returns the reader to the element so `parseContent` can test `isEmptyElement` on the
        // element itself.
        reader.moveToElement();
    }

    /**
     * Nothing is reset, so a new instance keeps Java's default null for `relId` until parsing or
     * `setRelId` assigns it.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        // Without a return here, a self-closing element would let the loop read into its parent's
        // nodes.
        if (reader.isEmptyElement())
            return;
        boolean expectElementContent = false;
        // The flag keeps the node `skip()` left the reader on from being passed over by
        // `hasMoreNodes`.
        while ((expectElementContent && !reader.isEndElement()) || reader.hasMoreNodes()) {
            expectElementContent = false;
            // node type 1 opens a child element, 15 closes an element
            switch (reader.getNodeType()) {
                case 1:
                    R_ID_ATTRIBUTE.indexOf(reader.getName());
                    // Children carry no data for this element and are skipped whole.
                    reader.skip();
                    expectElementContent = true;
                    break;
                case 15:
                    if (StringExtensions.equals(reader.getName(), localName))
                        return;
                    break;
            }
        }
    }

    public final void setRelId(String relId) {
        this.relId = relId;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The `xmlns:r` declaration is added only when the writer knows no prefix for that
        // namespace, so nested output declares it once.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Written unconditionally, unlike the numeric elements that omit a zero value.
        writer.writeUriAttribute("r:id", relId);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final String getRelId() {
        return relId;
    }

    public static abstract class RelIdSetter extends Delegate {
    }

    public static abstract class RelIdCreator extends Delegate {

        public abstract RelIdElement4 create();
    }
}
