/*
 * Reads and writes a boolean number style element: attributes fill plain fields, while child
 * elements become a text-properties object, an ordered list of boolean and text items, and a list
 * of map conditions. parseContent reads attributes first and then walks the children up to the
 * matching end tag. writeContent emits the element back, leaving out attributes that still hold
 * their reset defaults and then writing the text properties, the items in stored order and the
 * maps. The callback objects built in initDelegates let outside code add boolean or text items and
 * text properties through the private add methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BooleanStyle extends ElementBase
{
	/**
	 * Code for "short"; resetFields starts the field at this value, and writeContent omits the
	 * transliteration-style attribute while the field still equals it.
	 */
	public static final int defaultTransliterationStyle = ShortMediumLongConverter.parse("short");

	private AnimationChildNode.NamedValueFactory booleanTextAdder;
	private TextProperties.TextPropertiesFactory textPropertiesAdder;
	private ConditionalStyleElementParser.ConditionalStyleAdder mapAdder;
	private TextProperties.TextPropertiesSetter textPropertiesSetter;
	private ConditionalStyleElementParser.ConditionalStyleSetter mapAppender;

	/**
	 * One table serves two purposes: indexes 0–3 are child element local names, matched in
	 * parseContent, and 4–12 are attribute qualified names, matched in readAttributes;
	 * addBooleanAndText and writeContent use 1 and 2 to tell boolean items from text items.
	 */
	private static final NameIndex attributeNames = new NameIndex("text-properties", "boolean", "text", "map", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style");
	private TextProperties textProperties;
	private String styleName;
	private String language;
	private String country;
	private String title;
	/**
	 * -1 marks the attribute as absent, so writeContent skips it; otherwise writeContent writes
	 * "true" for 1 and "false" for any other value.
	 */
	private byte volatileStyle;
	private List<ConditionalStyleElementParser> maps;

	/**
	 * Boolean and text children kept in document order, each named "boolean" or "text", holding a
	 * BooleanValue or a String accordingly.
	 */
	private List<AnimationChildNode> booleanTextItems;

	private String transliterationFormat;
	private String transliterationLanguage;
	private String transliterationCountry;
	private int transliterationStyle;


	public BooleanStyle()
	{
		init();
	}
	
	public BooleanStyle(XmlReader reader)
	{
		parseElement(reader);
	}

    /**
     * Looks the name up in attributeNames, so only "boolean" (index 1, empty BooleanValue) or
     * "text" (index 2, empty string) is accepted; any other name, including an attribute name such
     * as "style:name", throws. The new item is appended, so it is written after the existing ones.
     */
    private AnimationChildNode addBooleanAndText(String name)
    {
        AnimationChildNode newItem;
        switch (attributeNames.indexOf(name))
        {
            case 1:
                newItem = new AnimationChildNode("boolean", new BooleanValue());
                break;
            case 2:
                newItem = new AnimationChildNode("text", StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.combine("Wrong element: ", name));
        }
        booleanTextItems.addItem(newItem);
        return newItem;
    }

    /**
     * Allows one text-properties object per style and throws on a second call.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }
        else
        {
            textProperties = new TextProperties();
            return textProperties;
        }
    }

	/**
	 * Each attribute is first matched by its qualified name as read; only when that fails is the
	 * name from resolveName tried, and an attribute matching neither pass is ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute() == true)
		{
			String ns = reader.getPrefix();
			// Namespace declarations carry no style data.
			if ("xmlns".equals(ns))
				continue;

			boolean done = true;
			String name = reader.getName();
			switch (attributeNames.indexOf(name))
			{
				case 4:
					styleName = reader.getValue();
					break;
				case 5:
					language = reader.getValue();
					break;
				case 6:
					country = reader.getValue();
					break;
				case 7:
					title = reader.getValue();
					break;
				case 8:
					volatileStyle = parseBoolean(reader.getValue());
					break;
				case 9:
					transliterationFormat = reader.getValue();
					break;
				case 10:
					transliterationLanguage = reader.getValue();
					break;
				case 11:
					transliterationCountry = reader.getValue();
					break;
				case 12:
					transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
					break;
				default:
					done = false;
					break;
			}
			if (done)
				continue;

			// unknown qualified name: retry with the resolved name
			name = resolveName(reader);
			switch (attributeNames.indexOf(name))
			{
			case 4:
				styleName = reader.getValue();
				break;
			case 5:
				language = reader.getValue();
				break;
			case 6:
				country = reader.getValue();
				break;
			case 7:
				title = reader.getValue();
				break;
			case 8:
				volatileStyle = parseBoolean(reader.getValue());
				break;
			case 9:
				transliterationFormat = reader.getValue();
				break;
			case 10:
				transliterationLanguage = reader.getValue();
				break;
			case 11:
				transliterationCountry = reader.getValue();
				break;
			case 12:
				transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
				break;
			}
		}

		// Returns the reader from the attributes to the element node, which parseContent needs
		// before it checks isEmptyElement and reads the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These defaults are what writeContent compares against to decide which attributes to
		// omit, and the fresh lists ensure items from an earlier parse are not kept.
		this.volatileStyle = -1;
		this.transliterationFormat = "1";
		this.transliterationStyle = defaultTransliterationStyle;
		this.booleanTextItems = new List<AnimationChildNode>();
		this.maps = new List<ConditionalStyleElementParser>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken before readAttributes moves the reader; the loop stops at the end tag whose local
		// name equals this one.
		String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement() == true)
			return;

		// after skip() the reader already stands on the next node, so read() is not called again
		boolean contentStarted = false;
		while (((contentStarted == true && reader.isEof() == false) || reader.read() == true)
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), parentName)))
		{
			contentStarted = false;
			switch (reader.getNodeType())
			{
			// Only element nodes are handled; text or other nodes directly inside the style are
			// passed over.
			case 1:
				int index = attributeNames.indexOf(reader.getLocalName());
				switch (index)
				{
				case 0:
					// Unlike addTextProperties, this path does not check for an existing value, so
					// a later text-properties child replaces an earlier one.
					textProperties = new TextProperties(reader);
					break;
				case 1:
					booleanTextItems.addItem(new AnimationChildNode("boolean", new BooleanValue(reader)));
					break;
				case 2:
					// Moves onto the node inside <text> and stores its value as the text item.
					reader.read();
					booleanTextItems.addItem(new AnimationChildNode("text", reader.getValue()));
					break;
				case 3:
					ConditionalStyleElementParser map = new ConditionalStyleElementParser(reader);
					maps.addItem(map);
					break;
				default:
					reader.skip();
					contentStarted = true;
					break;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String volumeName, OoxmlRelationshipWriter writer, String elementName)
	{
		// Attributes must be written before any child element, so the text properties, items and
		// maps follow them in that order.
		writer.writeStartElement(volumeName, elementName, null);

		writer.writeUriAttribute("style:name", styleName);
		if (language != null)
		{
			// If no prefix is yet bound to the ODF text namespace, it is declared here as odftext
			// before the attribute is written; the other optional attributes below repeat this
			// check.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeUriAttribute("number:language", language);
		}
		if (country != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeUriAttribute("number:country", country);
		}
		if (title != null)
		{
			// title declares the XML Schema namespace under the prefix xs instead.
			if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

			writer.writeUriAttribute("number:title", title);
		}
		if (this.volatileStyle != -1)
			writer.writeUriAttribute("style:volatile", this.volatileStyle == 1 ? "true" : "false");

		// "1" is the reset default, so the attribute is written only for another format.
		if (!"1".equals(this.transliterationFormat))
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeUriAttribute("number:transliteration-format", this.transliterationFormat);
		}
		if (this.transliterationLanguage != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeUriAttribute("number:transliteration-language", this.transliterationLanguage);
		}
		if (this.transliterationCountry != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeUriAttribute("number:transliteration-country", this.transliterationCountry);
		}
		if (this.transliterationStyle != defaultTransliterationStyle)
		{
			String formattedStyle = ShortMediumLongConverter.format(this.transliterationStyle);
			writer.writeUriAttribute("number:transliteration-style", formattedStyle);
		}
		if (textProperties != null)
			textProperties.writeContent("style", writer, "text-properties");

		// Items are written in stored order, and the name picks the writer: index 1 as a boolean
		// element, index 2 as a text node.
		List.Enumerator<AnimationChildNode> item = this.booleanTextItems.iterator();
		try
		{
			while (item.hasNext())
			{
				AnimationChildNode value = item.next();
				switch (attributeNames.indexOf(value.getName()))
				{
				case 1:
					((BooleanValue) value.getValue()).writeContent("number", writer, value.getName());
					break;
				case 2:
					writeTextNode("number", writer, "text", (String) value.getValue(), false);
					break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed in finally only when it implements IDisposable, even if a
			// write throws.
			if (TypeUtil.isInstanceOf(item, IDisposable.class))
				item.dispose();
		}

		List.Enumerator<ConditionalStyleElementParser> i = this.maps.iterator();
		try
		{
			while (i.hasNext())
				i.next().writeContent("style", writer, "map");
		}
		finally
		{
			if (TypeUtil.isInstanceOf(i, IDisposable.class))
				i.dispose();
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
		// Only textPropertiesAdder and booleanTextAdder route to the private add methods; each
		// callback also returns a fixed identifier string from getDelegateId.
		textPropertiesAdder = new TextProperties.TextPropertiesFactory()
        {
            @Override
            public TextProperties create()
            {
                return addTextProperties();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddTextPropertiesInternal()";
            }
        };

        textPropertiesSetter = new TextProperties.TextPropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
		
        booleanTextAdder = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return addBooleanAndText(name);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddBooleanAndTextInternal(System.String)";
            }
        };

        mapAdder = new ConditionalStyleElementParser.ConditionalStyleAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddMapInternal()";
            }
        };

        mapAppender = new ConditionalStyleElementParser.ConditionalStyleSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
	}
}
