/*
 * Represents an element with no attributes and no stored content. Parsing reads to the element's
 * end tag and skips every child element, and writing always emits the empty element under the
 * given prefix and name. Whatever the input held inside or on the element is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PlainTextElement extends ElementBase
{
	/**
	 * Holds a single entry, and the switch in parseContent has only a default branch, so every
	 * child is skipped whatever indexOf returns.
	 */
	private static final NameIndex noAttributes = new NameIndex("");

    public PlainTextElement()
    {
        init();
    }

    public PlainTextElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Reads nothing, so any attributes on the element are neither stored nor written back.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skipCurrentNode the reader is already on the next node, so that node is handled
        // without another read() unless the reader is at a node end.
        boolean needToRead = false;
        while ((needToRead && !reader.isAtNodeEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                needToRead = false;
                continue;
            }

            switch (noAttributes.indexOf(reader.getName()))
            {
            default:
                reader.skipCurrentNode();
                needToRead = true;
            }
        }
    }

    @Override
    public void writeContent(String writerPrefix, OoxmlRelationshipWriter ooxmlWriter, String localName)
    {
        // The start tag is followed immediately by the end tag, so the written element is always
        // empty.
        ooxmlWriter.writeStartElement(writerPrefix, localName, null);

        ooxmlWriter.writeEndElement();
    }
}
