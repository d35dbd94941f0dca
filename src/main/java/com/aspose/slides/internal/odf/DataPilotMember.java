/*
 * Represents one data pilot member. table:name is kept as text, while table:display and
 * table:show-details are kept as three-state bytes so that an absent flag can be told apart from
 * false. Child elements are skipped during parsing, and writeContent writes the name followed by
 * whichever flags were present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotMember extends ElementBase
{
    public DataPilotMember()
    {
        init();
    }

    public DataPilotMember(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Index 0 is name, 1 is display and 2 is show-details, as the readAttributes cases expect.
     */
    private static final NameIndex attributeNames = new NameIndex("table:name", "table:display", "table:show-details");

    /**
     * Each attribute is matched by local name and, if unknown, through the inherited resolveName.
     * Unmatched attributes and xmlns declarations are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.name = reader.readAttributeValue();
                    break;
                case 1:
                    this.display = parseBoolean(reader.readAttributeValue());
                    break;
                case 2:
                    this.showDetails = parseBoolean(reader.readAttributeValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        this.name = reader.readAttributeValue();
                        break;
                    case 1:
                        this.display = parseBoolean(reader.readAttributeValue());
                        break;
                    case 2:
                        this.showDetails = parseBoolean(reader.readAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader from its attributes to the element before parseContent checks for an
        // empty element.
        reader.moveToElement();
    }


    /**
     * Null until a table:name attribute is read.
     */
    private String name;
    /**
     * -1 means absent and 1 means true; any other value is written as false.
     */
    private byte display;
    private byte showDetails;

    @Override
    protected void resetFields()
    {
        // Both flags start as absent, so writeContent leaves them out unless they were read.
        this.display = -1;
        this.showDetails = -1;
    }

    /**
     * Delegate for adding a data pilot member.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    /**
     * Delegate for setting a data pilot member.
     */
    public static abstract class SetHandler extends Delegate
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Taken before readAttributes so the loop can match this element's own end tag.
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readed = false;
        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
        while ((readed && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.isEqual(reader.getName(), rootName)))
        {
            readed = false;
            String localName;

            switch (reader.getNodeType())
            {
                case 1:
                    int attrIndex;
                    localName = reader.getName();
                    // Only the default case exists, so every child element is skipped together
                    // with its subtree.
                    attrIndex = attributeNames.indexOf(localName);
                    switch (attrIndex)
                    {
                        default:
                            reader.skip();
                            readed = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String rootName)
    {
        writer.writeStartElement(prefix, rootName, null);
        // table:name is always written. The flags are written only when not -1; for example, a
        // display value of 0 goes out as "false".
        writer.writeUriAttribute("table:name", this.name);
        if (this.display != -1)
        {
            writer.writeUriAttribute("table:display", this.display == 1 ? "true" : "false");
        }
        if (this.showDetails != -1)
        {
            writer.writeUriAttribute("table:show-details", this.showDetails == 1 ? "true" : "false");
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
