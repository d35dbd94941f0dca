/*
 * Reads and writes an element whose only data is the "o:v" attribute, kept as a raw string.
 * readAttributes matches the attribute by local name and, failing that, by the name from
 * resolveName; parseContent then skips every child element up to the matching end tag.
 * writeContent writes o:v in every case, without the null or zero check the sibling element types
 * use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OfficeVmlElement extends ElementBase
{
    /**
     * Single-entry index, so position 0 means the name is "o:v".
     */
    private static final com.aspose.slides.internal.util.NameIndex officeVmlName = new com.aspose.slides.internal.util.NameIndex(
        "o:v");
    private String officeVmlValue;

    public OfficeVmlElement()
    {
        init();
    }

    public OfficeVmlElement(final XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void readAttributes(final XmlReader xmlReader)
    {
        // A later matching attribute overwrites the value from an earlier one.
        while (xmlReader.moveToNextAttribute())
        {
            if (!"xmlns".equals(xmlReader.getAttributeName()))
            {
                boolean processed = true;
                if (officeVmlName.indexOf(xmlReader.getLocalName()) == 0)
                {
                    officeVmlValue = xmlReader.getValue();
                }
                else
                {
                    processed = false;
                }

                // The second lookup runs only when the local name did not match.
                if (!processed && officeVmlName.indexOf(resolveName(xmlReader)) == 0)
                {
                    officeVmlValue = xmlReader.getValue();
                }
            }
        }

        // Returns the reader from the attributes to the element node before parseContent inspects
        // it.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(final XmlReader xmlReader)
    {
        // Kept so that the loop can find this element's own end tag.
        final String elementName = xmlReader.getElementName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // Becomes true after skip(), which already positions the reader on the next node, so that
        // node is tested without another read().
        boolean readed = false;
        while (((readed && !xmlReader.isEof()) || xmlReader.read()) && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getElementName(),
            elementName)))
        {
            readed = false;

            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            officeVmlName.indexOf(xmlReader.getElementName());

            // skip() already positions the reader on the following node
            xmlReader.skip();
            readed = true;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // Written unconditionally, so output always carries this attribute, even when nothing was
        // read.
        writer.writeUriAttribute("o:v", officeVmlValue);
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
