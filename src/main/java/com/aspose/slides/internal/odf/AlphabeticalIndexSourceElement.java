/*
 * Reads and writes the alphabetical-index-source element: its style name, name, protection flag
 * and protection key as attributes, plus one alphabetical-index-source child and one index-body
 * child. parseContent first collects the attributes with parseAttributes. It then walks the
 * children up to the matching end tag, hands each known child to that child's reader-based
 * constructor, and skips the rest. writeContent emits the same attributes and then both children
 * under the "text" prefix. The protection field is a three-state byte shared by parsing and
 * writing, where the -1 set by resetFields means the attribute was not seen.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AlphabeticalIndexSourceElement extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * One table serves two purposes: indices 0 and 1 are child element local names used by
     * parseContent, and indices 2 to 5 are prefixed attribute names used by parseAttributes.
     * Reordering the list shifts the meaning of every case label below.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("alphabetical-index-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");
    private String styleName;
    private String name;
    /**
     * Three-state value: -1 means absent, 1 is written as "true" and any other value as "false".
     */
    private byte protection;
    private String protectionKey;
    private AlphabeticalIndexSource source;
    private com.aspose.slides.internal.odf.OdfBodyElementParser body;

    public AlphabeticalIndexSourceElement() { init(); }

    public AlphabeticalIndexSourceElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Walks every attribute of the current element except namespace declarations and stores the
     * recognised ones. It then returns the reader to the element node so that parseContent
     * continues from there.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                // First tries the name as written, so "text:name" hits index 3; the element names
                // at 0 and 1 fall into the default case like any unknown attribute.
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    case 2:
                        styleName = xmlReader.getValue();
                        break;
                    case 3:
                        name = xmlReader.getValue();
                        break;
                    case 4:
                        protection = parseBoolean(xmlReader.getValue());
                        break;
                    case 5:
                        protectionKey = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    // Retry with the attribute name resolved against the known prefixes.
                    switch (attributeNames.indexOf(resolveName(xmlReader))) {
                        case 2:
                            styleName = xmlReader.getValue();
                            break;
                        case 3:
                            name = xmlReader.getValue();
                            break;
                        case 4:
                            protection = parseBoolean(xmlReader.getValue());
                            break;
                        case 5:
                            protectionKey = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // The reader must be back on the element itself before parseContent checks isEmptyElement
        // and reads the children.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // -1 marks protection as unset, so writeContent leaves out text:protected unless an
        // attribute supplied a value.
        protection = -1;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Captured before any read moves the reader, so the loop can recognise this element's own
        // end tag by its local name.
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag to look for.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // After a skip the reader already stands on the next node, so only the end of input is checked.
            boolean skipped = false;
            // The loop stops at end of input or at an end tag whose local name equals elementName.
            // Every continue outer resets skipped to false, so the next pass calls read.
            while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
                // Text, whitespace and other non-element nodes are passed over by reading the next
                // node.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Children are matched by local name only, so their prefix is not checked; a
                // second child of the same kind replaces the earlier one.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        source = new AlphabeticalIndexSource(xmlReader);
                        continue outer;
                    case 1:
                        body = new com.aspose.slides.internal.odf.OdfBodyElementParser(xmlReader);
                        continue outer;
                    default:
                        // skip moves past the whole unknown child, including its descendants, and
                        // leaves the reader on the node after it. Setting skipped stops the
                        // condition from reading again and losing that node.
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        if (this.styleName != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:style-name", this.styleName);
        }
        // text:name is written unconditionally, unlike the optional attributes around it.
        ooxmlRelationshipWriter.writeAttributeString("text:name", this.name);
        if (this.protection != -1) {
            ooxmlRelationshipWriter.writeAttributeString("text:protected", this.protection == 1 ? "true" : "false");
        }
        if (this.protectionKey != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:protection-key", this.protectionKey);
        }
        // The attributes must be written before these child elements. source and body are
        // dereferenced here, so they must already be set, either by parsing or by onConstructed.
        source.writeContent("text", ooxmlRelationshipWriter, "alphabetical-index-source");
        body.writeContent("text", ooxmlRelationshipWriter, "index-body");
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Gives a newly built element empty source and body children, so writeContent has
        // something to emit.
        source = new AlphabeticalIndexSource();
        body = new com.aspose.slides.internal.odf.OdfBodyElementParser();
    }

    @Override
    protected void initDelegates() {
    }
}
