/*
 * Reads and writes one XML element that has an optional text:display attribute and mixed text
 * content. The reader constructor passes the reader to the inherited parseElement. parseContent
 * reads the attribute into displayMode through FileNameFormat, then appends text and whitespace
 * nodes until the matching end tag and skips child elements. writeContent writes the element back.
 * It adds the attribute only when displayMode is nonzero and the text only when some was
 * collected.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DisplayElement extends ElementBase
{
    public DisplayElement()
    {
        init();
    }

    public DisplayElement(XmlReader reader)
    {
         parseElement(reader);
    }

    private int displayMode;
    private String text;
    private static final NameIndex attributeNames = new NameIndex("text:display");

    private void parseAttributes(XmlReader reader)
    {
        // Each attribute is matched first by its literal qualified name. On a miss it is matched
        // again by the name that resolveName returns, and unknown attributes are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            int index = attributeNames.indexOf(reader.getName());
            switch (index)
            {
            case 0:
                displayMode = FileNameFormat.parse(reader.getValue());
                break;
            default:
                parsed = false;
            }
            if (parsed) continue;
            index = attributeNames.indexOf(resolveName(reader));
            switch (index)
            {
            case 0:
                displayMode = FileNameFormat.parse(reader.getValue());
                break;
            }
        }
        // Puts the reader back on the element node so that the isEmptyElement check and the
        // content loop start from the element and not from its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Zero means no display mode, and writeContent leaves the attribute out for it.
        displayMode = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean readNext = false;
        // Reads a new node unless the last pass skipped a child, because skip has already moved
        // the reader forward. The isEof check ends the loop if that skip reached the end.
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            // Stops at the end tag whose local name matches the element being parsed.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) break;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // No case matches, so every child element is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                }
                reader.skip();
                readNext = true;
            }
            // 3 = text, 13 = whitespace, 14 = significant whitespace
            else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Text runs are appended in document order, so runs that a skipped child splits
                // apart are joined with no separator.
                text = StringUtil.concat(text, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (displayMode!=0) writer.writeAttributeString("text:display", FileNameFormat.format(displayMode));

        if (text!=null) writer.writeString(text);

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
