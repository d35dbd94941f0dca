/*
 * Reads and writes a chart element that holds nothing but a chart:style-name value. The attribute
 * is matched by qualified name and then by resolved name, child elements are skipped until the
 * element's end tag, and writeContent emits the style name only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ChartStyleNameElement extends ElementBase {
    /**
     * Holds the single attribute name; its index 0 is the only case label used.
     */
    private static final NameIndex styleNameKey = new NameIndex("chart:style-name");
    /**
     * Null until a chart:style-name attribute is read; resetFields leaves it alone, and
     * writeContent skips the attribute while it is null.
     */
    private String styleName;

    public ChartStyleNameElement()
    {
        init();
    }

    public ChartStyleNameElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void resetFields()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped rather than looked up.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (styleNameKey.indexOf(reader.getName()))
            {
                case 0:
                    this.styleName = reader.getValue();
                    continue;
                // Leaves this switch so the resolved name gets a second chance to match.
                default:
                    break;
            }

            switch (styleNameKey.indexOf(resolveName(reader)))
            {
                case 0:
                    this.styleName = reader.getValue();
                    continue;
                // Unmatched by either name, the attribute is ignored.
                default:
                    break;
            }
        }

        // Returns from the attribute nodes to the element before parseContent inspects it.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element ends here, since no end tag follows it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After skip(), the loop works on the node skip() reached unless input has run out, in
        // which case read() decides.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // With no cases, every child element is consumed whole by skip().
                    switch (styleNameKey.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Only this element's closing tag can match, because nested children were
                    // skipped.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);

        String style = this.styleName;

        if (style != null)
        {
            writer.writeUriAttribute("chart:style-name", style);
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
