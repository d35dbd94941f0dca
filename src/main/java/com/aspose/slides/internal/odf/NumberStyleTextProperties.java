/*
 * Holds a number style that combines attributes, optional text properties, an ordered run of
 * number and text children, and map children. parseContent reads the attributes through
 * readAttributes, then sends each child element by local name to TextProperties, NumberElement, a
 * text node or ConditionalStyleElementParser, skipping anything else. writeContent writes the
 * attributes that are set, then the text properties, the number and text children in stored order,
 * and the maps last. resetFields must create the two lists before parsing or addNumberAndText
 * appends to them. initDelegates builds the factory objects that addNumberAndText and
 * addTextProperties sit behind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberStyleTextProperties extends ElementBase
{
	/**
	 * Parsed with the same converter as the attribute, so a value equal to it is omitted on write.
	 */
	public static final int defaultTransliterationStyle = TransliterationStyleConverter.parse("short");

	/**
	 * One shared index: entries 0 to 3 are child element names (parseContent), 4 to 12 are
	 * attribute names (readAttributes). Entries 1 and 2 also name the stored children in
	 * addNumberAndText and writeContent. Reordering it breaks all four switches.
	 */
	private static final NameIndex attributeNames = new NameIndex("text-properties", "number", "text", "map",
		"style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format",
		"number:transliteration-language", "number:transliteration-country", "number:transliteration-style");

    private String styleName;
    private String country;
    private String language;
    private String title;
    /**
     * Three states: -1 means not read, 1 means true, and any other value is written as false.
     */
    private byte volatileStyle;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    /**
     * Number and text children kept in document order as name/value pairs. The value is a
     * NumberElement for "number" and a String for "text".
     */
    private List<AnimationChildNode> numberAndTextElements;
    private List<ConditionalStyleElementParser> maps;
    private TextProperties textProperties;

    public NumberStyleTextProperties()
    {
        this.init();
    }

    public NumberStyleTextProperties(XmlReader reader)
    {
        this.parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Each delegate reports its identifier string through getDelegateId. Only
     * addNumberAndTextDelegate and addTextPropertiesDelegate forward to methods of this class; the
     * setter, map adder and map appender carry only their identifier.
     */
    @Override
    protected void initDelegates()
    {
		this.addNumberAndTextDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return AddNumberAndTextInternalId;
			}

			@Override
			public AnimationChildNode create(String name)
			{
				return addNumberAndText(name);
			}
		};
		this.addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return AddTextPropertiesInternalId;
			}

			@Override
			public TextProperties create()
			{
				return addTextProperties();
			}
		};
		this.setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return SetTextPropertiesInternalId;
			}
		};

		this.addMapDelegate = new ConditionalStyleElementParser.ConditionalStyleAdder()
		{
			@Override
			public String getDelegateId()
			{
				return AddMapInternalId;
			}
		};
		this.appendMapDelegate = new ConditionalStyleElementParser.ConditionalStyleSetter()
		{
			@Override
			public String getDelegateId()
			{
				return AppendMapInternalId;
			}
		};
	}

	/**
	 * Looks the name up in the shared index. "number" gets a fresh NumberElement and "text" gets
	 * an empty string, and any other name throws before anything is stored. On success the node is
	 * appended, so it is written in the order of creation.
	 */
	private AnimationChildNode addNumberAndText(String elementName)
	{
		AnimationChildNode result;
		switch (attributeNames.indexOf(elementName))
		{
		case 1: //number
			NumberElement newNumberElement = new NumberElement();
			result = new AnimationChildNode("number", newNumberElement);
			break;
		case 2: //text
			result = new AnimationChildNode("text", StringUtil.EMPTY);
			break;
		default:
			throw new Exception(StringUtil.concat("Wrong element: ", elementName));
		}

		numberAndTextElements.addItem(result);
		return result;
	}

	private static final String AddNumberAndTextInternalId =
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddNumberAndTextInternal(System.String)";
	private AnimationChildNode.NamedValueFactory addNumberAndTextDelegate;

	private TextProperties addTextProperties()
	{
		// Allows a single text-properties child through this path; a second call throws and keeps
		// the first.
		if (this.textProperties != null)
			throw new Exception("Only one <text_properties> element can be added.");

		this.textProperties = new TextProperties();

		return this.textProperties;
	}

	private static final String AddTextPropertiesInternalId =
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddTextPropertiesInternal()";
	private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;
	private static final String SetTextPropertiesInternalId =
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
	private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;

	private ConditionalStyleElementParser.ConditionalStyleAdder addMapDelegate;
	private static final String AddMapInternalId =
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddMapInternal()";
	private ConditionalStyleElementParser.ConditionalStyleSetter appendMapDelegate;
	private static final String AppendMapInternalId =
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";

    /**
     * Skips namespace declarations and matches each attribute by local name, then by the name from
     * resolveName(reader), against indexes 4 to 12. Element entries 0 to 3 have no case here, so
     * an attribute with one of those names is ignored. The transliteration style goes through
     * TransliterationStyleConverter, and volatile goes through parseBoolean.
     */
    private void readAttributes(XmlReader reader)
    {
		boolean result;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            result = false;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
				case 4: //style:name
					this.styleName = reader.readValue();
					result = true;
					break;
				case 5: //number:language
					this.language = reader.readValue();
					result = true;
					break;
				case 6: //number:country
					this.country = reader.readValue();
					result = true;
					break;
				case 7: //number:title
					this.title = reader.readValue();
					result = true;
					break;
				case 8: //style:volatile
					// The byte from parseBoolean is stored as returned; writeContent maps 1 to
					// "true", -1 to nothing and anything else to "false".
					this.volatileStyle = parseBoolean(reader.readValue());
					result = true;
					break;
				case 9: //number:transliteration-format
					this.transliterationFormat = (reader.readValue());
					result = true;
					break;
				case 10: //number:transliteration-language
					this.transliterationLanguage = (reader.readValue());
					result = true; 
					break;
				case 11: //number:transliteration-country
					this.transliterationCountry = (reader.readValue());
					result = true;
					break;
				case 12: //number:transliteration-style
					this.transliterationStyle = (TransliterationStyleConverter.parse(reader.readValue()));
					result = true;
					break;

            }

			// not matched by local name: retry with the resolved qualified name
			if (!result)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 4: //style:name
					this.styleName = reader.readValue();
					result = true;
					break;
				case 5: //number:language
					this.language = reader.readValue();
					result = true;
					break;
				case 6: //number:country
					this.country = reader.readValue();
					result = true;
					break;
				case 7: //number:title
					this.title = reader.readValue();
					result = true;
					break;
				case 8: //style:volatile
					this.volatileStyle = parseBoolean(reader.readValue());
					result = true;
					break;
				case 9: //number:transliteration-format
					this.transliterationFormat = (reader.readValue());
					result = true;
					break;
				case 10: //number:transliteration-language
					this.transliterationLanguage = (reader.readValue());
					result = true;
					break;
				case 11: //number:transliteration-country
					this.transliterationCountry = (reader.readValue());
					result = true;
					break;
				case 12: //number:transliteration-style
					this.transliterationStyle = (TransliterationStyleConverter.parse(reader.readValue()));
					result = true;
					break;

				}
			}
        }

        // Returns to the element node so parseContent's isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // -1 keeps style:volatile off the output unless it was read. "1" is the transliteration
        // format that writeContent treats as the default and leaves out.
        this.volatileStyle = (byte) -1;
        this.transliterationFormat = "1";
        this.transliterationStyle = defaultTransliterationStyle;
        // New lists are needed before parsing or addNumberAndText adds items. Other string fields
        // keep their current values here.
        this.numberAndTextElements = new List<AnimationChildNode>();
        this.maps = new List<ConditionalStyleElementParser>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Qualified name of the start tag, compared against end tags to stop the loop.
        String localName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean needToRead = false;
        while ((needToRead && !reader.isAtNodeEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                needToRead = false;
                continue;
            }

            // Child elements are matched by local name only, with no resolveName retry as
            // attributes get. Their cases are the element entries 0 to 3 of the shared index.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0: //text-properties
                // Assigned directly, so a second text-properties child replaces the first instead
                // of throwing as addTextProperties does.
                this.textProperties = new TextProperties(reader);
                needToRead = false;
                break;
            case 1: //number
                NumberElement newNumElement = new NumberElement(reader);
                this.numberAndTextElements.addItem(new AnimationChildNode("number", newNumElement));
                needToRead = false;
                break;
            case 2: //text
                // Steps from the text start tag to its first inner node and stores that node's
                // value. The loop then calls read() from there, and the text end tag is passed
                // over as a non-element node.
                reader.read();
                String textValue = reader.readValue();
                this.numberAndTextElements.addItem(new AnimationChildNode("text", textValue));
                needToRead = false;
                break;
            case 3: //map
                ConditionalStyleElementParser newMap = new ConditionalStyleElementParser(reader);
                this.maps.addItem(newMap);
                needToRead = false;
                break;
            default:
                // Unknown children are skipped whole. The flag then lets the loop handle the node
                // the skip landed on.
                reader.skipCurrentNode();
                needToRead = true;
            }
        }
    }

    @Override
    public void writeContent(String writerPrefix, OoxmlRelationshipWriter ooxmlWriter, String localName)
    {
        ooxmlWriter.writeStartElement(writerPrefix, localName, null);
        // Written whether or not a style name was read.
        ooxmlWriter.writeUriAttribute("style:name", this.styleName);

        if (this.language != null)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:language", this.language);
        }

        if (this.country != null)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:country", this.country);
        }

        if (this.title != null)
        {
            // Before the title attribute, the XML Schema namespace is declared under the xs prefix
            // if no prefix is bound to it.
            if (ooxmlWriter.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            ooxmlWriter.writeUriAttribute("number:title", this.title);
        }

        // Example: a parsed "true" gives 1 and writes "true"; a value never read stays -1 and
        // writes nothing.
        if (this.volatileStyle != -1)
            ooxmlWriter.writeUriAttribute("style:volatile", this.volatileStyle == 1 ? "true" : "false");

        // Written only when the format differs from "1", so an input of "1" comes back absent.
        if (!("1".equals(this.transliterationFormat)))
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:transliteration-format", this.transliterationFormat);
        }

        if (this.transliterationLanguage != null)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:transliteration-language", this.transliterationLanguage);
        }

        if (this.transliterationCountry != null)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:transliteration-country", this.transliterationCountry);
        }

        if (this.transliterationStyle != defaultTransliterationStyle)
            ooxmlWriter.writeUriAttribute("number:transliteration-style", TransliterationStyleConverter.format(this.transliterationStyle));

        // Text properties come before the number and text children, and maps come last, whatever
        // order they had in the input.
        if (this.textProperties != null)
            this.textProperties.writeContent("style", ooxmlWriter, "text-properties");

        List.Enumerator<AnimationChildNode> enumerator = numberAndTextElements.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode item = enumerator.next();
                // Only names at index 1 or 2 write output. Items created by addNumberAndText or
                // parseContent always carry one of these two names.
                switch (attributeNames.indexOf(item.getName()))
                {
                    case 1: //number
                        NumberElement numberEl = (NumberElement) item.getValue();
                        numberEl.writeContent("number", ooxmlWriter, item.getName());
                        break;

                    case 2: //text
                        String textValue = (String) item.getValue();
                        writeTextNode("number", ooxmlWriter, "text", textValue, false);
                        break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed in finally, even if writing a child throws.
            if (TypeHelper.is(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        List.Enumerator<ConditionalStyleElementParser> mapEnumerator = maps.iterator();
        try
        {
            while (mapEnumerator.hasNext())
                mapEnumerator.next().writeContent("style", ooxmlWriter, "map");
        }
        finally
        {
            if (TypeHelper.is(mapEnumerator, IDisposable.class))
                mapEnumerator.dispose();
        }

        ooxmlWriter.writeEndElement();
    }
}
