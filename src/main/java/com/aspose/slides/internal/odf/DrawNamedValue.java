/*
 * Models an element that carries only a draw:name and a draw:value attribute, reading them from an
 * XmlReader and writing them back through an OoxmlRelationshipWriter. The reading constructor
 * hands the reader to the inherited parseElement. parseContent reads the attributes, then skips
 * every child element up to the element's own end tag, so no child content is kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawNamedValue extends ElementBase {
    private String name;
    private String value;
    /**
     * Index 0 selects name and index 1 selects value in both switches of readAttributes, so the
     * order of these two strings must match those case numbers.
     */
    private static final NameIndex attributeNames = new NameIndex("draw:name", "draw:value");

    public DrawNamedValue() {
        init();
    }

    public DrawNamedValue(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Visits each attribute once and skips namespace declarations. A name is looked up first by
     * its local name and, only when that gives neither index, by the form resolveName returns; a
     * repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (this.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    this.name = xmlReader.getValue();
                    break;
                case 1:
                    this.value = xmlReader.getValue();
                    break;
                default:
                    matched = false;
                    break;
            }
            if (!matched) {
                switch (this.attributeNames.indexOf(resolveName(xmlReader))) {
                    case 0:
                        this.name = xmlReader.getValue();
                        break;
                    case 1:
                        this.value = xmlReader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so the empty-element test
        // and reads in parseContent apply to the element itself.
        xmlReader.moveToElement();
    }

    @Override // ElementBase
    protected void onConstructed() {
    }

    @Override // ElementBase
    protected void resetFields() {
    }

    @Override // ElementBase
    protected void parseContent(XmlReader xmlReader) {
        // Taken before the attribute walk so the loop can recognise this element's own end tag by
        // its qualified name.
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so reading on would consume the parent's nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        while (true) {
            // after a skipped element the reader already stands on the following node
            boolean hasNode = skipped && !xmlReader.isEof() || xmlReader.read();
            if (!hasNode || xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getName(), elementName)) {
                return;
            }
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            this.attributeNames.indexOf(xmlReader.getName());
            // skip consumes the child's whole subtree and leaves the reader on the following node,
            // which the flag stops the next pass from reading past.
            xmlReader.skip();
            skipped = true;
        }
    }

    @Override // ElementBase
    public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        ooxmlRelationshipWriter.writeUriAttribute("draw:name", this.name);
        // draw:name is written whatever its value, while draw:value is left out when null.
        String value = this.value;
        if (value != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:value", value);
        }
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override // ElementBase
    protected void initDelegates() {
    }

    public abstract static class Handler extends Delegate {
    }

    public abstract static class Callback extends Delegate {
    }

    /**
     * Stores a child read or made elsewhere in its owner.
     */
    public static abstract class NameAttributeBase extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Stores a child read or made elsewhere in its owner.
     */
    public static abstract class ValueAttributeBase extends com.aspose.slides.ms.System.Delegate
    {
    }
}
