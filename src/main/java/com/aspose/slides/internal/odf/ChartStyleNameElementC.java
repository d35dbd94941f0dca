/*
 * Parses and writes an element with a single chart:style-name attribute and no kept children.
 * parseContent records the attribute and skips each child element until the element's own end tag.
 * writeContent writes the element with the given prefix and tag, and writes the attribute only
 * when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartStyleNameElementC extends ElementBase {

    private static final com.aspose.slides.internal.util.NameIndex styleNameAttribute = new com.aspose.slides.internal.util.NameIndex("chart:style-name");

    private static final int style_name_Attribute_Index = 0;
    private String styleName;

    /**
     * Walks all attributes except namespace declarations. The value is stored when the qualified
     * name matches index 0 or, on a miss, the resolveName result does. If several attributes
     * match, the last one read is kept.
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
        // Puts the reader back on the element node after the last attribute, so isEmptyElement
        // checks the element rather than an attribute.
        reader.moveToElement();
    }

    public ChartStyleNameElementC() 
    {
        init();
    }

    public ChartStyleNameElementC(com.aspose.slides.ms.System.Xml.XmlReader reader) 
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
        // Captured before readAttributes moves the reader; an EndElement with this local name ends
        // the child loop.
        String parentName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element never produces a matching EndElement, so the child loop must not
        // run for it.
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped child the reader already stands on the following node
            boolean contentProcessed = false;
            // Stops on the parent's EndElement or when read() reports no more input; the reader is
            // left on that end tag.
            while ((contentProcessed && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), parentName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    // Restarting the outer loop sets contentProcessed back to false, so the next
                    // node is obtained with read().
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
