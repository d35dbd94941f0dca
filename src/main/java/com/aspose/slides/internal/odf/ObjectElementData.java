/*
 * Holds an object element that has link attributes (xlink:href, type, show, actuate and
 * draw:notify-on-update-of-ranges) and at most one child, which is either a document or a math
 * node. It reads and writes these. parseContent calls readAttributes, then stores a recognised
 * child and skips any other. writeContent writes the attributes, leaving out defaults, and then
 * writes the child. Like the table in MeasureElementData, elementNames serves both for element and
 * attribute lookup, and the case numbers are positions in it.
 */
package com.aspose.slides.internal.odf;

public class ObjectElementData extends ElementBase
{
    public ObjectElementData()
    {
        init();
    }

    public ObjectElementData(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        parseElement(reader);
    }

    /**
     * Creates the single child from its name: "document" (index 0) becomes an OdfDocumentElement
     * and "math" (index 1) becomes MixedContent. A second call throws, because childElement is
     * already set. An unknown name also throws. addObjectDelegate routes its create calls here.
     */
    private AnimationChildNode createChildElement(String name)
    {
        if (childElement != null)
            throw new com.aspose.slides.exceptions.Exception("Object already is initialized.");

        switch (elementNames.indexOf(name))
        {
            case 0:
                childElement = new AnimationChildNode("document", new OdfDocumentElement());
                break;
            case 1:
                childElement = new AnimationChildNode("math", new MixedContent());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtils.concatObjects("Wrong element: ", name));
        }

        return childElement;
    }

    /**
     * Matches each attribute's qualified name against indices 2 to 6 of elementNames, retrying
     * with the resolved name if the first lookup fails. The three xlink enumerations are stored as
     * int codes from their converters. moveToElement at the end returns the reader to the element
     * before content reading starts.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean bUid = true;

            switch (elementNames.indexOf(reader.getName()))
            {
                case 2:
                    notifyOnUpdateOfRanges = reader.getValue();
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 6:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;
                default:
                    bUid = false;
                    break;
            }

            if (!bUid)
            {
                // Retry the lookup with the resolved attribute name.
                switch (elementNames.indexOf(resolveName(reader)))
                {
                    case 2:
                        notifyOnUpdateOfRanges = reader.getValue();
                        break;
                    case 3:
                        href = reader.getValue();
                        break;
                    case 4:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 5:
                        show = XlinkShowConverter.parse(reader.getValue());
                        break;
                    case 6:
                        actuate = XlinkActuateConverter.parse(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        type = simpleType;
        show = 0;
        actuate = 0;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        final String elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean bUid = false;

        do
        {
            // After a skip the reader already stands on the next node, unless it reached the end.
            if (!bUid || reader.isEof())
            {
                if (!reader.read())
                    break;
            }
            bUid = false;
            switch (reader.getNodeType())
            {
                case 1:
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            childElement = new AnimationChildNode("document", new OdfDocumentElement(reader));
                            break;
                        case 1:
                            childElement = new AnimationChildNode("math", new MixedContent(reader));
                            break;
                        default:
                            // Skipping an unknown child leaves the reader on the next node, so the
                            // flag stops the next pass from reading again.
                            reader.skip();
                            bUid = true;
                            continue;
                    }
                    break;

                case 15:
                    // Parsing ends at the end tag whose local name matches this element; end tags
                    // of skipped or delegated children have already been consumed.
                    if (com.aspose.slides.ms.System.StringUtils.areEqual(reader.getLocalName() , elemName))
                    {
                        return;
                    }
                    break;
            }
        }
        while(true);
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer , String elemName)
    {
        writer.writeStartElement(prefix, elemName, null);

        String tmp;
        if ((tmp = notifyOnUpdateOfRanges) != null)
            writer.writeUriAttribute("draw:notify-on-update-of-ranges", tmp);
        if ((tmp = href) != null)
            writer.writeUriAttribute("xlink:href", tmp);
        // Compares with the simpleType default, so only a non-simple link type is written.
        if (type != simpleType)
        {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (show != 0x0)
        {
            writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
        }
        if (actuate != 0x0)
        {
            writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
        }

        if (childElement != null)
        {
            // The document child is written under the "office" prefix and the math child under the
            // "math" prefix, each with its stored name as the element name.
            switch(elementNames.indexOf(childElement.getName()))
            {
                case 0:
                    ((OdfDocumentElement)childElement.getValue()).writeContent("office", writer, childElement.getName());
                    break;
                case 1:
                    ((MixedContent)childElement.getValue()).writeContent("math", writer, childElement.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Indices 0 and 1 are child element names and 2 to 6 are attribute names; reordering the
     * entries changes every switch in this class.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex( "document","math","draw:notify-on-update-of-ranges","xlink:href","xlink:type","xlink:show","xlink:actuate" );
    /**
     * Computed once from the converter; it serves as the default for type and as the value that
     * writeContent leaves out.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");
    private AnimationChildNode.NamedValueFactory addObjectDelegate;
    private AnimationChildNode childElement;
    private String notifyOnUpdateOfRanges;
    private String href;       public final String getHref() {    return href;                                }
    private int type;
    private int show;
    private int actuate;

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory ties create calls to createChildElement on this instance, so its
        // single-child rule applies to children added through it.
        addObjectDelegate = new AnimationChildNode.NamedValueFactory() {

            @Override
            public AnimationChildNode create(String name) {
                return ObjectElementData.this.createChildElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ObjectElementData.AddObjectInternal(System.String)";
            }
        };
    }
}
