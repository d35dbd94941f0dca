/*
 * Models one ODF element with text:condition, text:string-value and text:is-hidden attributes plus
 * its character content, which it reads from an XmlReader and writes back through an
 * OoxmlRelationshipWriter. The reader constructor hands off to the inherited parseElement.
 * parseContent reads the attributes, collects text and whitespace into text, and skips any child
 * elements. writeContent emits the same attributes and text, and uses the -1 marker in hidden to
 * decide whether text:is-hidden appears at all.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalTextField extends
        ElementBase
{
    /**
     * Indices 0 to 2 of this table are the case labels in readAttributes, so reordering the names
     * would change which field each attribute fills.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("text:condition", "text:string-value",
            "text:is-hidden");

    private String condition;

    private String stringValue;

    // -1 = not set, 0 = false, 1 = true
    private byte hidden;

    public ConditionalTextField()
    {
        init();
    }

    public ConditionalTextField(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched first by its literal qualified name and then, if that misses,
        // by the name resolveName returns, so either spelling fills the same field; attributes
        // with the xmlns prefix are passed over.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean parsed = false;
            int attrRawId = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (attrRawId)
            {
                case 0:
                {
                    this.condition = reader.getValue();
                    parsed = true;
                    break;
                }
                case 1:
                {
                    this.stringValue = reader.getValue();
                    parsed = true;
                    break;
                }
                case 2:
                {
                    this.hidden = parseBoolean(reader.getValue());
                    parsed = true;
                    break;
                }
                default:
                    break;
            }
            if (!parsed)
            {
                attrRawId = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
                switch (attrRawId)
                {
                    case 0:
                    {
                        this.condition = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        this.stringValue = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        this.hidden = parseBoolean(reader.getValue());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the reads that follow start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Restores the not-set marker, which writeContent checks to leave text:is-hidden out.
        hidden = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String parentName = reader.getLocalName();
        String elName = null;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean toNext = false;
        // After reader.skip() the reader already sits on the next node, so toNext short-circuits
        // the read() call that would otherwise jump over that node and could miss a sibling or the
        // closing tag.
        while ((toNext && !reader.isEof()) || reader.read())
        {
            toNext = false;
            switch (reader.getNodeType())
            {
                case 3: // text
                case 13: // whitespace
                case 14: // significant whitespace
                {
                    // Pieces are appended in document order, so the runs "a", " ", "b" end up as
                    // "a b".
                    text = StringUtil.concat(text, reader.getValue());
                    break;
                }
                case 1: // element
                {
                    elName = reader.getLocalName();
                    ATTRIBUTE_NAMES.indexOf(elName);
                    reader.skip();
                    toNext = true;
                    break;
                }
                case 15: // end element
                    // Parsing ends only at the end tag whose local name matches this element's; a
                    // nested element of the same name has already been consumed by skip.
                    if (StringUtil.areEqual(reader.getLocalName(), parentName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String p, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(p, name, null);
        writer.writeAttributeString("text:condition", condition);
        writer.writeAttributeString("text:string-value", stringValue);
        if (hidden != (byte) -1)
            writer.writeAttributeString("text:is-hidden", hidden == 1 ? "true" : "false");
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }

    private String text;

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
