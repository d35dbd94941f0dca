/*
 * Reads and writes a declaration element with a required name, and an optional description and
 * data style name, as attributes, plus text content. parseContent reads the attributes and then
 * gathers the text and whitespace directly inside the element until its own end tag. Child
 * elements are skipped, so their text is not gathered. writeContent writes the name, the optional
 * attributes only when they were set, and then the gathered text. resetFields sets nothing, so
 * every field starts null and stays null unless parsing fills it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element with the text:name, text:description and style:data-style-name attributes and text content.
/// </summary>
public class SequenceDecl2 extends com.aspose.slides.internal.odf.ElementBase
{
    /**
     * Case numbers in readAttributes follow this order: 0 fills name, 1 fills description, 2 fills
     * styleName.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex(
            "text:name",
            "text:description",
            "style:data-style-name");

    private String name;
    private String styleName;
    private String description;
    /**
     * Concatenation of all direct text and whitespace node values, in document order; null when
     * the element had none.
     */
    private String text;

    public SequenceDecl2()
    {
        init();
    }

    public SequenceDecl2(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The reader must be positioned on this element's start tag; its name is what parseContent
        // matches the end tag against.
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
            // Each attribute is matched by local name first, and by resolveName's result only when
            // that lookup fails.
            int nameIndex = attrNames.indexOf(reader.getLocalName());

            switch (nameIndex)
            {
                case 0:
                    this.name = reader.getValue();
                    processed = true;
                    break;
                case 1:
                    this.description = reader.getValue();
                    processed = true;
                    break;
                case 2:
                    this.styleName = reader.getValue();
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
                        this.name = reader.getValue();
                        break;
                    case 1:
                        this.description = reader.getValue();
                        break;
                    case 2:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element so isEmptyElement in parseContent refers to it.
        reader.moveToElement();
    }


    @Override
    protected void resetFields()
    {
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
        // Reading resumes without read() after a skip(), because skip() has already advanced to
        // the next node.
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
                // 3, 13 and 14 are the text, whitespace and significant whitespace node types
                if ((reader.getNodeType() == XmlNodeKind.Text) || (reader.getNodeType() == XmlNodeKind.Whitespace) || (reader.getNodeType() == XmlNodeKind.SignificantWhitespace))
                {
                    // Pieces accumulate in order, e.g. the nodes "Figure", " " and "1" give
                    // "Figure 1".
                    this.text = com.aspose.slides.ms.System.StringUtil.concat(this.text, reader.getValue());
                    skipRead = false;
                    continue;
                }

                if (reader.getNodeType() == XmlNodeKind.Element)
                {
                    attrNames.indexOf(reader.getName());
                    // A nested element and all its text are skipped, so only text directly inside
                    // this element reaches the field.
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

        // The name is written unconditionally; description and data style name appear only when
        // readAttributes or other code set them.
        writer.writeUriAttribute("text:name", this.name);

        if (this.description != null)
        {
            writer.writeUriAttribute("text:description", this.description);
        }

        if (this.styleName != null)
        {
            writer.writeUriAttribute("style:data-style-name", this.styleName);
        }

        if (this.text != null)
        {
            // Text is written after all attributes, since attributes must precede content in the
            // start tag.
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
