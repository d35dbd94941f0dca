/*
 * Reads and writes a chart element with an svg:width value and a chart:style-name value, both kept
 * as strings. readAttributes fills the two fields by qualified name or, failing that, by resolved
 * name, and parseContent then skips every child element until the element's end tag. writeContent
 * writes each attribute only when its field is non-null, width first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class SvgWidthElement extends ElementBase {
    /**
     * Case labels follow this order: 0 is svg:width, 1 is chart:style-name.
     */
    private static final NameIndex widthAndStyleNames = new NameIndex("svg:width", "chart:style-name");
    /**
     * Kept as the raw attribute text, with no unit parsing, and written back as the same string.
     */
    private String width;
    private String styleName;

    public SvgWidthElement()
    {
        init();
    }

    public SvgWidthElement(XmlReader reader)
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
            // Namespace declarations are not looked up.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (widthAndStyleNames.indexOf(reader.getName()))
            {
                case 0:
                    this.width = reader.getValue();
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;
            }

            // Tried only if the qualified name matched no case; anything still unmatched is
            // dropped.
            switch (widthAndStyleNames.indexOf(resolveName(reader)))
            {
                case 0:
                    this.width = reader.getValue();
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;
            }
        }

        // Leaves the attribute nodes so the element-level checks in parseContent see the element.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // Stored before the attributes are read, for the closing-tag test below.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has neither content nor an end tag.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Avoids a read() right after skip(), which would otherwise step over the node skip()
        // landed on.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // No child has a case, so each is skipped whole.
                    switch (widthAndStyleNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Nested children were skipped, so the first end tag with this local name
                    // closes this element.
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

        String widthValue = this.width;
        if (widthValue != null)
        {
            writer.writeUriAttribute("svg:width", widthValue);
        }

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
