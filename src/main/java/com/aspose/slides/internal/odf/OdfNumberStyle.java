/*
 * Reads and writes an ODF number style element. Attributes such as the style name, language,
 * country, title, volatile flag and the transliteration settings become fields. Child elements are
 * collected into an optional text-properties object, an ordered list of number parts and a list of
 * map entries. parseContent fills these from an XmlReader via parseAttributes and a child loop.
 * writeContent emits the attributes, declaring a namespace prefix when the writer has none bound
 * for it, then the children grouped by kind. The number, scientific-number, fraction and text
 * children share one list of name/value pairs, and the stored name decides how each value is cast
 * when written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfNumberStyle extends ElementBase
{
    /**
     * Transliteration style assumed when the attribute is absent. writeContent omits the attribute
     * while the field still holds this value.
     */
    public static final int defaultTransliterationStyle = ShortMediumLongConverter.parse("short");
    /**
     * Entries 0 to 5 are child element names and 6 to 14 are qualified attribute names. Case
     * numbers in the switches below are positions in this array, so the order must not change.
     */
    private static final com.aspose.slides.internal.util.NameIndex styleAttributes = new com.aspose.slides.internal.util.NameIndex(
        new String[] {
        "text-properties",
        "number",
        "scientific-number",
        "fraction",
        "text",
        "map",
        "style:name",
        "number:language",
        "number:country",
        "number:title",
        "style:volatile",
        "number:transliteration-format",
        "number:transliteration-language",
        "number:transliteration-country",
        "number:transliteration-style"
    });
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private java.lang.String transliterationFormat;
    private java.lang.String transliterationLanguage;
    private AnimationChildNode.NamedValueFactory addNumberAndTextDelegate;
    private java.lang.String transliterationCountry;
    private ConditionalStyleElementParser.ConditionalStyleAdder addMapDelegate;
    private ConditionalStyleElementParser.ConditionalStyleSetter appendMapDelegate;
    private int transliterationStyle;
    private java.lang.String language;
    private TextProperties textProperties;
    private java.lang.String styleName;
    private java.lang.String country;
    /**
     * Number, scientific-number, fraction and text parts, in the order they were added. Each
     * node's name tags the type of its value, and writeContent relies on that tag for its casts.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> numbers;
    private java.lang.String title;
    private com.aspose.slides.Collections.Generic.List<ConditionalStyleElementParser> maps;
    /**
     * Three states: -1 means the attribute was absent and is not written, 1 is written as true,
     * and any other value is written as false.
     */
    private byte volatileValue;
    private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;

    public OdfNumberStyle()
    {
        init();
    }

    public OdfNumberStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Creates an empty part for one of the four number child names, appends it to numbers and
     * returns it so the caller can fill it. For example, text gives a node holding an empty
     * string. Any other name, including map or text-properties, throws with the name in the
     * message.
     */
    private AnimationChildNode addNumberElement(java.lang.String numberName)
    {
        AnimationChildNode namedValue;
        switch (styleAttributes.indexOf(numberName))
        {
            case 1:
                namedValue = new AnimationChildNode("number", new NumberElement());
                break;
            case 2:
                namedValue = new AnimationChildNode("scientific-number", new NumberFormatElement());
                break;
            case 3:
                namedValue = new AnimationChildNode("fraction", new FractionStyle());
                break;
            case 4:
                namedValue = new AnimationChildNode("text", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
        default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", numberName));
        }
        // Appending happens before the return, so list order follows the order in which parts are
        // requested.
        numbers.addItem(namedValue);
        return namedValue;
    }

    /**
     * Allows a single text-properties object: the first call creates and stores it, and a second
     * call throws. parseContent assigns the field directly and so bypasses this check.
     */
    private TextProperties createTextProperties()
    {
        if (textProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }
        return textProperties = new TextProperties();
    }

    /**
     * Stores each known attribute, trying the local name first and the name returned by
     * resolveName second. Unmatched attributes and the bare xmlns attribute are ignored.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean processed = true;
            switch (styleAttributes.indexOf(reader.getAttributeLocalName()))
            {
                case 6:
                    styleName = reader.getValue();
                    break;
                case 7:
                    language = reader.getValue();
                    break;
                case 8:
                    country = reader.getValue();
                    break;
                case 9:
                    title = reader.getValue();
                    break;
                case 10:
                    volatileValue = parseBoolean(
                        reader.getValue());
                    break;
                case 11:
                    transliterationFormat = reader.getValue();
                    break;
                case 12:
                    transliterationLanguage = reader.getValue();
                    break;
                case 13:
                    transliterationCountry = reader.getValue();
                    break;
                case 14:
                    // The text is mapped to an int by ShortMediumLongConverter, the same converter
                    // that produces the default and formats the value on write.
                    transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
                    break;
            default:
                processed = false;
                break;
            }
            if (!processed)
            {
                switch (styleAttributes.indexOf(resolveName(reader)))
                {
                    case 6:
                        styleName = reader.getValue();
                        break;
                    case 7:
                        language = reader.getValue();
                        break;
                    case 8:
                        country = reader.getValue();
                        break;
                    case 9:
                        title = reader.getValue();
                        break;
                    case 10:
                        volatileValue = parseBoolean(
                            reader.getValue());
                        break;
                    case 11:
                        transliterationFormat = reader.getValue();
                        break;
                    case 12:
                        transliterationLanguage = reader.getValue();
                        break;
                    case 13:
                        transliterationCountry = reader.getValue();
                        break;
                    case 14:
                        transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node for the isEmptyElement check that follows in
        // parseContent.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These are the defaults writeContent tests against: volatile unset, transliteration
        // format "1", and the short transliteration style. Fresh lists are created here, so any
        // parts or maps held before a reset are dropped; textProperties and the other string
        // fields are not cleared.
        volatileValue = -1;
        transliterationFormat = "1";
        transliterationStyle = defaultTransliterationStyle;
        numbers = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
        maps = new com.aspose.slides.Collections.Generic.List<ConditionalStyleElementParser>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before the attribute walk, so the loop can stop at this element's end tag.
        java.lang.String parentElementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Flag set after reader.skip(). While it is set and the reader is not at an end element,
        // the next pass looks at the current node rather than reading past it.
        int nestedDepth = 0;
        while ((nestedDepth != 0 && !reader.isEndOfElement()) || reader.read())
        {
            // clears the skip flag; the first operand is always false
            if (((nestedDepth = 0) != 0) || reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), parentElementName))
            {
                if (reader.getNodeType() == XmlNodeKind.Element)
                {
                    // The prefix up to the first colon is dropped before lookup, so
                    // number:fraction matches entry 3 and style:map matches entry 5. A second
                    // text-properties child overwrites the first here rather than throwing.
                    switch (styleAttributes.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
                    {
                        case 0:
                            textProperties = new TextProperties(reader);
                            break;
                        case 1:
                            numbers.addItem(new AnimationChildNode("number", new NumberElement(reader)));
                            break;
                        case 2:
                            numbers.addItem(new AnimationChildNode("scientific-number", new NumberFormatElement(reader)));
                            break;
                        case 3:
                            numbers.addItem(new AnimationChildNode("fraction", new FractionStyle(reader)));
                            break;
                        case 4:
                            // Advances one node and stores that node's value, so for
                            // <number:text>kg</number:text> the part holds kg. The next read
                            // reaches the child's end tag, whose name differs from the parent's,
                            // so the loop goes on.
                            reader.read();
                            numbers.addItem(new AnimationChildNode("text", reader.getValue()));
                            break;
                        case 5:
                            maps.addItem(new ConditionalStyleElementParser(reader));
                            break;
                        // Unknown children are skipped with their subtrees and are not kept for
                        // writing.
                        default:
                            reader.skip();
                            nestedDepth = 1;
                            break;
                    }
                }
            }
            else
            {
                // The parent's own end tag ends the loop.
                break;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String name)
    {
        // style:name is passed on every time with no null check, unlike the optional attributes
        // below.
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("style:name", styleName);
        if (language != null)
        {
            // Declares xmlns:odftext for the text namespace only when lookupPrefix finds no prefix
            // bound to that URI. The same test is repeated before each attribute below that uses
            // it.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:country", country);
        }
        if (title != null)
        {
            // A title triggers a declaration of the xs prefix for the XML Schema namespace when
            // none is bound.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }
            writer.writeUriAttribute("number:title", title);
        }
        // Written only when the attribute was read or set; 1 becomes true and any other stored
        // value becomes false.
        if (volatileValue != -1)
        {
            writer.writeUriAttribute("style:volatile", volatileValue == 1 ? "true" : "false");
        }
        // Format "1" is the default and is left out, while a value such as "A" is written.
        if (!"1".equals(transliterationFormat))
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
        }
        // Omitted when equal to the short default; otherwise ShortMediumLongConverter.format turns
        // the int back into text.
        if (transliterationStyle != defaultTransliterationStyle)
        {
            writer.writeUriAttribute("number:transliteration-style", ShortMediumLongConverter.format(transliterationStyle));
        }
        // Output order is fixed: text-properties, then every number part in list order, then all
        // maps. This can differ from the child order of the parsed input.
        if (textProperties != null)
        {
            textProperties.writeContent("style", writer, "text-properties");
        }
        com.aspose.slides.Collections.Generic.List.Enumerator<AnimationChildNode> enumerator = numbers.iterator();
        try
        {
            for (;enumerator.hasNext();)
            {
                AnimationChildNode namedValue = enumerator.next();
                // The node's name picks the cast. A name outside entries 1 to 4 matches no case,
                // and that node is not written.
                switch (styleAttributes.indexOf(namedValue.getName()))
                {
                    case 1:
                        ((NumberElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 2:
                        ((NumberFormatElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 3:
                        ((FractionStyle)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 4:
                        // Text parts carry a String value and are written via writeTextNode with
                        // prefix number and name text.
                        writeTextNode("number", writer, "text", (java.lang.String)namedValue.getValue(), false);
                        break;
                }
            }
        }
        finally
        {
            // The dispose call sits in finally, so it runs even when writing a part throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, com.aspose.slides.ms.System.IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        com.aspose.slides.Collections.Generic.List.Enumerator<ConditionalStyleElementParser> mapEnumerator = maps.iterator();
        try
        {
            for (;mapEnumerator.hasNext();)
            {
                ConditionalStyleElementParser map = mapEnumerator.next();
                map.writeContent("style", writer, "map");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(mapEnumerator, com.aspose.slides.ms.System.IDisposable.class))
            {
                mapEnumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Wraps createTextProperties and addNumberElement in factory objects, each also reporting a
     * fixed identifier string. The setter and map delegates only report an identifier.
     */
    @Override
    protected void initDelegates()
    {
        addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory()            
        {
            @Override
            public TextProperties create()
            {
                return OdfNumberStyle.this.createTextProperties();
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddTextPropertiesInternal()";
            }

        };
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }

        };
        addNumberAndTextDelegate = new AnimationChildNode.NamedValueFactory()            
        {
            @Override
            public AnimationChildNode create(java.lang.String name)
            {
                return OdfNumberStyle.this.addNumberElement(name);
            }

            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddNumberAndTextInternal(System.String)";
            }

        };
        addMapDelegate = new ConditionalStyleElementParser.ConditionalStyleAdder()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddMapInternal()";
            }

        };
        appendMapDelegate = new ConditionalStyleElementParser.ConditionalStyleSetter()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }

        };
    }
}
