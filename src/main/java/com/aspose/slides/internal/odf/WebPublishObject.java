/*
 * Holds the attributes of one published object: id, divId, sourceObject, destinationFile, title
 * and autoRepublish. Parsing uses the same two-step attribute lookup as the other elements here
 * and skips all child elements. Writing always emits id, divId and destinationFile, emits
 * sourceObject and title only when they are non-null, and emits autoRepublish only when it is
 * true. WebPublishObjects creates one instance for each webPublishObject child it meets and later
 * writes them back in order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WebPublishObject extends ElementBase {

    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    private String sourceObject;

    private String divId;

    private String destinationFile;

    private String title;

    private boolean autoRepublish;

    /**
     * An unsigned 32-bit value held in a long; resetFields does not set it.
     */
    private long id;

    public WebPublishObject() {
        init();
    }

    /**
     * Parses the element at the reader's current position through the base class parseElement.
     */
    public WebPublishObject(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * The position of each name sets the case number in parseAttributes, from id at 0 to
     * autoRepublish at 5.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames =
            new com.aspose.slides.internal.util.NameIndex("id", "divId", "sourceObject", "destinationFile", "title", "autoRepublish");

    /**
     * Fills the fields from the element's attributes, skipping xmlns declarations and ignoring
     * names found by neither lookup, then returns the reader to the element node.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            int index = attributeNames.indexOf(xmlReader.getLocalName());
            switch (index) {
                case 0: {
                    // The mask keeps the id within 0..4294967295.
                    this.id = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                            .getValue()) & 0xffffffffL;
                    break;
                }
                case 1: {
                    this.divId = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.sourceObject = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.destinationFile = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.title = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.autoRepublish = com.aspose.slides.ms.System.Xml.NameValidator
                            .toBoolean(xmlReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                }
            }

            // retry with the resolved attribute name
            if (!handled) {
                // This fallback lookup has no default case, so a name that is still unknown is
                // dropped.
                String resolvedName = resolveName(xmlReader);
                switch (attributeNames.indexOf(resolvedName)) {
                    case 0: {
                        this.id = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader
                                .getValue()) & 0xffffffffL;
                        break;
                    }
                    case 1: {
                        this.divId = xmlReader.getValue();
                        break;
                    }
                    case 2: {
                        this.sourceObject = xmlReader.getValue();
                        break;
                    }
                    case 3: {
                        this.destinationFile = xmlReader.getValue();
                        break;
                    }
                    case 4: {
                        this.title = xmlReader.getValue();
                        break;
                    }
                    case 5: {
                        this.autoRepublish = com.aspose.slides.ms.System.Xml.NameValidator
                                .toBoolean(xmlReader.getValue());
                        break;
                    }
                }
            }
        }

        xmlReader.moveToElement();
    }

    /**
     * Only autoRepublish is reset here; id and the string fields are not touched by this method.
     */
    @Override
    protected void resetFields() {
        this.autoRepublish = false;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

        // The name is captured before the attribute pass so that the loop below can stop at this
        // element's own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        // A self-closing element has no end tag to look for, so returning here keeps the parent's
        // nodes unread.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // a skip already moves the reader to the next node
        boolean afterSkip = false;
        // After a skip the reader is already on the next node, so read() runs only when no skip
        // preceded this test or the input has ended.
        while ((afterSkip && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                    || !com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getName(), elementName))) {
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                afterSkip = false;
                continue;
            }

            attributeNames.indexOf(xmlReader.getName());

            // Any child element is skipped along with its subtree; it adds nothing to this object.
            xmlReader.skip();

            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String xmlns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                             String elementName) {

        writer.writeStartElement(xmlns, elementName, null);
        // id is always written, so an object whose id was never set writes id="0".
        writer.writeUriAttribute("id", com.aspose.slides.ms.System.Xml.NameValidator.toString(this.id));

        // divId and destinationFile are written without the null check that sourceObject and title
        // get.
        writer.writeUriAttribute("divId", this.divId);
        if (this.sourceObject != null) {
            writer.writeUriAttribute("sourceObject", this.sourceObject);
        }

        writer.writeUriAttribute("destinationFile", this.destinationFile);
        if (this.title != null) {
            writer.writeUriAttribute("title", this.title);
        }

        // Written only when true, so the attribute always appears as autoRepublish="1".
        if (this.autoRepublish) {
            writer.writeUriAttribute("autoRepublish", this.autoRepublish ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * WebPublishObjects creates an instance of this type in its initDelegates.
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onConstructed() {

    }
}
