/*
 * Holds one smart tag property element, a pair of string attributes key and val. Parsing stores
 * the two attributes and skips every child element. Writing emits both attributes every time.
 * resetFields sets nothing, so an attribute missing from the input leaves its field null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SmartTagProperty extends ElementBase
{
    /**
     * CellSmartTag builds instances of these two delegate types in its own initDelegates.
     */
    public static abstract class SetHandler extends Delegate
    {
    }

    public static abstract class AddHandler extends Delegate
    {
    }


    /**
     * Index 0 is key and 1 is val; the val attribute is stored in the field named value.
     */
    private static final NameIndex attributeNames = new NameIndex("key", "val");
    
    private String key;
    private String value;

    public SmartTagProperty()
    {
        init();
    }

    public SmartTagProperty(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean parsed = false;
            switch (attributeNames.lookup(reader.getName()))
            {
                case 0:
                    parsed = true;
                    key = reader.getValue();
                    break;
                case 1:
                    parsed = true;
                    value = reader.getValue();
                    break;
                default:
                    break;
            }
            // Unmatched attributes are looked up again by their local name
            if (!parsed)
            {
                // This second pass does not set parsed, and an attribute that matches under
                // neither name is ignored.
                switch (attributeNames.lookup(resolveName(reader)))
                {
                    case 0:
                        key = reader.getValue();
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader back to the element before parseContent checks isEmptyElement.
        reader.moveToElement();

    }

    /**
     * Leaves key and value unchanged; they start as null in a new instance.
     */
    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After skip() the next node is read only once the end of input is reached
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), nodeName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // The switch has only a default branch, so every child is skipped, including one named
            // key or val.
            int index = attributeNames.lookup(reader.getLocalName());
            switch (index)
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }

        }
        
    }

    @Override
    public void writeContent(String addrId, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(addrId, ns, null);
        // Both attributes are written without a null check, so a pair with no key or val still
        // emits both attribute calls.
        writer.writeUriAttribute("key", key);
        writer.writeUriAttribute("val", value);


        writer.writeEndElement();

    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void onConstructed()
    {
    }
}
