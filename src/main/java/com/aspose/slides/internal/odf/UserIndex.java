/*
 * Reads and writes an index element with attributes for a style name, a name, a protected flag and
 * a protection key. It holds two child objects, a user-index-source part and an index-body part.
 * parseContent reads the attributes into fields, then builds each known child from the reader and
 * skips any other elements until its own end tag. writeContent writes the attributes, then the
 * source child and the body child, in that order. onConstructed supplies empty default children,
 * so both children can always be written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element with user-index-source and index-body children and style, name and protection attributes.
/// </summary>
public class UserIndex extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * One table serves both lookups: indexes 0 and 1 are child element names, and indexes 2 to 5
     * are attribute names.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "user-index-source",
            "index-body",
            "text:style-name",
            "text:name",
            "text:protected",
            "text:protection-key");

    private String styleName;
    private String name;
    /**
     * Tri-state: -1 means absent, 1 means true, and writeContent treats any other value as false.
     */
    private byte protectedState;
    private String protectionKey;
    private com.aspose.slides.internal.odf.UserIndexSource userIndexSource;
    private com.aspose.slides.internal.odf.OdfBodyElementParser indexBody;

    public UserIndex()
    {
        init();
    }

    public UserIndex(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
        // Default instances let writeContent, which writes both children unconditionally, work
        // when the source had no such children.
        this.userIndexSource = new UserIndexSource();
        this.indexBody = new OdfBodyElementParser();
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

            // Starts true here, and only the default case clears it, unlike the sibling classes
            // that set it per case.
            boolean processed = true;
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 2:
                    this.styleName = reader.getValue();
                    break;
                case 3:
                    this.name = reader.getValue();
                    break;
                case 4:
                    // The byte returned by parseBoolean is what writeContent compares against -1
                    // and 1.
                    this.protectedState = parseBoolean(reader.getValue());
                    break;
                case 5:
                    this.protectionKey = reader.getValue();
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
                    case 2:
                        this.styleName = reader.getValue();
                        break;
                    case 3:
                        this.name = reader.getValue();
                        break;
                    case 4:
                        this.protectedState = parseBoolean(reader.getValue());
                        break;
                    case 5:
                        this.protectionKey = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element after the attribute walk so parseContent's
        // empty-element check is on the element.
        reader.moveToElement();
    }


    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void resetFields()
    {
        // Only the protected flag needs a non-zero reset; -1 makes writeContent omit
        // text:protected unless it was read.
        this.protectedState = -1;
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
        // Once skip() has moved past a child, skipRead stops the loop from calling read() and
        // losing the node it landed on.
        while ((skipRead && !reader.isEOF()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), baseElementName))
            {
                // Last interesting content was read.
                return;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // Other node types are ignored
                skipRead = false;
                continue;
            }

            // Children are matched by local name, so the namespace prefix used in the file does
            // not affect which case is taken.
            int index = attrNames.indexOf(reader.getLocalName());
            switch (index)
            {
                case 0:
                    // Each child constructor parses from the reader and replaces the default; if a
                    // child occurs twice, the last one read is kept.
                    this.userIndexSource = new com.aspose.slides.internal.odf.UserIndexSource(reader);
                    break;
                case 1:
                    this.indexBody = new OdfBodyElementParser(reader);
                    break;
                default:
                    // Unknown children are skipped whole, setting skipRead because skip() has
                    // already advanced the reader.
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


        if (this.styleName != null)
        {
            writer.writeUriAttribute("text:style-name", this.styleName);
        }

        writer.writeUriAttribute("text:name", this.name);

        // Example: protectedState 1 writes "true", 0 writes "false", and the reset value -1 writes
        // nothing.
        if (this.protectedState != -1)
        {
            writer.writeUriAttribute("text:protected", (this.protectedState == 1) ? "true" : "false");
        }

        if (this.protectionKey != null)
        {
            writer.writeUriAttribute("text:protection-key", this.protectionKey);
        }
        // Both children are written with the "text" prefix under fixed element names, source
        // before body, whatever their order in the input.
        this.userIndexSource.writeContent("text", writer, "user-index-source");
        this.indexBody.writeContent("text", writer, "index-body");
        writer.writeEndElement();
    }
}
