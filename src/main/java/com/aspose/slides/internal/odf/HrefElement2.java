/*
 * Parses and writes an element carrying a single xlink:href attribute. parseContent keeps the
 * attribute value and drops any child elements up to the element's end tag. writeContent writes
 * the element under the caller's prefix and tag and always passes href to the writer, including
 * null when no xlink:href was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HrefElement2 extends ElementBase {

    private static final com.aspose.slides.internal.util.NameIndex hrefAttribute = new com.aspose.slides.internal.util.NameIndex("xlink:href");

    private static final int href_index = 0;
    private String href;

    /**
     * Namespace declarations are skipped. An attribute counts when its qualified name, or else its
     * resolveName result, is at index 0. A later match overwrites an earlier one.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            {
                boolean found = hrefAttribute.indexOf(reader.getName()) == href_index;
                if (found) {
                    href = reader.getValue();
                } else if (hrefAttribute.indexOf(resolveName(reader)) == href_index) {
                    href = reader.getValue();
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so isEmptyElement in
        // parseContent tests the element itself.
        reader.moveToElement();
    }

    public HrefElement2() 
    {
        init();
    }

    public HrefElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        // Read before the attribute walk moves the reader; the child loop ends at the EndElement
        // with this local name.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the child loop would never see a matching
        // EndElement.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // Ends on the EndElement matching parentName, or when read() finds no more input,
            // leaving the reader on that end tag.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                // no child elements are known, so every one is skipped
                hrefAttribute.indexOf(reader.getLocalName());
                reader.skip();
                contentProcessed = true;
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);
        writer.writeUriAttribute("xlink:href", href);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public static abstract class ElementAdder extends com.aspose.slides.ms.System.Delegate
    {
    }

    public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
    {
    }

    @Override
    protected void initDelegates() {

    }
}
