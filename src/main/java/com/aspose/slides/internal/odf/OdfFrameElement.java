/*
 * Holds five drawing attributes: a recreate-on-edit flag, width, height, view box and path data.
 * It reads them from an XmlReader and writes them back through the relationship writer.
 * parseContent reads the attributes and then skips every child element, so nested content is
 * neither kept nor written. resetFields and initDelegates do nothing, so fields that were never
 * read keep their Java defaults: false for the flag and null for the strings.
 */
package com.aspose.slides.internal.odf;

public class OdfFrameElement extends ElementBase {
    /**
     * Positions 0 to 4 match the case numbers in readAttributes. Reordering the names changes
     * which field each attribute fills.
     */
    private static final com.aspose.slides.internal.util.NameIndex svgAttributeNames;
    private boolean recreateOnEdit;
    private String height;
    private String width;
    private String viewBox;
    private String pathData;

    static
    {
        svgAttributeNames = new com.aspose.slides.internal.util.NameIndex("draw:recreate-on-edit", "svg:width", "svg:height", "svg:viewBox", "svg:d");
    }

    public OdfFrameElement()
    {
        init();
    }

    public OdfFrameElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean isAttribute;
            isAttribute = true;
            switch (svgAttributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // A missing attribute leaves the flag at false, and writeContent then writes
                    // "false".
                    this.recreateOnEdit = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 1:
                    this.width = reader.getValue();
                    break;
                case 2:
                    this.height = reader.getValue();
                    break;
                case 3:
                    this.viewBox = reader.getValue();
                    break;
                case 4:
                    this.pathData = reader.getValue();
                    break;
                default:
                    isAttribute = false;
                    break;
            }

            // Unknown qualified name: retry with the prefix resolved from its namespace
            if (!isAttribute)
            {
                // Retry with the resolved name. This switch has no default, so an attribute
                // unknown under both names is ignored.
                switch (svgAttributeNames.indexOf(this.resolveName(reader)))
                {
                    case 0:
                        this.recreateOnEdit = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.width = reader.getValue();
                        break;
                    case 2:
                        this.height = reader.getValue();
                        break;
                    case 3:
                        this.viewBox = reader.getValue();
                        break;
                    case 4:
                        this.pathData = reader.getValue();
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node, so isEmptyElement in parseContent
        // tests the element.
        reader.moveToElement();
    }

    /**
     * Nothing to reset: a new object starts with false and null fields.
     */
    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name;
        name = reader.getLocalName();
        this.readAttributes(reader);
        boolean isDone;
        isDone = reader.isEmptyElement();
        if (!isDone)
        {
            boolean isParsed = false;

            // After a skip the reader already stands on the next node, so it is not read again
            while ((isParsed && !reader.isEOF()) ||
                   reader.read())
            {
                isParsed = false;
                if (reader.getNodeType() ==
                    15)
                {
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                        break;
                    }
                }
                else if (reader.getNodeType() ==
                         1)
                {
                    // Only the default branch exists, so every child element is skipped whole and
                    // isParsed stops the loop from reading past the node the skip landed on.
                    switch (svgAttributeNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            isParsed = true;
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        String stringTemp;
        {
            // Always written, as "true" or "false".
            writer.writeAttributeString("draw:recreate-on-edit", this.recreateOnEdit ? "true" : "false");
            stringTemp = this.width;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:width", stringTemp);
            }

            stringTemp = this.height;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:height", stringTemp);
            }

            // Unlike width and height, svg:viewBox and svg:d are written with no null check.
            writer.writeAttributeString("svg:viewBox", this.viewBox);
            writer.writeAttributeString("svg:d", this.pathData);
        }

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
