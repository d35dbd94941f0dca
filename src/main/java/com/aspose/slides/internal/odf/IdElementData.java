/*
 * Reads and writes an element whose only kept content is an unsigned 32-bit id attribute.
 * parseAttributes stores the id, parseContent skips every child, and writeContent writes the id
 * back through formatUnsignedLong. No accessor for id is declared here, so within this class the
 * value comes only from parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>Class represents an element with an id attribute.</summary>
public class IdElementData
    extends ElementBase
{
	private static final NameIndex attributeTable = new NameIndex("id");
    /**
     * Held as a long so values up to 4294967295 stay non-negative. resetFields does not touch it,
     * so an element that was never parsed keeps 0.
     */
    private long id;

    public IdElementData()
    {
        init();
    }

    public IdElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = false;

            int localNameIdx = attributeTable.indexOf(reader.getLocalName());

            switch (localNameIdx)
            {
                case 0: // id
                    // The mask keeps the low 32 bits as a non-negative long, so a parsed int of -1
                    // becomes 4294967295.
                    id = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    handled = true;
                    break;
            }

            if (!handled)
            {
                // Fallback lookup through resolveName for an attribute whose local name did not
                // match; anything still unmatched is ignored.
                int name = attributeTable.indexOf(resolveName(reader));

                switch (name)
                {
                    case 0: // id
                        id = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            switch (reader.getNodeType())
            {
                case 1: // Element

                    // The switch below has no case for the table entry, so every child element is
                    // skipped with its subtree.
                    int elementNameIdx = attributeTable.indexOf(reader.getName());

                    switch (elementNameIdx)
                    {
                        default:
                            reader.skip();
                            readerExtentionFlag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(pfx, elementName, null);

        // id is always written, even when no id attribute was read, in which case the output is 0.
        writer.writeUriAttribute("id", NameValidator.formatUnsignedLong(id));

        writer.writeEndElement();
    }
}
