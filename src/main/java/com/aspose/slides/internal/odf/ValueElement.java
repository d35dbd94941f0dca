/*
 * Holds one w:val attribute parsed into a CalendarType code, read from an XmlReader and written
 * back out. parseContent saves the element name, reads the attribute through readAttributes, and
 * skips every child element until the matching end tag. resetFields sets the code to 0, and
 * writeContent omits w:val for 0, so a default value is written as an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueElement extends ElementBase
{

    /**
     * The only key, index 0, is w:val.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:val" );

    /**
     * CalendarType code; 0 is the default and means w:val is not written.
     */
    private int value;


    public ValueElement ()
    {
        init();
    }

    public ValueElement (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Stores w:val when it matches directly or through resolveName, ignores other attributes, and
     * keeps the last value if w:val repeats; moveToElement then returns the reader to the element.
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
                        this.value = CalendarType.parse(reader.getValue());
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
                            this.value = CalendarType.parse(reader.getValue());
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
        // Resetting to 0 makes a freshly reset element write no w:val.
        this.value = 0;
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Read before readAttributes, while the reader still stands on the element.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // afterSkip makes the loop inspect the node that skip() left the reader on instead of
        // reading past it.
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
            // Child elements hold nothing this element keeps, so each is skipped with its subtree.
            reader.skip();
            afterSkip = true;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name )
    {
        writer.writeStartElement(ns, name, null);
        // Example: a w:val that parses to a nonzero code is written back through
        // CalendarType.format; one that parses to 0 produces no attribute.
        if (this.value != 0)        {
            writer.writeUriAttribute("w:val", CalendarType.format(this.value));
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

    public abstract static class ParseCallback extends Delegate
    {
    }


    public abstract static class WriteCallback extends Delegate
    {
    }

    /**
     * The owner's hook for this element (Factory).
     */
    public abstract static class Factory extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook that sets this element (ItemA).
     */
    public abstract static class ItemA extends Delegate
    {
    }

    /**
     * The owner's hook that adds this element (ItemB).
     */
    public abstract static class ItemB extends Delegate
    {
    }
}
