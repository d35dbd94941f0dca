/*
 * Reads and writes a chart element whose only data is chart:style-name. readAttributes stores that
 * attribute's value, trying the qualified name first and the resolved name second, and
 * parseContent skips every child element until the element's own end tag. writeContent emits the
 * start tag, the style name when one was read, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ChartStyleElement extends ElementBase {
    /**
     * A one-entry table; index 0 is the only position with a case.
     */
    private static final NameIndex styleNameKey = new NameIndex("chart:style-name");
    /**
     * Stays null when no chart:style-name is read, since resetFields does not touch it, and null
     * makes writeContent omit the attribute.
     */
    private String styleName;

    public ChartStyleElement()
    {
        init();
    }

    public ChartStyleElement(XmlReader reader)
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
            // Namespace declarations never count as data.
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
                default:
                    // break, unlike continue, leaves this switch and moves on to the resolved-name
                    // lookup.
                    break;
            }

            switch (styleNameKey.indexOf(resolveName(reader)))
            {
                case 0:
                    this.styleName = reader.getValue();
                    continue;
                default:
                    // An attribute unknown under both names is dropped and the loop moves to the
                    // next one.
                    break;
            }
        }

        // Returns the reader to the element so the emptiness test that follows looks at the
        // element itself.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // Without this return the loop would read past a self-closing tag into the parent's nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // skipped stops the loop from calling read() on a node that skip() has already moved to.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // No child has a case here, so each child is skipped whole.
                    switch (styleNameKey.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // With children skipped whole, this local-name match is the element's own end
                    // tag.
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
