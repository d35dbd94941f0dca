/*
 * Holds a text style element: it is read from an XmlReader and written back through an
 * OoxmlRelationshipWriter. parseContent first loads the attributes into fields through
 * readAttributes, then walks the child elements. It keeps at most one current text-properties
 * child, an ordered list of text-content and text items, and a list of map children, and it skips
 * any other child. writeContent writes the start element, then only the optional attributes that
 * differ from the defaults assigned in resetFields, then the children in a fixed order:
 * properties, items, maps. A single ELEMENT_NAMES table serves element names, attribute names and
 * item names, so its indexes tie every switch together, and the delegate fields wrap the private
 * add methods under fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.StringSwitchMap;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextStyleElementData extends ElementBase
{
	/**
	 * Default code for transliterationStyle; writeContent leaves number:transliteration-style out
	 * while the field still equals it.
	 */
	public static final int SHORT_STYLE = ShortMediumLongConverter.parse("short");
	
	/**
	 * Indexes 0–3 are child element local names and 4–12 are attribute qualified names, e.g. "map"
	 * is 3 and "style:name" is 4; every case label in this class is one of these positions, so
	 * inserting or reordering an entry shifts all of them.
	 */
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("text-properties", "text-content", "text", "map",
	                                                                             "style:name", "number:language", "number:country",
	                                                                             "number:title", "style:volatile",
	                                                                             "number:transliteration-format",
	                                                                             "number:transliteration-language",
	                                                                             "number:transliteration-country",
	                                                                             "number:transliteration-style");

	public TextStyleElementData()
	{
		init();
	}

	/**
	 * Fills the instance from the element the reader stands on, through the base class
	 * parseElement.
	 */
	public TextStyleElementData(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	/**
	 * Only "text-content" (wrapping a new PlainTextElement) and "text" (wrapping an empty string)
	 * are accepted; any other name, such as "map" at index 3, throws "Wrong element: " plus the
	 * name. The appended item is the one returned, and textItems keeps call order, which is the
	 * order writeContent emits.
	 */
	private AnimationChildNode addTextAndContent(String qname)
	{
		AnimationChildNode item;
		
		switch (ELEMENT_NAMES.indexOf(qname))
		{
			case 1:
				item = new AnimationChildNode("text-content", new PlainTextElement());
				break;
				
			case 2:
				item = new AnimationChildNode("text", StringUtil.Empty);
				break;
				
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", qname));
		}
		
		textItems.addItem(item);
		
		return item;
	}

	/**
	 * A second call throws, but only on this add path; parseContent assigns the field directly, so
	 * a later text-properties element there replaces the earlier one.
	 */
	private TextProperties addTextProperties()
	{
		if (textPropertiesElement != null)
			throw new Exception("Only one <text_properties> element can be added.");

		return textPropertiesElement = new TextProperties();
	}

	/**
	 * Each attribute is matched first by its written name, e.g. "number:language" at index 5, and
	 * failing that by the name resolveName returns; attributes matching neither are ignored, and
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
					// parseBoolean yields a byte; writeContent treats 1 as true and any other
					// value except -1 as false.
					styleVolatile = parseBoolean(reader.getValue());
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
					// Kept as the converter's integer code and compared against SHORT_STYLE on
					// write.
					transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
					break;
					
				default:
					is = false;
					break;
			}
			
			if (!is)
			{
				switch (ELEMENT_NAMES.indexOf(resolveName(reader)))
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
						styleVolatile = parseBoolean(reader.getValue());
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
		}
		
		// Moves the reader from the last attribute back onto the element, so parseContent's
		// isEmptyElement tests the element node.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 marks volatile as absent, so style:volatile is written only if an attribute set it.
		styleVolatile = -1;
		// "1" is the default format; number:transliteration-format is written only when the value
		// differs from it.
		transliterationFormat = "1";
		transliterationStyle = SHORT_STYLE;
		textItems = new List<AnimationChildNode>();
		maps = new List<ConditionalStyleElementParser>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		// The local name is taken before readAttributes moves onto the attributes; the loop below
		// ends at the first end tag carrying this name.
		String name = xmlReader.getLocalName();

		readAttributes(xmlReader);
		
		// A self-closing element has no children and no end tag, so reading on would run past it.
		if (xmlReader.isEmptyElement())
			return;
		
		// After a skip the reader already stands on the next node, so it is not read again
		for (boolean is = false; (is && !xmlReader.isEof()) || xmlReader.read(); )
		{
			is = false;
			
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), name))
				break;
			
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// Direct assignment: a repeated text-properties element replaces the previous
					// one instead of throwing as addTextProperties would.
					textPropertiesElement = new TextProperties(xmlReader);
					break;
					
				case 1:
					{
						PlainTextElement textContent = new PlainTextElement(xmlReader);
						textItems.addItem(new AnimationChildNode("text-content", textContent));
					}
					
					break;
				
				case 2:
					{
						// Steps to the node after the start tag and stores its value, e.g.
						// <number:text>:</number:text> stores ":".
						xmlReader.read();
						String s = xmlReader.getValue();
						textItems.addItem(new AnimationChildNode("text", s));
					}
					
					break;
					
				case 3:
					{
						// Map children are kept in document order and are all written after the
						// text items.
						ConditionalStyleElementParser styleElementParser = new ConditionalStyleElementParser(xmlReader);
						maps.addItem(styleElementParser);
					}
					
					break;
					
				default:
					xmlReader.skip();
					is = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Written on every call, unlike the optional attributes that follow.
		writer.writeAttribute("style:name", styleName);

		if (language != null)
		{
			// Before each number attribute, the text namespace is declared as odftext when
			// lookupPrefix finds no prefix bound to it; once it is declared, later checks find it
			// and add no duplicate.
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
			// number:title instead needs the XML Schema namespace, declared as xs when no prefix
			// is in scope.
			if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

			writer.writeAttribute("number:title", title);
		}

		// Tri-state: -1 omits the attribute, 1 writes "true", and any other value writes "false".
		byte volatileValue = styleVolatile;
		
		if (volatileValue != -1)
			writer.writeAttribute("style:volatile", volatileValue == 1 ? "true" : "false");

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

		int styleValue = transliterationStyle;
		
		if (styleValue != TextStyleElementData.SHORT_STYLE)
			writer.writeAttribute("number:transliteration-style", ShortMediumLongConverter.format(styleValue));

		// Children come out grouped: text-properties, then text items in insertion order, then
		// maps.
		TextProperties properties = textPropertiesElement;
		
		if (properties != null)
			properties.writeContent("style", writer, "text-properties");

		List.Enumerator<AnimationChildNode> she = textItems.iterator();

		try
		{
			while (she.hasNext())
			{
				AnimationChildNode item = she.next();

				// Items are dispatched by name through ELEMENT_NAMES; a name other than
				// "text-content" or "text" matches no case and writes nothing.
				switch (ELEMENT_NAMES.indexOf(item.getName()))
				{
					case 1:
						((PlainTextElement)item.getValue()).writeContent("number", writer, item.getName());
						break;
						
					case 2:
						writeTextNode("number", writer, "text", (String)item.getValue(), false);
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally, so the enumerator is released even when a nested write
			// throws.
			if (TypeUtil.isInstanceOf(she, IDisposable.class))
				she.dispose();
		}

		List.Enumerator<ConditionalStyleElementParser> she2 = maps.iterator();

		try
		{
			while (she2.hasNext())
			{
				ConditionalStyleElementParser map = she2.next();

				map.writeContent("style", writer, "map");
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
	 * Wraps addTextProperties behind the factory interface; every delegate field reports a fixed
	 * identifier string through getDelegateId.
	 */
	private TextProperties.TextPropertiesFactory textPropertiesAdder;

	/**
	 * This delegate and the two map delegates only supply getDelegateId and call no method of this
	 * class.
	 */
	private TextProperties.TextPropertiesSetter textProperties;

	/**
	 * Routes named creation to addTextAndContent, so an unsupported name throws there.
	 */
	private AnimationChildNode.NamedValueFactory textAdder;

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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextPropertiesInternal()";
			}
		};
		
		textProperties = new TextProperties.TextPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
		
		textAdder = new AnimationChildNode.NamedValueFactory() 
		{
			@Override
			public AnimationChildNode create(String qname)
			{
				return addTextAndContent(qname);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextContentAndTextInternal(System.String)";
			}
		};
		
		mapAdder = new ConditionalStyleElementParser.ConditionalStyleAdder() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddMapInternal()";
			}
		};
		
		mapAppender = new ConditionalStyleElementParser.ConditionalStyleSetter() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};		
	}
	
	private TextProperties textPropertiesElement;

	private List<AnimationChildNode> textItems;

	private List<ConditionalStyleElementParser> maps;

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

	/**
	 * Integer code from ShortMediumLongConverter, reset to SHORT_STYLE.
	 */
	private int transliterationStyle;
}
