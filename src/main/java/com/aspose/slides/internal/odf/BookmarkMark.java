/*
 * Reads and writes an element carrying only an id and an unsigned outline level as attributes.
 * parseContent fills both fields from the attributes and then consumes everything up to the
 * element's own end tag, discarding child elements. writeContent writes the id always and the
 * outline level only when it differs from 4294967295, the value resetFields puts there to mean
 * "not given".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element with the text:id and text:outline-level attributes.
/// </summary>
public class BookmarkMark extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * Index 0 is the id and index 1 the outline level; readAttributes' case numbers depend on this
     * order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "text:id",
            "text:outline-level");

    private String id;
    /**
     * Kept as a long so that the full unsigned 32-bit range fits; 4294967295 means absent.
     */
    private long outlineLevel;

    public BookmarkMark()
    {
        init();
    }

    /**
     * parseContent treats the name the reader holds on entry as the closing tag to look for, so
     * the reader must be on this element's start tag.
     */
    public BookmarkMark(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // xmlns-prefixed attributes are namespace declarations, not data, and are skipped.
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            boolean processed = false;
            // Tried by local name first; unmatched attributes get one more lookup using
            // resolveName's result.
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 0:
                    this.id = reader.getValue();
                    processed = true;
                    break;
                case 1:
                    // Masking to the low 32 bits bounds the value to 0..4294967295; parsing
                    // "4294967295" yields the absent marker itself, so that value is never written
                    // back.
                    this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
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
                        this.id = reader.getValue();
                        break;
                    case 1:
                        this.outlineLevel = 4294967295L & com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns from attribute position to the element, which the following isEmptyElement check
        // needs.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        this.outlineLevel = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {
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
        // skipRead is true only right after skip(), which has already advanced the reader; calling
        // read() then would drop the node skip() landed on.
        while ((skipRead && !reader.isEOF()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), baseElementName))
            {
                // Last interesting content was read.
                return;
            }
            else
            {
                if (reader.getNodeType() == XmlNodeKind.Element)
                {
                    attrNames.indexOf(reader.getName());
                    // Children carry no data for this element, so each is skipped with its
                    // subtree.
                    reader.skip();
                    skipRead = true;
                    continue;
                }

                // Other node types are ignored
                skipRead = false;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("text:id", this.id);

        // A mark read without text:outline-level keeps the reset value and is written back without
        // that attribute.
        if (this.outlineLevel != 4294967295L)
        {
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.outlineLevel));
        }
        // No elements to write.

        writer.writeEndElement();
    }
}
