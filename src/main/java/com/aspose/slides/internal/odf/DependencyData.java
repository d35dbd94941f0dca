/*
 * Holds a single dependency reference made of one optional id attribute. Parsing captures
 * table:id, either by local name or by the name resolveName returns, and skips every child
 * element. writeContent emits an empty element that carries table:id only when it was set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DependencyData extends ElementBase
{
    /**
     * The table has one entry, the attribute name, so index 0 is the only case any switch here
     * handles.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("table:id");

    private String tableId;

    
    public DependencyData()
    {
        init();
    }

    public DependencyData(XmlReader reader)
    {
        parseElement(reader);
    }
    

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    tableId = reader.getValue();
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    case 0:
                        tableId = reader.getValue();
                        break;
                }
            }
        }

        // Puts the reader back on the element so the emptiness check in parseContent applies to
        // the element rather than to its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Kept so the loop can find this element's own end tag.
        String _elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean _handled = false;

        // Once skip() has moved past a child, the reader is already on the next node, so that node
        // is examined without another read() unless reader.isHandled() returns true.
        while ((_handled && !reader.isHandled()) || reader.read())
        {
            _handled = false;
            // stop at the closing tag of this element
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.strEquals(reader.getName(), _elementName))
            {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // The switch has only a default branch, so every child element is skipped whole,
            // whatever its name.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    _handled = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // tableId is null when the attribute was absent, and then the element is written with no
        // attributes.
        if (tableId != null)
        {
            writer.writeUriAttribute("table:id", tableId);
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
