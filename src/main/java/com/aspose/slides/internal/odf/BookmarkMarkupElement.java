/*
 * Reads and writes an element whose attributes are an integer w:id and an optional
 * w:displacedByCustomXml value, which DisplacedConverter translates in both directions. The reader
 * constructor passes the XmlReader to the base class's parseElement. readAttributes fills the two
 * fields by literal or resolved attribute name, and parseContent then skips every child element
 * until the element's own end tag. writeContent always writes the id and writes the displaced
 * value only when it is not 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BookmarkMarkupElement extends ElementBase
{
    /**
     * The order fixes the indices: 0 is w:displacedByCustomXml and 1 is w:id.
     */
    private static final NameIndex attributeNames = new NameIndex("w:displacedByCustomXml",
                                                                  "w:id");

    public BookmarkMarkupElement()
    {
        init();
    }

    public BookmarkMarkupElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * 0 means "not present": resetFields stores it, and writeContent leaves the attribute out when
     * it sees it.
     */
    private int displacedByCustomXml;

    /**
     * resetFields does not touch this field, so without a w:id attribute it keeps Java's default
     * of 0, and writeContent still writes that 0.
     */
    private int id;

    @Override
    protected void resetFields()
    {
        displacedByCustomXml = 0;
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
            // Exact-name lookup; if an attribute is repeated, the later value overwrites the
            // earlier one.
            int index = attributeNames.indexOf(xmlReader.getName());
            switch (index)
            {
                case 0:
                    {
                        handled = true;
                        // Stored as an int, so any text the converter maps to 0 cannot be told
                        // apart from an absent attribute when the element is written.
                        displacedByCustomXml = DisplacedConverter.parse(xmlReader.getValue());
                        break;
                    }

                case 1:
                    {
                        handled = true;
                        id = NameValidator.toInt32(xmlReader.getValue());
                        break;
                    }

            }

            if (!handled)
            {
                // Fallback lookup on the result of resolveName, taken only when the literal name
                // matched neither entry.
                index = attributeNames.indexOf(resolveName(xmlReader));
                switch (index)
                {
                    case 0:
                        {
                            displacedByCustomXml = DisplacedConverter.parse(xmlReader.getValue());
                            break;
                        }

                    case 1:
                        {
                            id = NameValidator.toInt32(xmlReader.getValue());
                            break;
                        }

                }

            }

        }
        // Puts the reader back on the element so the following isEmptyElement check and the child
        // loop start from the element, not from its last attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        boolean skipped = false;

        // Taken before the attributes are visited, and later compared with end-tag names to find
        // where this element closes.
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
                // read fails only at the end of input, and that also ends the loop.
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
            // Text, whitespace and comments between children need no handling, so the loop moves
            // on.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            String childName = xmlReader.getLocalName();

            attributeNames.indexOf(childName);
            // Skips the child's whole subtree; the flag then stops the next pass from reading past
            // the node skip already landed on.
            xmlReader.skip();
            skipped = true;

        }
        while (true);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsUri, elementName, null);

        // Example: when the input has no w:displacedByCustomXml, the field keeps its reset 0, so
        // the output carries only w:id.
        if (displacedByCustomXml != 0)
        {
            writer.writeUriAttribute("w:displacedByCustomXml", DisplacedConverter.format(displacedByCustomXml));
        }

        // Written with no presence check, so every output element has a w:id, even when none was
        // read.
        writer.writeUriAttribute("w:id", NameValidator.fromInt32(id));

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
