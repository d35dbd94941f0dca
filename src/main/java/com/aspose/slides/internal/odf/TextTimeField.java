/*
 * Represents a time field with an optional text:fixed flag, a data style name and a text:duration,
 * plus the displayed text. readAttributes fills the fields and parses the duration into a
 * TimeSpan. parseContent gathers text and whitespace while skipping child elements. writeContent
 * writes back each attribute that differs from its sentinel, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextTimeField
    extends ElementBase
{
    /**
     * A zero duration is the sentinel for absent: a parsed duration of zero equals it and is
     * therefore not written back.
     */
    public static final TimeSpan defaultDuration;

    static
    {
        defaultDuration = TimeSpan.Zero.copy();
    }

    public TextTimeField()
    {
        init();
    }

    public TextTimeField(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The case numbers in both switches of readAttributes follow this order.
     */
    private static final NameIndex attributes = new NameIndex("text:fixed", "style:data-style-name", "text:duration");

    private byte fixed;
    private String styleName;
    /**
     * The field owns its instance, and values are copied in with copyTo, so defaultDuration is
     * never shared with it.
     */
    private TimeSpan duration = new TimeSpan();
    private String text;

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributes.indexOf(reader.getName()))
            {
                case 0:
                    fixed = parseBoolean(reader.getValue());
                    continue;
                case 1:
                    styleName = reader.getValue();
                    continue;
                case 2:
                    // parseTimeSpan turns the attribute text into a TimeSpan, which is then copied
                    // into duration.
                    parseTimeSpan(reader.getValue()).copyTo(duration);
                    continue;
            }
            // not matched by its name: try the resolved name
            switch (attributes.indexOf(resolveName(reader)))
            {
                case 0:
                    fixed = parseBoolean(reader.getValue());
                    break;
                case 1:
                    styleName = reader.getValue();
                    break;
                case 2:
                    parseTimeSpan(reader.getValue()).copyTo(duration);
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        fixed = -1;
        // Copying rather than assigning means later copies into duration leave the static default
        // unchanged.
        defaultDuration.copyTo(duration);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Kept so that only this element's own end tag stops the loop.
        String outerName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body; reading further would consume the parent's following
        // nodes.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                attributes.indexOf(reader.getLocalName());
                // Nested elements are not kept. After skip the reader is already on the next node,
                // so the loop must not read again.
                reader.skip();
                skipRead = true;
                continue;
            }
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Text and whitespace nodes are joined in order into one string.
                text = StringUtil.concat(text, reader.getValue());
                continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (fixed != -1) writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        if (styleName != null) writer.writeUriAttribute("style:data-style-name", styleName);
        // formatDuration turns the TimeSpan back into attribute text; the attribute is omitted
        // while the duration equals zero.
        if (TimeSpan.notEqual(duration, defaultDuration)) writer.writeUriAttribute("text:duration", formatDuration(duration.copy()));
        if (text != null) writer.writeString(text);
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
