/*
 * Keeps a lang and a val string read from one element's attributes and writes them back unchanged.
 * The attribute loop tries each name directly and then through resolveName, and it passes over
 * xmlns declarations. Any child element is skipped with its subtree. On output lang is written
 * only when it is not the empty string set by resetFields, and val is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LangValueElementData extends ElementBase {

    /**
     * Index 0 feeds lang and index 1 feeds value; readAttributes relies on this order.
     */
    private static final NameIndex langValNames = new NameIndex("lang", "val");

    private String lang;

    private String value;

    public LangValueElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * A name that misses on getName() gets a second lookup through resolveName, so a val attribute
     * matched either way still sets value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = false;
            int reference = langValNames.indexOf(xmlReader.getName());
            switch (reference) {
                case 0:
                    parsed = true;
                    this.lang = xmlReader.getValue();
                    break;
                case 1:
                    parsed = true;
                    this.value = xmlReader.getValue();
                    break;
            }
            if (!parsed) {
                reference = langValNames.indexOf(resolveName(xmlReader));
                switch (reference) {
                    case 0:
                        this.lang = xmlReader.getValue();
                        break;
                    case 1:
                        this.value = xmlReader.getValue();
                        break;
                }
            }
        }
        // Brings the reader back from the attributes to the element so that isEmptyElement and
        // read() in parseContent start from the element node.
        xmlReader.moveToElement();
    }

    public LangValueElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.lang = "";
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element ends the parse here, because no end tag will follow.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            // This element has no recognised children, so every child element is skipped and
            // readSibling keeps the next pass from reading past the node skip already reached.
            String name = xmlReader.getLocalName();
            langValNames.indexOf(name);
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        // A lang that is the empty string, as resetFields leaves it, produces no lang attribute.
        if (!"".equals(this.lang))
            writer.writeUriAttribute("lang", this.lang);
        // val is written whether or not a val attribute was read.
        writer.writeUriAttribute("val", this.value);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public static abstract class LangAppendDelegate extends Delegate {

    }

    public static abstract class LangAddDelegate extends Delegate {

    }
}
