/*
 * Reads and writes an element with a style name, a name, a protected flag and a protection key as
 * attributes, plus a table-index-source child and an index-body child. parseContent reads the
 * attributes through readAttributes and then walks the children, handing each known one to its own
 * parser class. writeContent emits the same attributes and both children under the text prefix.
 * Unset optional values stay null, or -1 for the protected flag, and are left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableIndexSource extends ElementBase {

    public TableIndexSource() {
        init();
    }

    public TableIndexSource(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * One table serves both lookups: indices 0 and 1 are child element names used by parseContent,
     * and 2 to 5 are attribute names used by readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("table-index-source", "index-body",
            "text:style-name", "text:name", "text:protected", "text:protection-key");

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not values of this element and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Stays true only when the local name alone matched; otherwise the name from
            // resolveName gets a second lookup, since the attribute entries carry the text:
            // prefix.
            boolean _recognized = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 2:
                    styleName = xmlReader.getValue();
                    break;
                case 3:
                    name = xmlReader.getValue();
                    break;
                case 4:
                    protectedState = parseBoolean(xmlReader.getValue());
                    break;
                case 5:
                    protectionKey = xmlReader.getValue();
                    break;
                default:
                    _recognized = false;
            }
            if (!_recognized) {
                switch (attributeNames.indexOf(resolveName(xmlReader))) {
                    case 2:
                        styleName = xmlReader.getValue();
                        break;
                    case 3:
                        name = xmlReader.getValue();
                        break;
                    case 4:
                        protectedState = parseBoolean(xmlReader.getValue());
                        break;
                    case 5:
                        protectionKey = xmlReader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and read loop in parseContent work on the element itself.
        xmlReader.moveToElement();
    }

    /**
     * The style name. Can be null.
     */
    private String styleName;

    /**
     * The protected state: 1 for true, -1 when not set.
     */
    private byte protectedState;

    /**
     * The name.
     */
    private String name;

    /**
     * The protection key. Can be null.
     */
    private String protectionKey;

    /**
     * The table-index-source child element.
     */
    private TableIndexSourceElement source;

    /**
     * The index-body child element.
     */
    private OdfBodyElementParser indexBody;

    @Override
    protected void resetFields() {
        // Marks the protected flag as unset, so writeContent leaves text:protected out unless the
        // input carried it.
        protectedState = -1;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        String currentElement = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        boolean _isParsed = false;
        // After a skip the reader already stands on the next node, so read is called only when
        // _isParsed is false or the reader is at the end of an element; the loop stops at the end
        // tag whose name matches this element's.
        while ((_isParsed && !xmlReader.isAtEndOfElement() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xmlReader.getName(), currentElement))) {
            _isParsed = false;
            switch (xmlReader.getNodeType()) {
                // Node type 1 is an element start; text and other node kinds are ignored.
                case 1:
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            source = new TableIndexSourceElement(xmlReader);
                            break;
                        case 1:
                            indexBody = new com.aspose.slides.internal.odf.OdfBodyElementParser(xmlReader);
                            break;
                        default:
                            // Unknown child elements are skipped whole, together with their
                            // content.
                            _isParsed = true;
                            xmlReader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String openXmlPrefix, final OoxmlRelationshipWriter writer, final String elementName) {


        writer.writeStartElement(openXmlPrefix, elementName, null);
        if (!(styleName == null)) {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        writer.writeUriAttribute("text:name", name);
        // Any stored value other than 1 is written as false.
        if (!(protectedState == -1)) {
            writer.writeUriAttribute("text:protected", protectedState == 1 ? "true" : "false");
        }
        if (!(protectionKey == null)) {
            writer.writeUriAttribute("text:protection-key", protectionKey);
        }
        // Both children are written unconditionally, so source and indexBody must be non-null when
        // writeContent runs.
        source.writeContent("text", writer, "table-index-source");
        indexBody.writeContent("text", writer, "index-body");
        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {
        source = new TableIndexSourceElement();
        indexBody = new com.aspose.slides.internal.odf.OdfBodyElementParser();
    }

    @Override
    protected void initDelegates() {
    }

}
