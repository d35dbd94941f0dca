/*
 * Holds the two attributes of a break element, its type and clear codes, parsed with BreakType and
 * ClearType from an XmlReader and written back out. parseContent records the element name, reads
 * the attributes through readAttributes, then skips every child up to the matching end tag, so
 * only the attributes are kept. resetFields sets both codes to 0, and writeContent treats 0 as
 * absent, so a default break is written as an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BreakElement extends ElementBase
{

    /**
     * Index 0 is w:type and index 1 is w:clear; the switch cases in readAttributes depend on this
     * order.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:type","w:clear" );

    private int type;
    private int clear;


    public BreakElement ()
    {
        init();
    }

    public BreakElement (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Copies w:type and w:clear into the fields, trying the raw attribute name first and
     * resolveName second; other attributes are ignored and a repeated attribute keeps its last
     * value. moveToElement at the end puts the reader back on the element for parseContent.
     */
    private void readAttributes (XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getLocalName()))
                continue;

            int index = attributeKeys.indexOf(reader.getAttributeName());
            boolean processed = true;
            switch (index)
            {
                case 0:
                    {
                        this.type = BreakType.parse(reader.getValue());
                        break;
                    }

                case 1:
                    {
                        this.clear = ClearType.parse(reader.getValue());
                        break;
                    }

                default:
                    {
                        processed = false;
                        break;
                    }

            }
            // fall back to the resolved attribute name
            if (!processed) {
                switch (attributeKeys.indexOf(resolveName(reader)))
                {
                    case 0:
                        {
                            this.type = BreakType.parse(reader.getValue());
                            break;
                        }

                    case 1:
                        {
                            this.clear = ClearType.parse(reader.getValue());
                            break;
                        }

                    default:
                        {
                            break;
                        }

                }
            }
        }
        reader.moveToElement();
    }


    @Override
    protected void resetFields ()
    {
        this.type = 0;
        this.clear = 0;
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Taken before the attributes are read, while the reader is still on the element itself,
        // so the element's end tag can be matched later.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // The afterSkip flag keeps the node that skip() stopped on from being read past; each
        // child element is then skipped whole.
        while ((afterSkip && !reader.isEndElement()) || reader.readNext())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringHelper.staticEquals(reader.getName(), startElementName ))
                return;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                afterSkip = false;
                continue;
            }

            attributeKeys.indexOf(reader.getName());
            reader.skip();
            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name )
    {
        writer.writeStartElement(ns, name, null);
        // Example: a break read with only w:clear keeps type 0, so only w:clear is written back.
        if (this.type != 0)        {
            writer.writeUriAttribute("w:type", BreakType.format(this.type));
        }
        if (this.clear != 0)        {
            writer.writeUriAttribute("w:clear", ClearType.format(this.clear));
        }
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed ()
    {
    }


    @Override
    protected void initDelegates ()
    {
    }

}
