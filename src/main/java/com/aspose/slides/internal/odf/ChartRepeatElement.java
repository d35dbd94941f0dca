/*
 * Reads and writes a chart element that carries a repeat count and a style name. The count is
 * parsed by NameValidator.toUInt32 and kept as an unsigned 32-bit value in a long, with all 32
 * bits set standing for no count. writeContent writes chart:repeated only when the low 32 bits
 * differ from that marker, and writes the style name when present. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ChartRepeatElement extends ElementBase {
    /**
     * Case labels follow these positions: 0 is chart:repeated, 1 is chart:style-name.
     */
    private static final NameIndex attributeNames = new NameIndex("chart:repeated", "chart:style-name");
    // unsigned 32-bit value kept in a long
    private long repeatedCount;
    private String styleName;

    public ChartRepeatElement()
    {
        init();
    }

    public ChartRepeatElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override protected void onConstructed()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void resetFields()
    {
        // all bits set marks an absent count
        repeatedCount = 4294967295L;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are left out of the lookups.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // the qualified name is tried first, then the namespace-resolved one
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps only the low 32 bits; if toUInt32 yields the bit pattern of
                    // -1 as an int, the stored long is 4294967295 rather than -1.
                    this.repeatedCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;
            }

            // Reached only when the qualified name matched neither case; the same conversion is
            // applied when the resolved name matches.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                    this.repeatedCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 1:
                    this.styleName = reader.getValue();
                    continue;
            }
        }

        // Moves from the last attribute back to the element, which isEmptyElement in parseContent
        // relies on.
        reader.moveToElement();
    }

    @Override protected void parseContent(XmlReader reader)
    {
        // Kept so the end-tag test below can find this element's closing tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag to read.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // When skip() has already advanced, the current node is examined without calling read()
        // again.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            // 1 = element, 15 = end element
            switch (reader.getNodeType())
            {
                case 1:
                    // No child element has a case, so each is consumed by skip().
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 15:
                    // Children are skipped whole, so a matching local name here can only be this
                    // element's end tag.
                    if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    @Override public void writeContent(String elementNamespace, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(elementNamespace, elementName, null);

        long count = this.repeatedCount;

        // Only the low 32 bits decide: a stored 4294967295, whether set by resetFields or read
        // from the file, keeps the attribute out.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("chart:repeated", NameValidator.formatUInt32(count));
        }

        String style = this.styleName;

        if (style != null)
        {
            writer.writeUriAttribute("chart:style-name", style);
        }

        writer.writeEndElement();
    }

    public static abstract class ElementWriter extends Delegate
    {
    }

    public static abstract class ElementReader extends Delegate
    {
    }
}
