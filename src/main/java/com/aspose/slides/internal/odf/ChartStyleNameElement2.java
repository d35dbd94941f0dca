/*
 * Parses and writes an element whose only data is a chart:style-name attribute. parseContent
 * stores that attribute, then consumes and discards every child element up to the element's own
 * end tag. writeContent emits the element under the caller's prefix and tag, and adds the
 * attribute only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartStyleNameElement2 extends ElementBase {

    private static final com.aspose.slides.internal.util.NameIndex styleNameAttribute = new com.aspose.slides.internal.util.NameIndex("chart:style-name");

    private static final int style_name_Attribute_Index = 0;
    private String styleName;

    /**
     * Visits every attribute except namespace declarations. A value is stored when the qualified
     * name sits at index 0 of the one-entry index or, failing that, when the resolveName result
     * does. If several attributes match, the last one read wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            {
                boolean found = styleNameAttribute.indexOf(reader.getName()) == style_name_Attribute_Index;
                if (found) {
                    styleName = reader.getValue();
                } else if (styleNameAttribute.indexOf(resolveName(reader)) == style_name_Attribute_Index) {
                    styleName = reader.getValue();
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so isEmptyElement in
        // parseContent tests the element and not an attribute.
        reader.moveToElement();
    }

    public ChartStyleNameElement2() 
    {
        init();
    }

    public ChartStyleNameElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) 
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
        // Taken before readAttributes moves the reader onto attributes; the child loop stops at an
        // EndElement with this local name.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the child loop would never meet its matching
        // EndElement.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // Ends on the EndElement matching parentName, or when read() finds no more input, and
            // leaves the reader on that end tag.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    // Restarting the outer loop resets contentProcessed, so the next node is
                    // fetched with read().
                    continue nextNode;
                }
                // no child elements are known, so every one is skipped
                styleNameAttribute.indexOf(reader.getLocalName());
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
        if (styleName != null)
        {
            writer.writeUriAttribute("chart:style-name", styleName);
        }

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
