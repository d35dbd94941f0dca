/*
 * Holds one character-data node whose type, fixed at construction, decides the name it reports and
 * whether its text counts as inner text; the constructor and setValue keep the text non-null.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * A node that holds text: text (3), CDATA (4), white space (13), comment (8).
 */
public class XmlCharacterData extends XmlNode
{
    private final int nodeType;
    private String data;

    XmlCharacterData(int nodeType, String data, XmlDocument doc)
    {
        super(doc);
        this.nodeType = nodeType;
        this.data = data == null ? "" : data;
    }

    @Override
    public int getNodeType()
    {
        return nodeType;
    }

    @Override
    public String getName()
    {
        // Type 3, and significant white space (14), which load also builds here, fall to the
        // default and report "#text".
        switch (nodeType)
        {
            case 4:
                return "#cdata-section";
            case 8:
                return "#comment";
            case 13:
                return "#whitespace";
            default:
                return "#text";
        }
    }

    @Override
    public String getValue()
    {
        return data;
    }

    @Override
    public void setValue(String value)
    {
        data = value == null ? "" : value;
    }

    @Override
    public String getInnerText()
    {
        // A comment's text is its value but adds nothing to inner text.
        return nodeType == 8 ? "" : data;
    }

    @Override
    public XmlNode cloneNode(boolean deep)
    {
        // Only the type and the text are copied, so deep makes no difference.
        return new XmlCharacterData(nodeType, data, getOwnerDocument());
    }
}
