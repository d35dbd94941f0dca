/*
 * Holds one optional style name taken from an element's chart:style-name attribute and writes it
 * back on a new element. parseContent reads the attributes, then skips every child element up to
 * the element's own end tag; writeContent emits the start element, the attribute only when a name
 * is set, and the end element, with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartStyle extends ElementBase
{
    public ChartStyle()
    {
        super();
        init();
    }

    public ChartStyle(XmlReader reader)
    {
        super();
        parseElement(reader);
    }

    private static final NameIndex styleNameTable = new NameIndex(
        "chart:style-name"
    );

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean isKnown = false;
            // Namespace declarations arrive as attributes too and carry no data for this type, so
            // they are passed over.
            if("xmlns".equals(reader.getPrefix()))
            { continue; }
            else
            if (styleNameTable.indexOf(reader.getLocalName()) == 0)
            {
                styleName = reader.getValue();
                isKnown = true;
            }

            // Retry the lookup with the name resolved through its namespace
            if (!isKnown)
            {
                String name = resolveName(reader);
                if (styleNameTable.indexOf(name) == 0)
                {
                    styleName = reader.getValue();
                    continue;
                }
            }
        }
        // Puts the reader back on the owning element after the attribute walk, so the
        // isEmptyElement test that follows checks the element itself.
        reader.moveToElement();
    }

    private String styleName;

    @Override protected void resetFields()
    {
    }

    @Override protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume the
        // following nodes.
        if (reader.isEmptyElement())
            return;
        // Set after a skipped element, when the reader already stands on the next node
        boolean isEmptyElement = false;
        // After skipElement the reader already stands on the next node, so that node is examined
        // without another read; otherwise read() advances and a false result ends the loop.
        while ((isEmptyElement && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.isEqual(reader.getName(), elementName))
                    return;
                isEmptyElement = false;
            }
            else if (reader.getNodeType() == XmlNodeKind.Element)
            {
                styleNameTable.indexOf(reader.getName());
                reader.skipElement();
                isEmptyElement = true;
            }
            else
            {
                isEmptyElement = false;
            }
        }
    }

    @Override public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        String value = styleName;
        if (value != null)
            writer.writeUriAttribute("chart:style-name", value);
        writer.writeEndElement();
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    public static abstract class StyleNameGetter extends Delegate
    {
    }

    public static abstract class StyleNameSetter extends Delegate
    {
    }
}
