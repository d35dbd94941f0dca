/*
 * Reads an element with a fixed flag and text content from an XmlReader, and writes it back
 * through an OoxmlRelationshipWriter. The flag starts at -1, meaning unset, from resetFields.
 * parseContent takes the attribute, then appends direct text nodes and skips nested elements;
 * writeContent outputs only the parts that are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedFieldElementE extends ElementBase {

    private static final NameIndex FIXED_NAMES = new NameIndex("text:fixed");


    public FixedFieldElementE() {
        init();
    }

    public FixedFieldElementE(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is looked up first by its plain name and then through resolveName. xmlns
     * declarations are skipped, and names other than text:fixed leave the fields unchanged.
     */
    private void parseAttributes(XmlReader loader) {
        boolean v = false;
        while (loader.moveToNextAttribute()) {
            if ("xmlns".equals(loader.getAttributePrefix()))
                continue;
            v = false;
            switch (FIXED_NAMES.indexOf(loader.getAttributeName())) {
                case 0:
                    v = true;
                    fixedValue = parseBoolean(loader.getValue());
                    break;
            }
            if (!v) switch (FIXED_NAMES.indexOf(resolveName(loader))) {
                case 0:
                    fixedValue = parseBoolean(loader.getValue());
                    break;
            }
        }
        // The reader returns from the attributes to the element node before parseContent checks
        // for an empty element and reads content.
        loader.moveToElement();
    }

    ////FIELDS

    private byte fixedValue;

    private String text;

    ////INTERNAL METHODS

    @Override
    protected void resetFields() {
        // An unset flag stays at -1 and produces no fixed attribute when the element is written.
        fixedValue = -1;
    }

    @Override
    protected void parseContent(XmlReader loader) {
        String elementName = loader.getName();
        parseAttributes(loader);
        if (loader.isEmptyElement()) return;
        // set when skipSubtree has already moved the reader to the next node
        boolean read = false;
        read:
        while ((read && !loader.isEof()) || loader.read()) {
            read = false;
            switch (loader.getNodeType()) {
                case 1: // element
                    FIXED_NAMES.indexOf(loader.getName());
                    // skipSubtree already moves to the node after the child, so read suppresses
                    // the next read() call that would otherwise skip it.
                    loader.skipSubtree();
                    read = true;
                    break;
                case 13: // whitespace
                case 14: // significant whitespace
                case 3: // text
                    text = StringUtil.concat(text, loader.getValue());
                    break;
                case 15: // end element
                    if (StringUtil.isEqual(loader.getName(), elementName))
                        break read;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUrl, OoxmlRelationshipWriter writer, String nodeName) {
        writer.writeStartElement(namespaceUrl, nodeName, null);
        // Writing compares with 1: 1 gives "true", and any other set value, such as 0, gives
        // "false".
        if (fixedValue != -1)
            writer.writeUriAttribute("text:fixed",
                    fixedValue == 1 ? "true" : "false");
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {
    }


    @Override
    protected void initDelegates() {
    }


}
