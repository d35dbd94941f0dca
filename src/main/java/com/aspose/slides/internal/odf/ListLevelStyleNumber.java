/*
 * Holds one numbered list level: it reads the element's attributes and two optional child elements
 * from an XML reader into fields, and writes them back out as markup. parseContent drives reading:
 * parseAttributes fills the scalar fields, then the loop builds the list-level-properties and
 * text-properties children and skips any other child. writeContent always writes the level number,
 * writes each other attribute only when it differs from its unset value, and then writes the
 * children. The factory delegates built in initDelegates let outside code create each child object
 * on demand, and a second creation of the same child throws.
 */
package com.aspose.slides.internal.odf;

public class ListLevelStyleNumber extends ElementBase
{

    /**
     * Lookup table shared by attribute parsing and child-element parsing. An entry's position is
     * the case number used in the switches below, so reordering or inserting names shifts every
     * case. Entries 0 and 1 are child element names; entries 2 to 9 are attribute names.
     */
    private static final com.aspose.slides.internal.util.NameIndex levelAttributes =
            new com.aspose.slides.internal.util.NameIndex
                    (
                            "list-level-properties",
                            "text-properties",
                            "text:level",
                            "text:style-name",
                            "style:num-format",
                            "style:num-letter-sync",
                            "style:num-prefix",
                            "style:num-suffix",
                            "text:display-levels",
                            "text:start-value"
                    );

    /**
     * displayLevels, startValue and level hold unsigned 32-bit numbers in a long. Parsing masks
     * them to the low 32 bits, so parsed values are never negative.
     */
    private long displayLevels;
    private long startValue;
    private StyleListLevelProperties listLevelProperties;
    private long level;
    private TextProperties textProperties;
    private String numFormat;

    public final String getNumFormat()
    {
        return numFormat;
    }

    private StyleListLevelProperties.ListLevelFactory addListLevelPropertiesDelegate;

    private String styleName;

    public final String getNumPrefix()
    {
        return numPrefix;
    }

    public final void setNumPrefix(String value)
    {
        numPrefix = value;
    }

    /**
     * Three-state flag: -1 means the attribute is unset and is not written, 1 is written as true,
     * and any other value is written as false.
     */
    private byte letterSync;

    private StyleListLevelProperties.ElementDelegateBase setListLevelPropertiesDelegate;

    public final String getNumSuffix()
    {
        return numSuffix;
    }

    public final void setNumSuffix(String value)
    {
        numSuffix = value;
    }

    private String numPrefix;

    private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;

    public final StyleListLevelProperties getListLevelProperties()
    {
        return listLevelProperties;
    }

    private String numSuffix;

    /**
     * Only initDelegates assigns this factory, so it is null until that method has run.
     */
    public final StyleListLevelProperties.ListLevelFactory getAddListLevelPropertiesDelegate()
    {
        return addListLevelPropertiesDelegate;
    }

    /**
     * Called through the factory delegate. It throws if the child already exists, whether it came
     * from an earlier call or from parsing, so an element keeps at most one.
     */
    private StyleListLevelProperties addListLevelProperties()
    {
        if (listLevelProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
        }

        return (listLevelProperties = new StyleListLevelProperties());
    }

    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;

    public final TextProperties getTextProperties()
    {
        return textProperties;
    }

    public final long getLevel()
    {
        return level;
    }

    public final TextProperties.TextPropertiesFactory getAddTextPropertiesDelegate()
    {
        return addTextPropertiesDelegate;
    }

    public ListLevelStyleNumber()
    {
        init();
    }

    public ListLevelStyleNumber(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and skips namespace declarations (prefix
     * xmlns). Each attribute is first looked up by its local name. Only when that finds no entry
     * is the name from resolveName looked up, with the same handling per case. Unknown attributes
     * are ignored, and a repeated attribute overwrites the earlier value.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (levelAttributes.indexOf(reader.getAttributeLocalName()))
            {
                // Example of the mask: a parsed value whose low 32 bits are all set is stored as
                // 4294967295, not -1.
                case 2:
                    /* text:level */
                    level = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    /* text:style-name */
                    styleName = reader.getValue();
                    break;
                case 4:
                    /* style:num-format */
                    numFormat = reader.getValue();
                    break;
                case 5:
                    /* style:num-letter-sync */
                    letterSync = parseBoolean(reader.getValue());
                    break;
                case 6:
                    /* style:num-prefix */
                    numPrefix = reader.getValue();
                    break;
                case 7:
                    /* style:num-suffix */
                    numSuffix = reader.getValue();
                    break;
                case 8:
                    /* text:display-levels */
                    displayLevels = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    /* text:start-value */
                    startValue = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    handled = false;
                    break;
            }
            // When the local-name lookup matched, the fallback lookup is skipped, so each
            // attribute is stored once.
            if (handled)
            {
                continue;
            }

            switch (levelAttributes.indexOf(resolveName(reader)))
            {
                case 2:
                    /* text:level */
                    level = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    /* text:style-name */
                    styleName = reader.getValue();
                    break;
                case 4:
                    /* style:num-format */
                    numFormat = reader.getValue();
                    break;
                case 5:
                    /* style:num-letter-sync */
                    letterSync = parseBoolean(reader.getValue());
                    break;
                case 6:
                    /* style:num-prefix */
                    numPrefix = reader.getValue();
                    break;
                case 7:
                    /* style:num-suffix */
                    numSuffix = reader.getValue();
                    break;
                case 8:
                    /* text:display-levels */
                    displayLevels = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    /* text:start-value */
                    startValue = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsigned(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    break;
            }
        }

        // Moves the reader from its last attribute back to the element node, so that
        // parseContent's isEmptyElement check and later reads start from the element itself.
        reader.moveToElement();
    }

