/*
 * Holds one ODF date-style element. It reads the element's attributes and child elements from an
 * XmlReader, keeps them, and writes them back through an OoxmlRelationshipWriter. parseContent
 * first fills the scalar fields through parseAttributes and then walks the children. A
 * text-properties child goes into one field, each map child into mapElements, and each date or
 * time part or text piece into elements as a named AnimationChildNode, in document order.
 * writeContent replays that state, leaving out any attribute that still holds its resetFields
 * default, then writes the text properties, the ordered parts and the maps. addTextProperties and
 * addDateTimeElement build the same state one piece at a time, and initDelegates hands them out as
 * factory objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateStyleElement extends ElementBase
{
    /**
     * Codes of the defaults for number:transliteration-style and number:format-source. resetFields
     * starts from them, and writeContent leaves out an attribute whose code still equals them.
     */
    public static final int shortStyleCode = ShortMediumLongConverter.parse("short");
    public static final int fixedStyleCode = FixedLanguageConverter.parse("fixed");
    /**
     * One index shared by element and attribute names. Entry 0 is the text-properties child, 1 to
     * 12 are the date and time parts plus text, 13 is map, and 14 to 24 are the qualified
     * attribute names. Every switch in this class depends on these positions, so inserting or
     * reordering an entry shifts all of them.
     */
    private static final NameIndex lookupKeys = new
        NameIndex(new String[]{"text-properties", "day", "month", "year", "era",
        "day-of-week", "week-of-year", "quarter", "hours", "am-pm", "minutes",
        "seconds", "text", "map", "style:name", "number:language", "number:country",
        "number:title", "style:volatile", "number:transliteration-format",
        "number:transliteration-language", "number:transliteration-country",
        "number:transliteration-style", "number:automatic-order", "number:format-source"}
    );
    /**
     * Date and time parts and text pieces, in the order they were read or added. Each node pairs
     * the element's local name with its parsed object, or with a String for text, and writeContent
     * dispatches on that name.
     */
    private List<AnimationChildNode> elements;
    /**
     * Three-state style:volatile. It is -1 when the attribute is absent and otherwise holds what
     * parseBoolean returned; writeContent writes 1 as true and any other set value as false.
     */
    private byte volatileFlag;
    private String transliterationFormat;
    /**
     * Conditional map children, kept apart from the ordered parts and written after all of them.
     */
    private List<ConditionalStyleElementParser> mapElements;
    private String transliterationLanguage;
    private TextProperties.TextPropertiesFactory textPropertiesFactory;
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private String transliterationCountry;
    private AnimationChildNode.NamedValueFactory dateTimeFactory;
    private ConditionalStyleElementParser.ConditionalStyleAdder mapFactory;
    private String styleName;
    private int transliterationStyle;
    private String language;
    private boolean automaticOrder;
    private String country;
    private ConditionalStyleElementParser.ConditionalStyleSetter mapAppender;
    private int formatSource;
    private String title;
    /**
     * Single text-properties child. addTextProperties refuses a second one, while parseContent
     * simply replaces it.
     */
    private TextProperties textProperties;

    /**
     * Creates an instance through the inherited init, to be filled later through the add methods.
     */
    public DateStyleElement()
    {
        init();
    }

    /**
     * Builds the instance from the element the reader stands on, through the inherited
     * parseElement.
     */
    public DateStyleElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Creates an empty part for the given local name and appends it to elements, so parts come out
     * in call order. Only names at index 1 to 12 are accepted. For example, "hours" gives 8 and a
     * new NumberStyleRef node, while "map" gives 13 and throws, as do text-properties and any
     * unknown name.
     */
    private AnimationChildNode addDateTimeElement(String str)
    {
        String localName;
        AnimationChildNode namedValue;
        switch (lookupKeys.indexOf(str))
        {
            case 1:
                localName = "day";
                namedValue = new AnimationChildNode(localName, new DayElement());
                break;
            case 2:
                localName = "month";
                namedValue = new AnimationChildNode(localName, new TextualNumberStyle());
                break;
            case 3:
                localName = "year";
                namedValue = new AnimationChildNode(localName, new OdfNumberStyleRef());
                break;
            case 4:
                localName = "era";
                namedValue = new AnimationChildNode(localName, new DateStyle());
                break;
            case 5:
                localName = "day-of-week";
                namedValue = new AnimationChildNode(localName, new DayOfWeekElement());
                break;
            case 6:
                localName = "week-of-year";
                namedValue = new AnimationChildNode(localName, new CalendarStyleElement2());
                break;
            case 7:
                localName = "quarter";
                namedValue = new AnimationChildNode(localName, new CalendarStyleElement());
                break;
            case 8:
                localName = "hours";
                namedValue = new AnimationChildNode(localName, new NumberStyleRef());
                break;
            case 9:
                localName = "am-pm";
                namedValue = new AnimationChildNode(localName, new StringValue());
                break;
            case 10:
                localName = "minutes";
                namedValue = new AnimationChildNode(localName, new NumberStyleReference());
                break;
            case 11:
                localName = "seconds";
                namedValue = new AnimationChildNode(localName, new DecimalStyleElement());
                break;
            case 12:
                localName = "text";
                // A text piece starts as the empty string instead of a child object.
                namedValue = new AnimationChildNode(localName, StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", str));
        }

        elements.addItem(namedValue);
        return namedValue;
    }

    /**
     * Creates the only text-properties child. A second call throws instead of replacing the
     * existing one.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }

        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Copies each attribute into its field, ignoring namespace declarations. Each attribute is
     * first looked up by its local name; if that hits none of entries 14 to 24, the name from
     * resolveName is tried. Attributes that match neither lookup are dropped.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getAttributePrefix()))
            {
                continue;
            }

            boolean flag0;
            // A local name that matches an element entry, such as "day" at index 1, falls to
            // default here and goes on to the second lookup.
            switch (lookupKeys.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 14:
                    styleName = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 15:
                    language = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 16:
                    country = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 17:
                    title = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 18:
                    volatileFlag = parseBoolean(xmlReader.getValue());
                    flag0 = true;
                    break;
                case 19:
                    transliterationFormat = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 20:
                    transliterationLanguage = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 21:
                    transliterationCountry = xmlReader.getValue();
                    flag0 = true;
                    break;
                case 22:
                    // Textual values are turned into codes here and turned back with format when
                    // written.
                    transliterationStyle = ShortMediumLongConverter.parse(xmlReader.getValue());
                    flag0 = true;
                    break;
                case 23:
                    automaticOrder = NameValidator.parseFlag(xmlReader.getValue());
                    flag0 = true;
                    break;
                case 24:
                    formatSource = FixedLanguageConverter.parse(xmlReader.getValue());
                    flag0 = true;
                    break;
                default:
                    flag0 = false;
                    break;
            }

            // Not matched by local name: retry with the resolved name
            if (!flag0)
            {
                switch (lookupKeys.indexOf(resolveName(xmlReader)))
                {
                    case 14:
                        styleName = xmlReader.getValue();
                        break;
                    case 15:
                        language = xmlReader.getValue();
                        break;
                    case 16:
                        country = xmlReader.getValue();
                        break;
                    case 17:
                        title = xmlReader.getValue();
                        break;
                    case 18:
                        volatileFlag = parseBoolean(xmlReader.getValue());
                        break;
                    case 19:
                        transliterationFormat = xmlReader.getValue();
                        break;
                    case 20:
                        transliterationLanguage = xmlReader.getValue();
                        break;
                    case 21:
                        transliterationCountry = xmlReader.getValue();
                        break;
                    case 22:
                        transliterationStyle = ShortMediumLongConverter.parse(xmlReader.getValue());
                        break;
                    case 23:
                        automaticOrder = NameValidator.parseFlag(xmlReader.getValue());
                        break;
                    case 24:
                        formatSource = FixedLanguageConverter.parse(xmlReader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so parseContent can ask
        // isEmptyElement and read on from there.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These are the defaults every writeContent check compares against: -1 means volatile is
        // absent, then format "1", the short style, no automatic order, a fixed source and fresh
        // empty lists. The string fields not set here stay null until an attribute fills them.
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = shortStyleCode;
        automaticOrder = false;
        formatSource = fixedStyleCode;
        elements = new List<AnimationChildNode>();
        mapElements = new List<ConditionalStyleElementParser>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // Qualified name of this element, used to recognise its own end tag.
        String str = xmlReader.getName();
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag to wait for.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        String localName;
        AnimationChildNode namedValue;
        // True just after skip, which has already moved the reader past the skipped subtree, so
        // the next pass must not read again.
        boolean flag = false;
        do
        {
            // After a skip the reader already stands on the next node
            if ((!flag || xmlReader.isAtEndOfContent()) && !xmlReader.read())
            {
                return;
            }

            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), str))
            {
                return;
            }

            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                flag = false;
                continue;
            }

            // Matches on the part after the first colon, so "number:day" becomes "day" at index 1.
            // A name with no colon is used whole, because indexOf gives -1 and the substring
            // starts at 0.
            switch (lookupKeys.indexOf(xmlReader.getName().substring(xmlReader.getName().indexOf(':') + 1)))
            {
                case 0:
                    // A repeated text-properties child replaces the earlier one, without the check
                    // that addTextProperties makes.
                    textProperties = new TextProperties(xmlReader);
                    flag = false;
                    // continue bypasses the append at the bottom, as the map case does, so only
                    // date and time parts and text reach elements.
                    continue;
                case 1:
                    DayElement day = new DayElement(xmlReader);
                    localName = "day";
                    namedValue = new AnimationChildNode(localName, day);
                    flag = false;
                    break;
                case 2:
                    TextualNumberStyle month = new TextualNumberStyle(xmlReader);
                    localName = "month";
                    namedValue = new AnimationChildNode(localName, month);
                    flag = false;
                    break;
                case 3:
                    OdfNumberStyleRef year = new OdfNumberStyleRef(xmlReader);
                    localName = "year";
                    namedValue = new AnimationChildNode(localName, year);
                    flag = false;
                    break;
                case 4:
                    DateStyle era = new DateStyle(xmlReader);
                    localName = "era";
                    namedValue = new AnimationChildNode(localName, era);
                    flag = false;
                    break;
                case 5:
                    DayOfWeekElement dayOfWeek = new DayOfWeekElement(xmlReader);
                    localName = "day-of-week";
                    namedValue = new AnimationChildNode(localName, dayOfWeek);
                    flag = false;
                    break;
                case 6:
                    CalendarStyleElement2 weekOfYear = new CalendarStyleElement2(xmlReader);
                    localName = "week-of-year";
                    namedValue = new AnimationChildNode(localName, weekOfYear);
                    flag = false;
                    break;
                case 7:
                    CalendarStyleElement quarter = new CalendarStyleElement(xmlReader);
                    localName = "quarter";
                    namedValue = new AnimationChildNode(localName, quarter);
                    flag = false;
                    break;
                case 8:
                    NumberStyleRef hours = new NumberStyleRef(xmlReader);
                    localName = "hours";
                    namedValue = new AnimationChildNode(localName, hours);
                    flag = false;
                    break;
                case 9:
                    StringValue amPm = new StringValue(xmlReader);
                    localName = "am-pm";
                    namedValue = new AnimationChildNode(localName, amPm);
                    flag = false;
                    break;
                case 10:
                    NumberStyleReference minutes = new NumberStyleReference(xmlReader);
                    localName = "minutes";
                    namedValue = new AnimationChildNode(localName, minutes);
                    flag = false;
                    break;
                case 11:
                    DecimalStyleElement seconds = new DecimalStyleElement(xmlReader);
                    localName = "seconds";
                    namedValue = new AnimationChildNode(localName, seconds);
                    flag = false;
                    break;
                case 12:
                    // Steps onto the node after the start tag and takes its value as the text
                    // content.
                    xmlReader.read();
                    String textVal = xmlReader.getValue();
                    localName = "text";
                    namedValue = new AnimationChildNode(localName, textVal);
                    flag = false;
                    break;
                case 13:
                    ConditionalStyleElementParser map = new ConditionalStyleElementParser(xmlReader);
                    mapElements.addItem(map);
                    flag = false;
                    continue;
                default:
                    // Unknown children are skipped whole and are not kept for writing.
                    xmlReader.skip();
                    flag = true;
                    continue;
            }

            elements.addItem(namedValue);
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        // Namespace URI that the language, country, transliteration and automatic-order attributes
        // declare before they are written.
        String odfTextUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        String stylePrefix = "style";

        writer.writeStartElement(prefix, localName, null);
        // style:name is written every time. Each attribute below appears only when it is set or
        // differs from its resetFields default.
        writer.writeUriAttribute("style:name", styleName);

        if (language != null)
        {
            // Declares the odftext prefix for the text URI only when the writer reports no prefix
            // bound to it yet.
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null)
        {
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            writer.writeUriAttribute("number:country", country);
        }
        if (title != null)
        {
            // The title attribute declares the xs prefix for this URI if the writer has none for
            // it.
            String xsUri = "http://www.w3.org/2001/XMLSchema";
            if (writer.lookupPrefix(xsUri) == null)
            {
                String xsPrefix = "xs";
                writer.writeQualifiedAttribute("xmlns", xsPrefix, null, xsUri);
            }
            writer.writeUriAttribute("number:title", title);
        }
        // A value of -1 means absent and nothing is written. 1 is written as true, and any other
        // parsed value as false.
        if (volatileFlag != -1)
        {
            writer.writeUriAttribute("style:volatile", (volatileFlag == 1) ? "true" : "false");
        }

        // The default "1" is left out; the style, automatic-order and format-source checks below
        // follow the same rule.
        if (!"1".equals(transliterationFormat))
        {
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null)
        {
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null)
        {
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
        }
        if (transliterationStyle != shortStyleCode)
        {
            writer.writeUriAttribute("number:transliteration-style", ShortMediumLongConverter.format(transliterationStyle));
        }
        if (automaticOrder)
        {
            if (writer.lookupPrefix(odfTextUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, odfTextUri);
            }
            // This line is reached only when automaticOrder is true, so the written value is
            // always "true".
            writer.writeUriAttribute("number:automatic-order", automaticOrder ? "true" : "false");
        }
        if (formatSource != fixedStyleCode)
        {
            writer.writeUriAttribute("number:format-source", FixedLanguageConverter.format(formatSource));
        }

        // Output order is attributes, then text-properties, then the parts in elements, then the
        // maps.
        if (textProperties != null)
        {
            textProperties.writeContent(stylePrefix, writer, "text-properties");
        }

        // Each part is written with the number prefix under its stored name. For example, a node
        // named "month" becomes number:month through its TextualNumberStyle.
        List.Enumerator<AnimationChildNode> enumerator = elements.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode namedValue = enumerator.next();
                // A stored name outside 1 to 12 matches no case and is not written.
                switch (lookupKeys.indexOf(namedValue.getName()))
                {
                    case 1:
                        ((DayElement) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 2:
                        ((TextualNumberStyle) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 3:
                        ((OdfNumberStyleRef) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 4:
                        ((DateStyle) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 5:
                        ((DayOfWeekElement) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 6:
                        ((CalendarStyleElement2) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 7:
                        ((CalendarStyleElement) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 8:
                        ((NumberStyleRef) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 9:
                        ((StringValue) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 10:
                        ((NumberStyleReference) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 11:
                        ((DecimalStyleElement) namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 12:
                        // Text pieces hold a plain String, so they go through writeTextNode
                        // instead of an element's own writeContent.
                        writeTextNode("number", writer, "text", (String) namedValue.getValue(), false);
                        break;
                }
            }
        }
        finally
        {
            // Disposes the enumerator when it implements IDisposable, even if writing threw.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        List.Enumerator<ConditionalStyleElementParser> enumerator2 = mapElements.iterator();
        try
        {
            while (enumerator2.hasNext())
            {
                ConditionalStyleElementParser mapElement = enumerator2.next();
                // Each conditional entry is written as style:map.
                mapElement.writeContent("style", writer, "map");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator2, IDisposable.class))
            {
                enumerator2.dispose();
            }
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
        textPropertiesFactory = new TextProperties.TextPropertiesFactory()
        {
            @Override
            public TextProperties create()
            {
                return addTextProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddTextPropertiesInternal()";
            }
        };
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
        dateTimeFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String str)
            {
                return addDateTimeElement(str);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddDateTimeAndTextInternal(System.String)";
            }
        };
        mapFactory = new ConditionalStyleElementParser.ConditionalStyleAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddMapInternal()";
            }
        };
        mapAppender = new ConditionalStyleElementParser.ConditionalStyleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }
}
