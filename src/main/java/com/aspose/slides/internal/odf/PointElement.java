/*
 * Stores an element's two attributes, x and y, as raw strings, with no numeric parsing or
 * validation. readAttributes fills them from the reader and any child elements are skipped.
 * writeContent writes both back as attributes of an empty element, and the setters and getters
 * give direct access between reading and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element with the string attributes x and y
public class PointElement extends ElementBase
{
    /**
     * Index 0 is "x" and index 1 is "y"; both attribute switches rely on this order.
     */
    private static final NameIndex pointKeys = new NameIndex("x", "y");

    /**
     * Null until an x attribute is read or setX is called; resetFields leaves both coordinates
     * untouched.
     */
    private String x;

    private String y;

	public PointElement()
    {
        init();
    }

    public PointElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader)
    {
        for (; xmlReader.moveToNextAttribute();)
        {
            // The default namespace declaration and prefixed "xmlns:" declarations are both
            // skipped before the name lookup.
            if ("xmlns".equals(xmlReader.getAttributeName()) || xmlReader.getAttributeName().startsWith("xmlns:"))
                continue;

            boolean nameFound = false;
            // Tried on the local name first, so a prefixed x or y is also accepted; the
            // resolveName lookup below runs only when this finds nothing.
            switch (pointKeys.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 0:
                    {
                        nameFound = true;
                        x = xmlReader.getAttributeValue();
                        break;
                    }
                case 1:
                    {
                        nameFound = true;
                        y = xmlReader.getAttributeValue();
                        break;
                    }
            }

            if (!nameFound)
            {
                // If the resolved name is x or y its value is stored, and anything else is
                // ignored; when an attribute repeats, the last one read wins.
                switch (pointKeys.indexOf(resolveName(xmlReader)))
                {
                    case 0:
                        {
                            x = xmlReader.getAttributeValue();
                            break;
                        }
                    case 1:
                        {
                            y = xmlReader.getAttributeValue();
                            break;
                        }
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // Child elements carry no data here, so each one is skipped with its subtree.
        boolean lookingForChild = false;
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            pointKeys.indexOf(xmlReader.getName());
            xmlReader.skip();
            lookingForChild = true;
        }
    }

    public final void setX(String value)
    {
        x = value;
    }

    @Override
    @SuppressWarnings("unused")
    public void writeContent(String varName, OoxmlRelationshipWriter rsWriter, String localName)
    {
        rsWriter.writeStartElement(varName, localName, null);

        // Both attributes are written on every call, x before y, whether or not they were set.
        rsWriter.writeUriAttribute("x", x);
        rsWriter.writeUriAttribute("y", y);

        rsWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final void setY(String value)
    {
        y = value;
    }

    public final String getX()
    {
        return x;
    }

    public final String getY()
    {
        return y;
    }

}