    /**
     * Applies the same single-instance rule as addListLevelProperties to the text-properties
     * child; the text factory delegate calls it.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }

        return (textProperties = new TextProperties());
    }

    /**
     * Sets the unset values that writeContent checks for: letterSync -1, and display-levels and
     * start-value of 1, are all left out of the output. level, the strings and the children are
     * not touched here.
     */
    @Override
    protected void resetFields()
    {
        letterSync = -1;
        displayLevels = 1;
        startValue = 1;
    }

    public final void setLevel(long value)
    {
        level = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Keeps the element's own local name so the loop can tell this element's end tag from a
        // child's.
        String ceName = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so parsing ends here.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skipped element the reader already stands on the following node
        boolean skipRead = false;
        while ((skipRead && !reader.readNextSibling()) || reader.read())
        {
            // Cleared on each turn, so only the turn straight after a skip takes the
            // readNextSibling path.
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                    switch (levelAttributes.indexOf(reader.getLocalName()))
                    {
                        // The parse path replaces any earlier child without the single-instance
                        // check that addListLevelProperties applies.
                        case 0:
                            /* list_level_properties */
                            listLevelProperties = new StyleListLevelProperties(reader);
                            break;
                        case 1:
                            /* text_properties */
                            textProperties = new TextProperties(reader);
                            break;
                        // Children that are not in the table are dropped, so writeContent never
                        // writes them back.
                        default:
                            reader.skipElement();
                            skipRead = true;
                            break;
                    }
                    break;
                // Returns only on an end tag with this element's local name; other end tags are
                // passed over.
                case 15: // end element
                    if (com.aspose.slides.ms.System.StringUtil.nameEquals(reader.getLocalName(), ceName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    public final void setNumFormat(String value)
    {
        numFormat = value;
    }

    /**
     * Writes the element under the given namespace id and name. All attributes go out first, then
     * list-level-properties and text-properties with namespace id style, then the end tag.
     */
    @Override
    public void writeContent(String nsId, com.aspose.slides.internal.markup.OoxmlRelationshipWriter
            writer, String name)
    {
        // text:level has no unset value and is written unconditionally.
        writer.writeStartElement(nsId, name, null);
        /* level */
        writer.writeUriAttribute
                (
                        "text:level",
                        com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(level)
                );

        /* style_name */
        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }

        /* num_format */
        if (numFormat != null)
        {
            writer.writeUriAttribute("style:num-format", numFormat);
        }

        /* letter_sync */
        if (letterSync != -1)
        {
            writer.writeUriAttribute("style:num-letter-sync", (letterSync == 1) ? "true" : "false");
        }

        /* num_prefix */
        if (numPrefix != null)
        {
            writer.writeUriAttribute("style:num-prefix", numPrefix);
        }

        /* num_suffix */
        if (numSuffix != null)
        {
            writer.writeUriAttribute("style:num-suffix", numSuffix);
        }

        /* display_levels */
        if ((displayLevels & 0xffffffffL) != 1)
        {
            // Only the low 32 bits are compared, so the default of 1 is omitted; a value of 3, for
            // example, is written out.
            writer.writeUriAttribute
                    (
                            "text:display-levels",
                            com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(displayLevels)
                    );
        }

        /* start_value */
        if ((0xffffffffL & startValue) != 1)
        {
            writer.writeUriAttribute
                    (
                            "text:start-value",
                            com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(startValue)
                    );
        }

        /* list_level_properties */
        if (listLevelProperties != null)
        {
            listLevelProperties.writeContent
                    (
                            "style",
                            writer,
                            "list-level-properties"
                    );
        }
        /* text_properties */
        if (textProperties != null)
        {
            textProperties.writeContent
                    (
                            "style",
                            writer,
                            "text-properties"
                    );
        }
        writer.writeEndElement();
    }

    public final long getStartValue()
    {
        return startValue;
    }

    public final void setStartValue(long value)
    {
        startValue = value;
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the delegate objects. The two add factories forward create() to
     * addListLevelProperties and addTextProperties, and every delegate returns a fixed identifier
     * string from getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addListLevelPropertiesDelegate = new StyleListLevelProperties.ListLevelFactory()
        {
            @Override
            public StyleListLevelProperties create()
            {
                return addListLevelProperties();
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddListLevelPropertiesInternal()";
            }
        };

        setListLevelPropertiesDelegate = new StyleListLevelProperties.ElementDelegateBase()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odftext_CT_ListLevelStyleNumberElementData." +
                                "SetListLevelPropertiesInternal(" +
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleListLevelPropertiesContentElementData)";
            }
        };

        addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory()
        {
            @Override
            public TextProperties create()
            {
                return addTextProperties();
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddTextPropertiesInternal()";
            }
        };

        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData." +
                                "SetTextPropertiesInternal(" +
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                                "odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
    }
}
