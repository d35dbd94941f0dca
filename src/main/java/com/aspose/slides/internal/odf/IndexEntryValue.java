/*
 * Reads and writes an index entry element whose data is a string value, an unsigned outline level
 * and an index name, all held as attributes. parseContent first collects the attributes, then
 * reads until the element's own end tag. Every child element met on the way is skipped, and other
 * nodes are ignored. writeContent writes the string value and index name each time, and writes the
 * outline level only when it is not the 4294967295 marker set by resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element with the text:string-value, text:outline-level and text:index-name attributes.
/// </summary>
public class IndexEntryValue extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * Order sets the switch cases in readAttributes: 0 the string value (stored in textValue), 1
     * the outline level, 2 the index name.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "text:string-value",
            "text:outline-level",
            "text:index-name");

    private String textValue;
    /**
     * Unsigned 32-bit level in a long; resetFields sets 4294967295 to mean "not present".
     */
    private long outlineLevel;

    private String indexName;

    public IndexEntryValue()
    {
        init();
    }

    /**
     * The reader must be on this element's start tag, since its name becomes the end tag
     * parseContent waits for.
     */
    public IndexEntryValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            boolean processed = false;
            // The local name is looked up first, and resolveName's result is used as a second try
            // only for attributes that miss.
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 0:
                    this.textValue = reader.getValue();
                    processed = true;
                    break;
                case 1:
                    // The 32-bit mask keeps results within 0..4294967295; the input "4294967295"
                    // thus matches the absent marker and is dropped on write.
                    this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
                    processed = true;
                    break;
                case 2:
                    this.indexName = reader.getValue();
                    processed = true;
                    break;
                default:
                    processed = false;
                    break;
            }

            if (!processed)
            {
                nameIndex = attrNames.indexOf(resolveName(reader));
                switch (nameIndex)
                {
                    case 0:
                        this.textValue = reader.getValue();
                        break;
                    case 1:
                        this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
                        break;
                    case 2:
                        this.indexName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Repositions from the attributes to the element so the empty-element check below reads
        // the element itself.
        reader.moveToElement();
    }


    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void resetFields()
    {
        this.outlineLevel = 4294967295L;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String baseElementName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            // Processing empty tag
            return;
        }

        boolean skipRead = false;
        // When skipRead is set, skip() has already moved to the next node, so read() is not called
        // again unless the reader is at end of file.
        while ((skipRead && !reader.isEOF()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), baseElementName))
            {
                // Last interesting content was read.
                return;
            }

            // Text, whitespace, comments and similar nodes carry nothing this element keeps.
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // Other node types are ignored
                skipRead = false;
                continue;
            }

            int index = attrNames.indexOf(reader.getName());
            // The switch has only a default case, so every child element, whatever its name, is
            // skipped whole and leaves skipRead set.
            switch (index)
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }


    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("text:string-value", this.textValue);

        // Example: an entry read without text:outline-level keeps 4294967295 and is written with
        // just the string value and index name.
        if (this.outlineLevel != 4294967295L)
        {
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.outlineLevel));
        }

        writer.writeUriAttribute("text:index-name", this.indexName);
        // No elements to write.

        writer.writeEndElement();
    }
}
