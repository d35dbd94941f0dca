/*
 * Holds an element that carries an integer number:position attribute and text content.
 * parseContent reads the attribute, collects the text and skips child elements. writeContent
 * writes the position every time and the text only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PositionElement extends ElementBase
{
    private static final NameIndex positionAttributes = new NameIndex(new String[]{"number:position"});
    /**
     * Stays 0 when the attribute is absent, since resetFields sets nothing, and it is still
     * written.
     */
    private int position;
    /**
     * Text and whitespace found directly inside the element, joined in reading order; null when
     * there was none.
     */
    private String text;

    public PositionElement()
    {
        init();
    }

    public PositionElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Parses number:position as an integer, matching by local name first and by resolveName
     * second. Other attributes are ignored, and the reader is moved back to the element at the
     * end.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getAttributePrefix()))
            {
                continue;
            }
            boolean flag;

            switch (positionAttributes.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 0:
                    position = NameValidator.parseInt(xmlReader.getValue());
                    flag = true;
                    break;
                default:
                    flag = false;
                    break;
            }
            // Not matched by local name: retry with the resolved name
            if (!flag)
            {
                switch (positionAttributes.indexOf(resolveName(xmlReader)))
                {
                    case 0:
                        position = NameValidator.parseInt(xmlReader.getValue());
                        break;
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
        String name = xmlReader.getName();
        boolean flag = false;
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        do
        {
            // After a skip the reader already stands on the next node
            if ((!flag || xmlReader.isAtEndOfContent()) && !xmlReader.read())
            {
                return;
            }
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), name))
            {
                return;
            }
            // Child elements are skipped with their content, so any text inside them is not
            // collected.
            if (xmlReader.getNodeType() == XmlNodeKind.Element)
            {
                positionAttributes.indexOf(xmlReader.getName());
                xmlReader.skip();
                flag = true;
            } else if (xmlReader.getNodeType() != XmlNodeKind.Text && xmlReader.getNodeType() != XmlNodeKind.Whitespace && xmlReader.getNodeType() != XmlNodeKind.SignificantWhitespace)
            {
                flag = false;
            } else
            {
                // Collect text, whitespace and significant whitespace nodes
                text = StringUtil.appendValue(text, xmlReader.getValue());
                flag = false;
            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        String odfTextUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        String odfTextPrefix = "odftext";

        writer.writeStartElement(prefix, localName, null);
        // Declares the odftext prefix for the text URI when the writer has none bound to it,
        // before number:position is written.
        if (writer.lookupPrefix(odfTextUri) == null)
        {
            writer.writeQualifiedAttribute("xmlns", odfTextPrefix, null, odfTextUri);
        }
        // Written every time, so an element read without the attribute is written back with
        // position 0.
        writer.writeUriAttribute("number:position", NameValidator.formatInt(position));
        if (text != null)
        {
            // The collected text is written as the element's content in one piece.
            writer.writeString(text);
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

    public static abstract class SetPositionDelegate extends Delegate
    {

    }

    public static abstract class AddPositionDelegate extends Delegate
    {

    }
}
