/*
 * Parses and writes an element that carries only a chart:style-name attribute. parseContent keeps
 * the attribute value, then reads past and drops every child element until the element's own end
 * tag. writeContent writes the element with the caller's prefix and tag, and includes the
 * attribute only if one was parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartStyleNameElementB extends ElementBase {

    private static final com.aspose.slides.internal.util.NameIndex styleNameAttribute = new com.aspose.slides.internal.util.NameIndex("chart:style-name");

    private static final int style_name_Attribute_Index = 0;
    private String styleName;

    /**
     * Namespace declarations are skipped. An attribute counts when its qualified name, or else its
     * resolveName result, is at index 0 of the single-entry index. A later match overwrites an
     * earlier one.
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
        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check that follows applies to the element.
        reader.moveToElement();
    }

    public ChartStyleNameElementB() 
    {
        init();
    }

    public ChartStyleNameElementB(com.aspose.slides.ms.System.Xml.XmlReader reader) 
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
        // Must be read before the attribute walk repositions the reader; it names the end tag that
        // stops the child loop.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the loop below would never find its matching
        // EndElement.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // The loop stops at the parent's EndElement or at end of input, leaving the reader on
            // that end tag.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    // Going back to the outer loop resets contentProcessed to false, so the next
                    // node comes from read().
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
