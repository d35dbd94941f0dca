/*
 * Holds the w:name, w:shapeid and r:id attributes of a picture reference, all optional strings,
 * read from an XmlReader and written back out. parseContent records the element name, fills the
 * three fields through readAttributes, and skips every child element up to the matching end tag.
 * writeContent writes only the non-null fields, and before r:id it declares the r prefix for the
 * Office Open XML relationships namespace if the writer does not already have that prefix in
 * scope.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureReference extends ElementBase
{

    /**
     * Key order sets the case numbers: 0 fills name, 1 shapeId and 2 relationId; the fields below
     * are declared in a different order, so the switches, not the declarations, bind keys to
     * fields.
     */
    private static final NameIndex attributeKeys = new NameIndex("w:name","w:shapeid","r:id" );

    private String name;
    /**
     * Value of r:id; it is the only attribute whose writing may also need a namespace declaration.
     */
    private String relationId;
    private String shapeId;


    public PictureReference ()
    {
        init();
    }

    public PictureReference (XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * For each attribute except one whose local name is xmlns, it looks up the name as given, then
     * through resolveName if that misses, and stores the value; unmatched names are ignored and
     * repeats keep the last value. The final moveToElement leaves the reader on the element again.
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

                case 1:
                    {
                        this.shapeId = reader.getValue();
                        break;
                    }

                case 2:
                    {
                        this.relationId = reader.getValue();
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

                    case 1:
                        {
                            this.shapeId = reader.getValue();
                            break;
                        }

                    case 2:
                        {
                            this.relationId = reader.getValue();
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
     * Nothing is reset: the three strings keep any earlier values.
     */
    @Override
    protected void resetFields ()
    {
    }


    @Override
    protected void parseContent (XmlReader reader )
    {
        // Saved before the attributes are visited, to match this element's end tag later.
        String startElementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean afterSkip = false;
        // When skip() stops on a node that is not an end element, the loop inspects it in place;
        // otherwise readNext moves on.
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
        // Example: with only name and relationId set, the output has w:name, an xmlns:r
        // declaration if needed, and r:id, but no w:shapeid.
        if (this.name != null)        {
            writer.writeUriAttribute("w:name", this.name);
        }
        if (this.shapeId != null)        {
            writer.writeUriAttribute("w:shapeid", this.shapeId);
        }
        if (this.relationId != null)
        {
            // declare the relationships namespace when it is not yet in scope
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)            {
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", this.relationId);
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
     * The owner's hook for this element (AddControlDelegate).
     */
    public abstract static class AddControlDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (SetControlDelegate).
     */
    public abstract static class SetControlDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
