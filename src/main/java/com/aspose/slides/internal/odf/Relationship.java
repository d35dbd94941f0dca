/*
 * Holds the w:uri, w:name and w:val strings of one element, read from its attributes and written
 * back out. parseContent saves the element name, fills the fields through readAttributes, and
 * skips every child element until the matching end tag. writeContent treats w:uri as optional and
 * w:name and w:val as required, asserting that both are set before writing them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Relationship extends ElementBase
{

    /**
     * Index 0 is w:uri, 1 is w:name and 2 is w:val; the fields are declared in another order, so
     * the switch cases bind keys to fields.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:uri","w:name","w:val" );

    private String uri;
    private String value;
    private String name;


    public Relationship ()
    {
        init();
    }

    public Relationship (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Here processed starts false and is set only inside a matching case, which gives the same
     * result as a default branch: an attribute goes through resolveName only when its raw name is
     * not a key. Duplicates keep the last value and unknown attributes are ignored; moveToElement
     * returns the reader to the element.
     */
    private void readAttributes (XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getLocalName()))
                continue;

            int index = attributeKeys.indexOf(reader.getAttributeName());
            boolean processed = false;
            switch (index)
            {
                case 0:
                    {
                        this.uri = reader.getValue();
                        processed = true;
                        break;
                    }

                case 1:
                    {
                        this.name = reader.getValue();
                        processed = true;
                        break;
                    }

                case 2:
                    {
                        this.value = reader.getValue();
                        processed = true;
                        break;
                    }

            }
            // fall back to the resolved attribute name
            if (!processed) {
                switch (attributeKeys.indexOf(resolveName(reader)))
                {
                    case 0:
                        {
                            this.uri = reader.getValue();
                            break;
                        }

                    case 1:
                        {
                            this.name = reader.getValue();
                            break;
                        }

                    case 2:
                        {
                            this.value = reader.getValue();
                            break;
                        }

                }
            }
        }
        reader.moveToElement();
    }


    /**
     * Empty: nothing is cleared, so earlier values survive.
     */
    @Override
    protected void resetFields ()
    {
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Must be read before readAttributes moves the reader onto the attributes.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // afterSkip lets the loop look at the node that skip() ended on without advancing past it;
        // every child element is skipped whole.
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
        // w:uri is optional and is written first only when set.
        if (this.uri != null)        {
            writer.writeUriAttribute("w:uri", this.uri);
        }
        // w:name and w:val are required; each assertion reports a null value before its attribute
        // is written, giving the order uri, name, val.
        Debug.assertTrueWithMessage(this.name != null , "Required property \"W_Name\" is uninitialized.");
        writer.writeUriAttribute("w:name", this.name);
        Debug.assertTrueWithMessage(this.value != null , "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", this.value);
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
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
