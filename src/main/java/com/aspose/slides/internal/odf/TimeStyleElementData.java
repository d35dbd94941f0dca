/*
 * Holds a time style element: it is read from an XmlReader and written back through an
 * OoxmlRelationshipWriter. parseContent first loads the attributes into fields through
 * readAttributes, then collects the children. It keeps at most one current text-properties
 * element, one ordered list of hours, am-pm, minutes, seconds and text items, and a list of map
 * elements, and it skips any other child. writeContent writes the start element, then the
 * attributes that differ from the defaults assigned in resetFields, then the children as
 * properties, items and maps in that order. A single ELEMENT_NAMES table indexes element names,
 * attribute names and item names, so every switch depends on its order, and the delegate fields
 * expose the private add methods under fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.StringSwitchMap;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeStyleElementData extends ElementBase
{
	/**
	 * Default codes; writeContent omits number:transliteration-style and number:format-source
	 * while the fields equal these.
	 */
	public static final int SHORT_STYLE = ShortMediumLongConverter.parse("short");
	public static final int FIXED_STYLE = FixedLanguageConverter.parse("fixed");
	
	/**
	 * Indexes 0–6 are child element local names and 7–17 are attribute qualified names, e.g.
	 * "seconds" is 4 and "number:format-source" is 17; the case labels in every switch below are
	 * these positions, so editing the list means renumbering them all.
	 */
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("text-properties", "hours", "am-pm", "minutes",
	                                                                             "seconds", "text", "map",
	                                                                             "number:truncate-on-overflow",
	                                                                             "style:name", "number:language",
	                                                                             "number:country", "number:title",
	                                                                             "style:volatile",
	                                                                             "number:transliteration-format",
	                                                                             "number:transliteration-language",
	                                                                             "number:transliteration-country",
	                                                                             "number:transliteration-style",
	                                                                             "number:format-source");

	public TimeStyleElementData()
	{
		init();
	}

	/**
	 * Fills the instance from the element the reader stands on, through the base class
	 * parseElement.
	 */
	public TimeStyleElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Only the five item names are accepted, each getting a fresh empty value of its kind (an
	 * empty string for "text"); e.g. "hours" builds a NumberStyleRef, while "map" (index 6) or
	 * "text-properties" (index 0) throws "Wrong element: " with the name. Every kind goes into the
	 * single hoursItems list, so list order is output order.
	 */
	private AnimationChildNode addTimeAndText(String qname)
	{
		AnimationChildNode item;
		
		switch (ELEMENT_NAMES.indexOf(qname))
		{
			case 1:
				item = new AnimationChildNode("hours", new NumberStyleRef());
				break;
				
			case 2:
				item = new AnimationChildNode("am-pm", new StringValue());
				break;
				
			case 3:
				item = new AnimationChildNode("minutes", new NumberStyleReference());
				break;
				
			case 4:
				item = new AnimationChildNode("seconds", new DecimalStyleElement());
				break;
				
			case 5:
				item = new AnimationChildNode("text", StringUtil.Empty);
				break;
				
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", qname));
		}
		
		hoursItems.addItem(item);
		
		return item;
	}

	/**
	 * A second call throws; parseContent bypasses this check, so there a later text-properties
	 * element overwrites the first.
	 */
	private TextProperties addTextProperties()
	{
		if (textProperties != null)
			throw new Exception("Only one <text_properties> element can be added.");

		return textProperties = new TextProperties();
	}

	/**
	 * Each attribute is matched first by its written name, e.g. "style:name" at index 8, and
	 * failing that by the name resolveName returns; unmatched attributes are dropped, and
	 * "xmlns"-prefixed declarations never reach the table.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean is = true;
			
			switch (ELEMENT_NAMES.indexOf(reader.getName()))
			{
				case 7:
					// Converted by NameValidator.toBoolean; the field is reset to true, and only
					// false is ever written back.
					truncateOnOverflow = NameValidator.toBoolean(reader.getValue());
					break;
					
				case 8:
					styleName = reader.getValue();
					break;
					
				case 9:
					language = reader.getValue();
					break;
					
				case 10:
					country = reader.getValue();
					break;
					
				case 11:
					title = reader.getValue();
					break;
					
				case 12:
					// Byte from parseBoolean; on write, 1 becomes "true" and any other value
					// except -1 becomes "false".
					styleVolatile = parseBoolean(reader.getValue());
					break;
					
				case 13:
					transliterationFormat = reader.getValue();
					break;
					
				case 14:
					transliterationLanguage = reader.getValue();
					break;
					
				case 15:
					transliterationCountry = reader.getValue();
					break;
					
				case 16:
					transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
					break;
					
				case 17:
					// Holds FixedLanguageConverter's integer code, compared with FIXED_STYLE on
					// write.
					formatSource = FixedLanguageConverter.parse(reader.getValue());
					break;
					
				default:
					is = false;
					break;
			}
			
			if (!is)
			{
				switch (ELEMENT_NAMES.indexOf(resolveName(reader)))
				{
					case 7:
						truncateOnOverflow = NameValidator.toBoolean(reader.getValue());
						break;
						
					case 8:
						styleName = reader.getValue();
						break;
						
					case 9:
						language = reader.getValue();
						break;
						
					case 10:
						country = reader.getValue();
						break;
						
					case 11:
						title = reader.getValue();
						break;
						
					case 12:
						styleVolatile = parseBoolean(reader.getValue());
						break;
						
					case 13:
						transliterationFormat = reader.getValue();
						break;
						
					case 14:
						transliterationLanguage = reader.getValue();
						break;
						
					case 15:
						transliterationCountry = reader.getValue();
						break;
						
					case 16:
						transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
						break;
						
					case 17:
						formatSource = FixedLanguageConverter.parse(reader.getValue());
						break;
				}
			}
		}
		
		// Puts the reader back on the element after the attribute walk, so parseContent's
		// isEmptyElement tests the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Each of these values suppresses its attribute in writeContent: truncation true, volatile
		// -1, format "1", SHORT_STYLE and FIXED_STYLE.
		truncateOnOverflow = true;
		styleVolatile = -1;
		transliterationFormat = "1";
		transliterationStyle = SHORT_STYLE;
		formatSource = FIXED_STYLE;
		hoursItems = new List<AnimationChildNode>();
		maps = new List<ConditionalStyleElementParser>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The name is taken before readAttributes moves onto the attributes; the loop stops at the
		// first end tag with this local name.
		String name = reader.getLocalName();

		readAttributes(reader);
		
		// Self-closing element: it has no children and no end tag to wait for.
		if (reader.isEmptyElement())
			return;
		
		// After a skip the reader already stands on the next node, so it is not read again
		for (boolean is = false; (is && !reader.isEof()) || reader.read(); )
		{
			is = false;
			
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
				break;
			
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					// Direct assignment: a repeated text-properties element replaces the previous
					// one.
					textProperties = new TextProperties(reader);
					break;
					
				case 1:
					// Each recognised kind is parsed by its own class from the reader and appended
					// to hoursItems under its element name, keeping document order across hours,
					// am-pm, minutes, seconds and text.
					NumberStyleRef numberStyleRef = new NumberStyleRef(reader);
					hoursItems.addItem(new AnimationChildNode("hours", numberStyleRef));
					break;
					
				case 2:
					StringValue stringValue = new StringValue(reader);
					hoursItems.addItem(new AnimationChildNode("am-pm", stringValue));
					break;
					
				case 3:
					NumberStyleReference numberStyleReference = new NumberStyleReference(reader);
					hoursItems.addItem(new AnimationChildNode("minutes", numberStyleReference));
					break;
					
				case 4:
					DecimalStyleElement decimalStyleElement = new DecimalStyleElement(reader);
					hoursItems.addItem(new AnimationChildNode("seconds", decimalStyleElement));
					break;
					
				case 5:
					{
						// Steps to the node after the start tag and stores its value, e.g.
						// <number:text>:</number:text> stores ":".
						reader.read();
						String s = reader.getValue();
						hoursItems.addItem(new AnimationChildNode("text", s));
					}
					
					break;
					
				case 6:
					{
						ConditionalStyleElementParser styleElementParser = new ConditionalStyleElementParser(reader);
						maps.addItem(styleElementParser);
					}
					
					break;
					
				default:
					reader.skip();
					is = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Entered only when the flag is false, so the ternary below always yields "false" here;
		// the text namespace is first declared as odftext if no prefix is bound to it.
		if (truncateOnOverflow != true)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:truncate-on-overflow", truncateOnOverflow ? "true" : "false");
		}

		// Written on every call, unlike the optional attributes around it.
		writer.writeAttribute("style:name", styleName);

		if (language != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:language", language);
		}

		if (country != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:country", country);
		}

		if (title != null)
		{
			// number:title is preceded by an xs declaration of the XML Schema namespace when none
			// is in scope, not by the text namespace.
			if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

			writer.writeAttribute("number:title", title);
		}

		// -1 omits the attribute, 1 writes "true", and any other value writes "false".
		byte attrVal = styleVolatile;
		
		if (attrVal != -1)
			writer.writeAttribute("style:volatile", attrVal != 1 ? "false" : "true");

		if (!("1".equals(transliterationFormat)))
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:transliteration-format", transliterationFormat);
		}

		if (transliterationLanguage != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:transliteration-language", transliterationLanguage);
		}

		if (transliterationCountry != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

			writer.writeAttribute("number:transliteration-country", transliterationCountry);
		}

		int wordCase = transliterationStyle;
		
		if (wordCase != TimeStyleElementData.SHORT_STYLE)
			writer.writeAttribute("number:transliteration-style", ShortMediumLongConverter.format(wordCase));

		// Written only when the code differs from FIXED_STYLE, turned back into text by
		// FixedLanguageConverter.format.
		int wordCase2 = formatSource;
		
		if (wordCase2 != FIXED_STYLE)
			writer.writeAttribute("number:format-source", FixedLanguageConverter.format(wordCase2));

		// Children come out grouped, so map elements that sat between items in the input are
		// written after all items.
		TextProperties properties = textProperties;
		
		if (properties != null)
			properties.writeContent("style", writer, "text-properties");

		List.Enumerator<AnimationChildNode> she = hoursItems.iterator();

		try
		{
			while (she.hasNext())
			{
				AnimationChildNode itemCopy = she.next();

				// Indexes 1–4 hand off to the stored object's writeContent under the "number"
				// prefix, index 5 writes a text node, and any other name writes nothing.
				switch (ELEMENT_NAMES.indexOf(itemCopy.getName()))
				{
					case 1:
						((NumberStyleRef)itemCopy.getValue()).writeContent("number", writer, itemCopy.getName());
						break;
						
					case 2:
						((StringValue)itemCopy.getValue()).writeContent("number", writer, itemCopy.getName());
						break;
						
					case 3:
						((NumberStyleReference)itemCopy.getValue()).writeContent("number", writer, itemCopy.getName());
						break;
						
					case 4:
						((DecimalStyleElement)itemCopy.getValue()).writeContent("number", writer, itemCopy.getName());
						break;
						
					case 5:
						writeTextNode("number", writer, "text", (String)itemCopy.getValue(), false);
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally, so the enumerator is released even if a nested write
			// throws.
			if (TypeUtil.isInstanceOf(she, IDisposable.class))
				she.dispose();
		}

		List.Enumerator<ConditionalStyleElementParser> she2 = maps.iterator();

		try
		{
			while (she2.hasNext())
			{
				ConditionalStyleElementParser cs = she2.next();

				cs.writeContent("style", writer, "map");
			}
		}
		finally
		{
			if (TypeUtil.isInstanceOf(she2, IDisposable.class))
				she2.dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Wraps addTextProperties; every delegate field reports a fixed identifier through
	 * getDelegateId.
	 */
	private TextProperties.TextPropertiesFactory textPropertiesAdder;

	/**
	 * This setter and both map delegates only supply an identifier and call nothing in this class.
	 */
	private TextProperties.TextPropertiesSetter textPropertiesSetter;

	/**
	 * Routes named creation to addTimeAndText, so an unsupported name throws there.
	 */
	private AnimationChildNode.NamedValueFactory timeAdder;

	private ConditionalStyleElementParser.ConditionalStyleAdder mapAdder;

	private ConditionalStyleElementParser.ConditionalStyleSetter mapAppender;
	
	@Override
	protected void initDelegates()
	{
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTextPropertiesInternal()";
			}
		};
		
		textPropertiesSetter = new TextProperties.TextPropertiesSetter() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
		
		timeAdder = new AnimationChildNode.NamedValueFactory() 
		{
			@Override
			public AnimationChildNode create(String qname)
			{
				return addTimeAndText(qname);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTimeAndTextInternal(System.String)";
			}
		};
		
		mapAdder = new ConditionalStyleElementParser.ConditionalStyleAdder() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddMapInternal()";
			}
		};
		
		mapAppender = new ConditionalStyleElementParser.ConditionalStyleSetter() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};		
	}
	
	private boolean truncateOnOverflow;

	private String styleName;

	private String language;

	private String country;

	private String title;

	/**
	 * Tri-state flag: -1 unset, 1 true, any other value false.
	 */
	private byte styleVolatile;

	private String transliterationFormat;

	private String transliterationLanguage;

	private String transliterationCountry;

	private int transliterationStyle;

	private int formatSource;

	private TextProperties textProperties;

	/**
	 * Holds all five item kinds, not only hours, in insertion order.
	 */
	private List<AnimationChildNode> hoursItems;

	private List<ConditionalStyleElementParser> maps;
}
