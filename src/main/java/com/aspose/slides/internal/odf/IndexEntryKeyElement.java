/*
 * Reads and writes an index entry element keyed by text:id, with optional first and second keys,
 * phonetic readings for the string value and both keys, and a main-entry flag. parseAttributes
 * fills the seven fields from the attributes. parseContent then reads up to the matching end tag
 * and skips every child element, since none is kept. writeContent always writes text:id, writes
 * each other string only when it is not null, and writes text:main-entry only when the flag is
 * true. resetFields sets the flag to false, the value writeContent treats as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IndexEntryKeyElement extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * The position in this list selects the field in both switches of parseAttributes; for
     * example, "text:key2" is index 2 and goes to key2. The order must stay in step with the case
     * labels.
     */
    private static final com.aspose.slides.internal.util.NameIndex keyNames = new com.aspose.slides.internal.util.NameIndex("text:id", "text:key1", "text:key2", "text:string-value-phonetic", "text:key1-phonetic", "text:key2-phonetic", "text:main-entry");
    private String id;
    private String key1;
    private String key2;
    private String stringValuePhonetic;
    private String key1Phonetic;
    private String key2Phonetic;
    /**
     * False by default and after resetFields; only true is ever written out.
     */
    private boolean mainEntry;

    public IndexEntryKeyElement() { init(); }

    public IndexEntryKeyElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Each non-namespace attribute is matched first by its name as written and then, if that
     * fails, through resolveName. An attribute that matches neither is dropped.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                switch (keyNames.indexOf(xmlReader.getName())) {
                    case 0:
                        this.id = xmlReader.getValue();
                        break;
                    case 1:
                        this.key1 = xmlReader.getValue();
                        break;
                    case 2:
                        this.key2 = xmlReader.getValue();
                        break;
                    case 3:
                        this.stringValuePhonetic = xmlReader.getValue();
                        break;
                    case 4:
                        this.key1Phonetic = xmlReader.getValue();
                        break;
                    case 5:
                        this.key2Phonetic = xmlReader.getValue();
                        break;
                    case 6:
                        // Converted with NameValidator.toBoolean instead of being kept as text, so
                        // writeContent can only reproduce it as true or leave it out.
                        this.mainEntry = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    // Retry with the attribute name resolved against the known prefixes.
                    switch (keyNames.indexOf(resolveName(xmlReader))) {
                        case 0:
                            this.id = xmlReader.getValue();
                            break;
                        case 1:
                            this.key1 = xmlReader.getValue();
                            break;
                        case 2:
                            this.key2 = xmlReader.getValue();
                            break;
                        case 3:
                            this.stringValuePhonetic = xmlReader.getValue();
                            break;
                        case 4:
                            this.key1Phonetic = xmlReader.getValue();
                            break;
                        case 5:
                            this.key2Phonetic = xmlReader.getValue();
                            break;
                        case 6:
                            this.mainEntry = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element node before parseContent tests for a self-closing
        // tag.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        this.mainEntry = false;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Remembered so the loop can recognise this element's end tag by its local name.
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no content and no end tag to wait for.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // After a skip the reader already stands on the next node, so only the end of input is checked.
            boolean skipped = false;
            // The loop ends at end of input or at the end tag with the remembered local name.
            // continue outer resets skipped, so the next pass calls read.
            while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                    && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName))) {
                // Text and other non-element nodes are stepped over with a fresh read.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                keyNames.indexOf(xmlReader.getLocalName());
                // Child elements carry no data for this class, so skip consumes each one with its
                // subtree. Setting skipped keeps the next test from reading beyond the node where
                // skip landed.
                xmlReader.skip();
                skipped = true;
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        // The id attribute is the only one written unconditionally.
        ooxmlRelationshipWriter.writeAttributeString("text:id", this.id);
        if (this.key1 != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:key1", this.key1);
        }
        if (this.key2 != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:key2", this.key2);
        }
        if (this.stringValuePhonetic != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:string-value-phonetic", this.stringValuePhonetic);
        }
        if (this.key1Phonetic != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:key1-phonetic", this.key1Phonetic);
        }
        if (this.key2Phonetic != null) {
            ooxmlRelationshipWriter.writeAttributeString("text:key2-phonetic", this.key2Phonetic);
        }
        // A false flag is left out, so the output carries text:main-entry only as "true".
        if (this.mainEntry) {
            ooxmlRelationshipWriter.writeAttributeString("text:main-entry", this.mainEntry ? "true" : "false");
        }
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
