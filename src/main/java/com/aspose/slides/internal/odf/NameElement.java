/*
 * Holds a single required w:name string, read from the element's attributes and written back as
 * its only attribute. parseContent captures the element name, lets readAttributes fill the field,
 * and skips any child elements until the matching end tag. resetFields leaves name alone, so it
 * stays null only until an attribute or other code sets it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NameElement extends ElementBase
{

    /**
     * A single key, so w:name is index 0 in both lookups.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:name" );

    private String name;


    public NameElement ()
    {
        init();
    }

    public NameElement (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Stores w:name whether it matches directly or only through resolveName; any other attribute
     * is ignored, and if w:name repeats, the last one wins. The reader is returned to the element
     * afterwards.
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
                        this.name = reader.getValue();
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
                            this.name = reader.getValue();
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


    /**
     * Empty: nothing is reset, so a name set earlier stays in place.
     */
    @Override
    protected void resetFields ()
    {
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Read while the reader is on the element, before readAttributes moves it to the
        // attributes.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // Each child is skipped whole; afterSkip stops the loop from reading past the node skip()
        // leaves the reader on.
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
        // w:name is required: the assertion reports a null name before the attribute is written.
        Debug.assertTrueWithMessage(this.name != null , "Required property \"W_Name\" is uninitialized.");
        writer.writeUriAttribute("w:name", this.name);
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
