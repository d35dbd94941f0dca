/*
 * Reads and writes an element whose only data is a "v:ext" attribute, converted to and from an
 * integer by ExtConverter. readAttributes matches the attribute by local name and then by the name
 * from resolveName; parseContent skips all child elements up to the matching end tag. A value of 0
 * means "not set": resetFields stores 0 and writeContent omits the attribute in that case. Two
 * empty abstract Delegate subclasses are declared here as nested types.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VmlExtElement extends ElementBase
{
    private static final com.aspose.slides.internal.util.NameIndex vmlExtName = new com.aspose.slides.internal.util.NameIndex(
        "v:ext");
    /**
     * 0 doubles as "absent", so a parsed value that converts to 0 is not written back.
     */
    private int extValue;

    public VmlExtElement()
    {
        init();
    }

    public VmlExtElement(final XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void readAttributes(final XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if (!"xmlns".equals(xmlReader.getAttributeName()))
            {
                boolean processed = true;
                // Position 0 in the single-entry index means the name is "v:ext".
                if (vmlExtName.indexOf(xmlReader.getLocalName()) == 0)
                {
                    extValue = ExtConverter.parse(xmlReader.getValue());
                }
                else
                {
                    processed = false;
                }

                // Tried only when the local name missed; a name matched by neither lookup leaves
                // extValue as it was.
                if (!processed && vmlExtName.indexOf(resolveName(xmlReader)) == 0)
                {
                    extValue = ExtConverter.parse(xmlReader.getValue());
                }
            }
        }

        // Returns the reader to the element node so that isEmptyElement in parseContent reports on
        // the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Restores the "not set" state that writeContent checks for.
        extValue = 0;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader)
    {
        // Captured before the attributes are read, so the loop can match this element's end tag.
        final String cachedName = xmlReader.getElementName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
        {
            // A self-closed element has no end tag to wait for.
            return;
        }

        // After skip() the reader already rests on the next node, so readed makes the next pass
        // test that node instead of calling read() again.
        boolean readed = false;
        while (((readed && !xmlReader.isEof()) || xmlReader.read()) && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getElementName(),
            cachedName)))
        {
            readed = false;

            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            vmlExtName.indexOf(xmlReader.getElementName());

            // skip() already positions the reader on the following node
            xmlReader.skip();
            readed = true;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String cachedName)
    {
        writer.writeStartElement(prefix, cachedName, null);
        // For example, extValue 0 produces an empty start and end element with no attributes.
        if (extValue != 0)
        {
            writer.writeUriAttribute("v:ext", ExtConverter.format(extValue));
        }

        writer.writeEndElement();
    }

    public abstract static class ExtensionSetter extends Delegate
    {
    }

    public abstract static class ExtensionGetter extends Delegate
    {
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
