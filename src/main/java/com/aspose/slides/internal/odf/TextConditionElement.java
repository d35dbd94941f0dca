/*
 * Models an element guarded by a text:condition attribute, with an optional text:is-hidden flag,
 * and keeps its text content as one string. readAttributes fills the two attribute fields.
 * parseContent appends text and whitespace nodes and skips child elements. writeContent writes the
 * condition, writes the flag only when it was set, and then writes the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextConditionElement
    extends ElementBase
{
    public TextConditionElement()
    {
        init();
    }

    public TextConditionElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The case numbers in readAttributes follow this order.
     */
    private static final NameIndex attributes = new NameIndex("text:condition", "text:is-hidden");

    private String condition;
    /**
     * -1 means is-hidden is absent, and resetFields sets that value.
     */
    private byte hidden;
    private String content;

    /**
     * Namespace declarations are ignored. An attribute not found under its raw name is looked up
     * again by resolveName, so another prefix bound to the same namespace still matches.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributes.indexOf(reader.getName()))
            {
                case 0:
                    condition = reader.getValue();
                    continue;
                case 1:
                    hidden = parseBoolean(reader.getValue());
                    continue;
            }
            // not matched by its name: try the resolved name
            switch (attributes.indexOf(resolveName(reader)))
            {
                case 0:
                    condition = reader.getValue();
                    break;
                case 1:
                    hidden = parseBoolean(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the flag needs a sentinel; condition and content use null to mean absent.
        hidden = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                attributes.indexOf(reader.getLocalName());
                // Nested elements are dropped whole; after skip the reader already stands on the
                // next node, which is why skipRead is set.
                reader.skip();
                skipRead = true;
                continue;
            }
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Adjacent text and whitespace nodes join into one string, so "a", " " and "b"
                // become "a b".
                content = StringUtil.concat(content, reader.getValue());
                continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Unlike the other fields, the condition is written without a null check.
        writer.writeUriAttribute("text:condition", condition);
        // 1 gives "true" and any other value apart from the sentinel gives "false".
        if (hidden != -1) writer.writeUriAttribute("text:is-hidden", hidden == 1 ? "true" : "false");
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
