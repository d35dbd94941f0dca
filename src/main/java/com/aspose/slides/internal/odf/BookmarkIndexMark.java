/*
 * Reads and writes an element whose data is three attributes: an id, an unsigned outline level and
 * an index name. It has no content of its own. parseContent loads the attributes into fields, then
 * walks forward to the matching end tag, skipping any child elements whole. writeContent emits the
 * start tag, the attributes and the end tag. The outline level uses 4294967295 to mean "not set":
 * resetFields stores it, and writeContent leaves the attribute out while the field still holds it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element with the text:id, text:outline-level and text:index-name attributes.
/// </summary>
public class BookmarkIndexMark extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * A name's position in this table is the case number in readAttributes' switches: 0 is id, 1
     * is outline level, 2 is index name.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "text:id",
            "text:outline-level",
            "text:index-name");

    private String id;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 is the absent marker.
     */
    private long outlineLevel;

    private String indexName;

    public BookmarkIndexMark()
    {
        init();
    }

    /**
     * The reader should stand on the element's start tag, because parseContent takes
     * reader.getName() as the end tag to stop at.
     */
    public BookmarkIndexMark(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Visits each attribute of the current element; namespace declarations with the xmlns
        // prefix are passed over.
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
            {
                continue;
            }

            boolean processed = false;
            // The first lookup uses the local name; if it misses, the name from resolveName is
            // tried below, so each attribute is stored at most once per pass.
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 0:
                    this.id = reader.getValue();
                    processed = true;
                    break;
                case 1:
                    // The mask keeps the low 32 bits, so the field always lies in 0..4294967295;
                    // an input of 4294967295 therefore equals the absent marker, and writeContent
                    // will omit it.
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
                        this.id = reader.getValue();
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
        // Moves the reader from the last attribute back to the element node, so that
        // parseContent's isEmptyElement and read calls act on the element.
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
        // After skip() the reader already stands on the next node, so skipRead suppresses a read()
        // that would pass over it; at end of file the condition falls back to read(), which ends
        // the loop.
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
                    // Child elements hold nothing this class keeps, so each one's whole subtree is
                    // skipped.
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

        // Left out while still at the reset marker, e.g. for a mark parsed without
        // text:outline-level.
        if (this.outlineLevel != 4294967295L)
        {
            writer.writeUriAttribute("text:outline-level", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.outlineLevel));
        }

        writer.writeUriAttribute("text:index-name", this.indexName);
        // No elements to write.

        writer.writeEndElement();
    }
}
