/*
 * Reads and writes an element whose one required attribute, w:val, is kept as a plain string. The
 * reader constructor passes the XmlReader to the base class's parseElement. readAttributes stores
 * w:val by its literal or resolved name, and parseContent then skips every child element until the
 * element's own end tag. writeContent asserts that the value is present and always writes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringValueElement extends ElementBase
{
    /**
     * Single entry, so w:val is index 0.
     */
    private static final NameIndex attributeNames = new NameIndex("w:val");

    public StringValueElement()
    {
        init();
    }

    public StringValueElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Required on output; it stays null until a w:val attribute is read.
     */
    private String val;

    /**
     * There is nothing to reset, because val has no default and writeContent treats it as
     * mandatory.
     */
    @Override
    protected void resetFields()
    {
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            boolean handled = false;
            // The lookup uses the name as written first; a repeated w:val leaves the last value in
            // place.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        // Stored verbatim, with no conversion and no validation.
                        val = xmlReader.getValue();
                        break;
                    }

            }

            if (!handled)
            {
                // When the literal name misses, the name from resolveName is looked up in the same
                // table.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            val = xmlReader.getValue();
                            break;
                        }

                }

            }

        }
        // The reader must stand on the element again before isEmptyElement is called.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Taken before the attributes are read, since it identifies this element's closing tag.
        String startName = xmlReader.getLocalName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        do
        {
            // after a skip the reader already stands on the next node
            if (!skipped || xmlReader.isEof())
            {
                // read fails only when the input ends, which stops the loop.
                if (!(xmlReader.read()))
                {
                    break;
                }
            }
            skipped = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.equals(xmlReader.getLocalName(), startName))
                {
                    break;
                }
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            String childName = xmlReader.getLocalName();

            attributeNames.indexOf(childName);
            // skip consumes the child subtree and leaves the reader on the next node, so the
            // following pass must not read again.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // An element parsed without a w:val attribute reaches writeContent with val still null and
        // fails this assertion.
        Debug.assertTrueWithMessage(val != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", val);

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
