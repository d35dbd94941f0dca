/*
 * Reads and writes an element carrying text:display, which PathPartFormat maps between keywords
 * and an int, and a text:fixed flag, together with its text content. readAttributes fills the
 * fields. parseContent keeps text and whitespace nodes and drops nested elements. writeContent
 * mirrors this, writing each attribute only when it differs from the sentinel that resetFields
 * sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextDisplayElement
    extends ElementBase
{
    public TextDisplayElement()
    {
        init();
    }

    public TextDisplayElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The case numbers in readAttributes follow this order.
     */
    private static final NameIndex attributes = new NameIndex("text:display", "text:fixed");

    /**
     * 0 means absent; any other value is turned back into a keyword by PathPartFormat.toKeyword.
     */
    private int display;
    /**
     * -1 means absent; on output 1 becomes "true" and anything else "false".
     */
    private byte fixed;
    private String content;

    /**
     * Namespace declarations are skipped. An unmatched raw name gets a second lookup through
     * resolveName before the attribute is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributes.indexOf(reader.getName()))
            {
                case 0:
                    display = PathPartFormat.fromKeyword(reader.getValue());
                    continue;
                case 1:
                    fixed = parseBoolean(reader.getValue());
                    continue;
            }
            // not matched by its name: try the resolved name
            switch (attributes.indexOf(resolveName(reader)))
            {
                case 0:
                    display = PathPartFormat.fromKeyword(reader.getValue());
                    break;
                case 1:
                    fixed = parseBoolean(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These are the sentinels that writeContent tests; content uses null to mean absent.
        display = 0;
        fixed = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body to read.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                attributes.indexOf(reader.getLocalName());
                // Child elements are discarded whole, and skipRead keeps the next pass from
                // reading past the node that skip already reached.
                reader.skip();
                skipRead = true;
                continue;
            }
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Text pieces accumulate in document order into a single string.
                content = StringUtil.concat(content, reader.getValue());
                continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (display != 0) writer.writeUriAttribute("text:display", PathPartFormat.toKeyword(display));
        if (fixed != -1) writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        if (content != null) writer.writeString(content);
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
