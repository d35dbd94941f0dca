/*
 * Reads and writes a currency number-style element. Its attributes go into fields, its text,
 * number and currency-symbol children become an ordered list of named parts, and its map children
 * go into a second list. writeContent rebuilds the element from that state in a fixed order:
 * attributes, text properties, parts, then maps. resetFields sets the defaults that writeContent
 * compares against, so an attribute still at its default is left out. One NAMES table serves both
 * element and attribute matching, so every switch depends on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CurrencyStyle extends ElementBase {
	/**
	 * The parsed "short" value; resetFields gives transliterationStyle this value, and
	 * writeContent omits the attribute while the two are equal.
	 */
	public static final int defaultStyle = ShortMediumLongConverter.parse("short");


	/**
	 * Indexes 0 to 4 are child local names, used in parseContent, addNumberPart and writeContent;
	 * indexes 5 to 14 are qualified attribute names, used in readAttributes. Inserting or
	 * reordering an entry shifts every case number below.
	 */
	private static final NameIndex NAMES = new NameIndex("text-properties", "text", "number", "currency-symbol", "map", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "number:automatic-order");

	private TextProperties.TextPropertiesFactory textPropertiesFactory;

	private String transliterationFormat;

	private String transliterationLanguage;

	private TextProperties.TextPropertiesSetter textPropertiesSetter;

	private String transliterationCountry;

	private AnimationChildNode.NamedValueFactory numberPartFactory;

	private ConditionalStyleElementParser.ConditionalStyleAdder mapFactory;

	private int transliterationStyle;

	private ConditionalStyleElementParser.ConditionalStyleSetter mapAppender;

	private String language;

	private boolean automaticOrder;

	private String styleName;

	private String country;

	private TextProperties textProperties;

	private String title;

	/**
	 * Text, number and currency-symbol parts in document or insertion order; each entry's name
	 * decides how its value is cast and written.
	 */
	private List<AnimationChildNode> numberParts;

	/**
	 * Three states: -1 means absent and is set by resetFields; otherwise writeContent writes
	 * "true" for 1 and "false" for any other value.
	 */
	private byte volatileFlag;

	private List<ConditionalStyleElementParser> maps;

	public CurrencyStyle() {
		super();
		init();
	}

	public CurrencyStyle(XmlReader reader) {
		super();
		parseElement(reader);
	}

	/**
	 * Builds an empty part for one of three names and appends it, so parts keep call order; "text"
	 * starts with an empty string. Any other name, including "map" at index 4, throws.
	 */
	private AnimationChildNode addNumberPart(String name) {
		AnimationChildNode numberPart;
		switch (NAMES.indexOf(name)) {
			case 2: {
				numberPart = new AnimationChildNode("number", new NumberElement());
				break;
			}
			case 3: {
				numberPart = new AnimationChildNode("currency-symbol", new CurrencySymbol());
				break;
			}
			case 1: {
				numberPart = new AnimationChildNode("text", StringUtil.EMPTY);
				break;
			}
			default: {
				throw new Exception(StringUtil.concat("Wrong element: ", name));
			}
		}
		numberParts.addItem(numberPart);
		return numberPart;
	}

	/**
	 * Allows at most one text-properties child: the first call stores and returns a new instance,
	 * and a second call throws. parseContent assigns the field directly and does not pass through
	 * this check.
	 */
	private TextProperties addTextProperties() {
		if (textProperties != null) {
			throw new Exception("Only one <text_properties> element can be added.");
		}
		return textProperties = new TextProperties();
	}

	/**
	 * Each attribute is matched first by its qualified name as read, then by the name from
	 * resolveName, so a differently prefixed attribute can still land in the right field.
	 * Attributes unknown under both names are dropped, and the final moveToElement puts the reader
	 * back on the element for the isEmptyElement check that follows.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getAttributePrefix())) {
				continue;
			}

			boolean needsResolve = false;
			switch (NAMES.indexOf(reader.getAttributeName())) {
				case 5: {
					styleName = reader.getValue();
					break;
				}
				case 6: {
					language = reader.getValue();
					break;
				}
				case 7: {
					country = reader.getValue();
					break;
				}
				case 8: {
					title = reader.getValue();
					break;
				}
				case 9: {
					volatileFlag = parseBoolean(reader.getValue());
					break;
				}
				case 10: {
					transliterationFormat = reader.getValue();
					break;
				}
				case 11: {
					transliterationLanguage = reader.getValue();
					break;
				}
				case 12: {
					transliterationCountry = reader.getValue();
					break;
				}
				case 13: {
					transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
					break;
				}
				case 14: {
					automaticOrder = XmlConvert.isTrue(reader.getValue());
					break;
				}
				default: {
					needsResolve = true;
					break;
				}
			}

			// retry with the resolved attribute name
			if (needsResolve) {
				// With no default case here, an unmatched attribute is ignored.
				switch (NAMES.indexOf(resolveName(reader))) {
					case 5: {
						styleName = reader.getValue();
						break;
					}
					case 6: {
						language = reader.getValue();
						break;
					}
					case 7: {
						country = reader.getValue();
						break;
					}
					case 8: {
						title = reader.getValue();
						break;
					}
					case 9: {
						volatileFlag = parseBoolean(reader.getValue());
						break;
					}
					case 10: {
						transliterationFormat = reader.getValue();
						break;
					}
					case 11: {
						transliterationLanguage = reader.getValue();
						break;
					}
					case 12: {
						transliterationCountry = reader.getValue();
						break;
					}
					case 13: {
						transliterationStyle = ShortMediumLongConverter.parse(reader.getValue());
						break;
					}
					case 14: {
						automaticOrder = XmlConvert.isTrue(reader.getValue());
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults mirror the checks in writeContent: -1, "1", defaultStyle and false are
		// each suppressed on output. The two new lists matter because writeContent iterates them
		// without a null check.
		volatileFlag = -1;
		transliterationFormat = "1";
		transliterationStyle = defaultStyle;
		automaticOrder = false;
		numberParts = new List<AnimationChildNode>();
		maps = new List<ConditionalStyleElementParser>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Taken before readAttributes moves through the attributes; the loop uses it to find this
		// element's own end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no content and no end tag, so reading on would consume
		// sibling nodes.
		if (reader.isEmptyElement()) {
			return;
		}
		// skip is true only right after reader.skip(), so the next read is not done then
		boolean skip = false;
		// After a skip the reader already sits on the following node, so that node is handled
		// without another read() unless it is an end element. The loop stops at the end tag whose
		// name matches elementName, or when read() returns false.
		while ((skip && !reader.isEndElement() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				AnimationChildNode current;
				// Children are matched by local name, unlike attributes, so the child's prefix
				// does not affect which case runs.
				switch (NAMES.indexOf(reader.getLocalName())) {
					case 0: {
						textProperties = new TextProperties(reader);
						break;
					}
					case 1: {
						// Steps onto the child's inner node and keeps its value as the part. For
						// example, <number:text> - </number:text> yields the part ("text", " - ").
						reader.read();
						String tmp = reader.getValue();
						current = new AnimationChildNode("text", tmp);
						numberParts.addItem(current);
						break;
					}
					case 2: {
						// Each child is built from the reader on its start tag, and its
						// constructor parses that element's content.
						NumberElement tmp = new NumberElement(reader);
						current = new AnimationChildNode("number", tmp);
						numberParts.addItem(current);
						break;
					}
					case 3: {
						CurrencySymbol tmp = new CurrencySymbol(reader);
						current = new AnimationChildNode("currency-symbol", tmp);
						numberParts.addItem(current);
						break;
					}
					case 4: {
						ConditionalStyleElementParser tmp = new ConditionalStyleElementParser(reader);
						maps.addItem(tmp);
						break;
					}
					default: {
						// Unknown children are dropped along with their whole subtree; the flag
						// tells the loop condition not to read again.
						reader.skip();
						skip = true;
						break;
					}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		// Output follows a fixed order: start tag, then attributes that differ from their
		// defaults, text properties, parts in list order, maps, and the end tag.
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("style:name", styleName);
		if (language != null) {
			// The odftext namespace declaration is emitted only when no prefix is yet bound to
			// that URI, and always before the attribute that follows it.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:language", language);
		}
		if (country != null) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:country", country);
		}
		if (title != null) {
			// The title attribute brings in the XML Schema namespace under the prefix xs when that
			// URI is not yet bound.
			if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
			}
			writer.writeUriAttribute("number:title", title);
		}
		if (volatileFlag != -1) {
			writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
		}
		if (!"1".equals(transliterationFormat)) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
		}
		if (transliterationLanguage != null) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
		}
		if (transliterationCountry != null) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
		}
		// The stored int is turned back into text only when it differs from the "short" default.
		if (transliterationStyle != defaultStyle) {
			writer.writeUriAttribute("number:transliteration-style", ShortMediumLongConverter.format(transliterationStyle));
		}
		if (automaticOrder) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			// This is reached only when automaticOrder is true, so "true" is what gets written.
			writer.writeUriAttribute("number:automatic-order", automaticOrder ? "true" : "false");
		}
		if (this.textProperties != null) {
			textProperties.writeContent("style", writer, "text-properties");
		}
		{
			List.Enumerator<AnimationChildNode> enumerator = this.numberParts.iterator();
			try {
				while (enumerator.hasNext()) {
					AnimationChildNode numberPart = enumerator.next();
					// The part's name picks the cast for its value; a name outside indexes 1 to 3
					// writes nothing.
					switch (NAMES.indexOf(numberPart.getName())) {
						case 1: {
							writeTextNode("number", writer, "text", (String) numberPart.getValue(), false);
							break;
						}
						case 2: {
							((NumberElement) numberPart.getValue()).writeContent("number", writer, numberPart.getName());
							break;
						}
						case 3: {
							((CurrencySymbol) numberPart.getValue()).writeContent("number", writer, numberPart.getName());
							break;
						}
					}
				}
			}
			finally {
				 // Disposes the enumerator only when it implements IDisposable.
				 if (TypeHelper.isInstance(enumerator, IDisposable.class)) { enumerator.dispose(); }
			}
		}
		{
			List.Enumerator<ConditionalStyleElementParser> enumerator = this.maps.iterator();
			try {
				while (enumerator.hasNext()) {
					ConditionalStyleElementParser mapObj = enumerator.next();
					mapObj.writeContent("style", writer, "map");
				}
			}
			finally {
				 if (TypeHelper.isInstance(enumerator, IDisposable.class)) { enumerator.dispose(); }
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Callback objects that let outside code add a text-properties child or a named part to
		// this style; the two factories forward to addTextProperties and addNumberPart.
		textPropertiesFactory =  new TextProperties.TextPropertiesFactory() {
			@Override
			public TextProperties create() {
				return CurrencyStyle.this.addTextProperties();
			}

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddTextPropertiesInternal()";}
		};

		textPropertiesSetter =  new TextProperties.TextPropertiesSetter() {

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";}
		};

		numberPartFactory =  new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String text) {
				return CurrencyStyle.this.addNumberPart(text);
			}

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddCurrencySymbolNumberAndTextInternal(System.String)";}
		};

		mapFactory =  new ConditionalStyleElementParser.ConditionalStyleAdder() {

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddMapInternal()";}
		};

		mapAppender =  new ConditionalStyleElementParser.ConditionalStyleSetter() {

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";}
		};
	}
}
