/*
 * Reads and writes one drawing element that carries points, position, size, style and table or
 * text anchoring attributes, plus child nodes for a title, a description, event listeners, glue
 * points and an ordered run of paragraphs and lists. parseContent calls parseAttributes first and
 * then walks the child nodes until the element's own end tag, while writeContent emits the same
 * data in a fixed order. Parsing, writing and createTextElement all turn names into switch cases
 * through the shared attributeNames table, so its positions tie the three switches together.
 * resetFields supplies the unset markers and the two lists that both parsing and writing depend
 * on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PolylineElement2 extends ElementBase
{
	public PolylineElement2()
	{
		init();
	}

	/**
	 * Created in initDelegates; its create method builds child text nodes by name through
	 * createTextElement.
	 */
	private AnimationChildNode.NamedValueFactory textElementFactory;

	/**
	 * Maps a child name to a new, empty child and appends it to textElements, so nodes added this
	 * way keep the order of the calls. For example "p" is index 4 and yields a ParagraphElement,
	 * "list" is index 5 and yields a ListElement, and any other name, even a known one such as
	 * "title", throws.
	 */
	private AnimationChildNode createTextElement(String name)
	{
		AnimationChildNode textElement;
		switch (attributeNames.indexOf(name))
		{
			case 4: textElement = new AnimationChildNode("p", new ParagraphElement()); break;
			case 5: textElement = new AnimationChildNode("list", new ListElement()); break;
			default: throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		textElements.addItem(textElement);
		return textElement;
	}

	/**
	 * Walks every attribute of the current element and stores the values it recognizes; attributes
	 * it does not recognize are ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are not matched against the table.
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean found = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 6: points = reader.getValue(); break;
				case 7: x = reader.getValue(); break;
				case 8: y = reader.getValue(); break;
				case 9: width = reader.getValue(); break;
				case 10: height = reader.getValue(); break;
				case 11: viewBox = reader.getValue(); break;
				// The mask keeps only the low 32 bits, so the stored long stays in 0..4294967295
				// and is treated as an unsigned value.
				case 12: zIndex = XmlValueConverter.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL; break;
				case 13: drawId = reader.getValue(); break;
				case 14: layer = reader.getValue(); break;
				case 15: styleName = reader.getValue(); break;
				case 16: classNames = reader.getValue(); break;
				case 17: presentationStyleName = reader.getValue(); break;
				case 18: presentationClassNames = reader.getValue(); break;
				case 19: transform = reader.getValue(); break;
				case 20: drawName = reader.getValue(); break;
				case 21: endCellAddress = reader.getValue(); break;
				case 22: endX = reader.getValue(); break;
				case 23: endY = reader.getValue(); break;
				case 24: tableBackground = parseBoolean(reader.getValue()); break;
				case 25: anchorType = AnchorType2.parse(reader.getValue()); break;
				case 26: anchorPageNumber = XmlValueConverter.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL; break;
				case 27: textStyleName = reader.getValue(); break;
				case 28: captionId = reader.getValue(); break;
				default: found = false; break;
			}

			// When the name as written is not in the table, the name returned by resolveName is
			// tried against the same indices 6 to 28.
			if (!found)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 6: points = reader.getValue(); break;
					case 7: x = reader.getValue(); break;
					case 8: y = reader.getValue(); break;
					case 9: width = reader.getValue(); break;
					case 10: height = reader.getValue(); break;
					case 11: viewBox = reader.getValue(); break;
					case 12: zIndex = XmlValueConverter.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL; break;
					case 13: drawId = reader.getValue(); break;
					case 14: layer = reader.getValue(); break;
					case 15: styleName = reader.getValue(); break;
					case 16: classNames = reader.getValue(); break;
					case 17: presentationStyleName = reader.getValue(); break;
					case 18: presentationClassNames = reader.getValue(); break;
					case 19: transform = reader.getValue(); break;
					case 20: drawName = reader.getValue(); break;
					case 21: endCellAddress = reader.getValue(); break;
					case 22: endX = reader.getValue(); break;
					case 23: endY = reader.getValue(); break;
					case 24: tableBackground = parseBoolean(reader.getValue()); break;
					case 25: anchorType = AnchorType2.parse(reader.getValue()); break;
					case 26: anchorPageNumber = XmlValueConverter.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL; break;
					case 27: textStyleName = reader.getValue(); break;
					case 28: captionId = reader.getValue(); break;
				}
			}
		}

		// Puts the reader back on the element node after the attribute walk, so the isEmptyElement
		// check and the reads in parseContent start from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// 4294967295 marks "not set" for both unsigned fields, and writeContent omits an attribute
		// whose value equals it.
		zIndex = 4294967295L;
		// Tri-state flag: -1 means absent, 1 is written as "true", and any other value is written
		// as "false".
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
				// Fresh lists are needed because parseContent adds to them and writeContent
				// iterates them without null checks.
				gluePoints = new List<GluePoint>();
		textElements = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is captured here so the loop below can recognize the end tag that closes
		// this element.
		String name = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no children and no end tag, so reading on would consume nodes that
		// belong to the parent.
		if (reader.isEmptyElement()) return;

		for (boolean skip = false;;)
		{
			// After reader.skip() the reader already sits on the next node, so while skip is set
			// and that node is not an end tag it is processed without another read; otherwise a
			// sibling would be lost.
			if ((skip && !reader.isEndElement()) || reader.read())
			{
				// the skip flag only applies to the read right after a skipped element
				skip = false;
				// stop at the end tag of this element (node type 15)
				if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isEqual(reader.getLocalName(), name)) break;
				else if (reader.getNodeType() != XmlNodeKind.Element) continue;

				// Indices 0 to 5 of attributeNames are child element names, and 6 onward are
				// attribute names, so only the first six can match here.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// read content
						title = reader.readText();
						// read remaining text up to the end element
						if (reader.isEmptyElement()) break;
						// Text may arrive in several pieces, so pieces are appended until an end
						// tag is reached; an empty title element keeps just the first readText
						// result.
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							title = StringUtil.append(title, reader.readText());
						}
						break;
					case 1:
						// read content
						description = reader.readText();
						// read remaining text up to the end element
						if (reader.isEmptyElement()) break;
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							description = StringUtil.append(description, reader.readText());
						}
						break;
					case 2:
						// The nested parser is handed the reader and reads the event-listeners
						// element from it; only one is kept, and a later one replaces an earlier
						// one.
						eventListeners =						new EventListenersParser(reader);
						break;
					case 3:
						// list
						GluePoint item0 = new GluePoint(reader);
						gluePoints.addItem(item0);
						break;
					// Paragraphs and lists share one list wrapped with their names, so their mixed
					// document order is kept and restored on writing.
					case 4:
						ParagraphElement item1 = new ParagraphElement(reader);
						textElements.addItem(new AnimationChildNode("p", item1));
						break;
					case 5:
						ListElement item2 = new ListElement(reader);
						textElements.addItem(new AnimationChildNode("list", item2));
						break;
					default:
						// Unknown child elements are skipped along with their whole subtree.
						reader.skip();
						skip = true;
						break;
				}
			}
			else break;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The caller chooses the prefix and element name; attributes must follow the start tag
		// before any child is written, which is why they all come first.
		writer.writeStartElement(prefix, name, null);
		// writing attributes
		writer.writeUriAttribute("draw:points", points);
		if (null != x)
		{
			writer.writeUriAttribute("svg:x", x);
		}

		if (null != y)
		{
			writer.writeUriAttribute("svg:y", y);
		}

		if (null != width)
		{
			writer.writeUriAttribute("svg:width", width);
		}

		if (null != height)
		{
			writer.writeUriAttribute("svg:height", height);
		}

		writer.writeUriAttribute("svg:viewBox", viewBox);
		// For example a zIndex of 3 is written as "3", while the reset value 4294967295 leaves the
		// attribute out.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("draw:z-index", XmlValueConverter.formatUnsignedInt(zIndex));
		}

		if (null != drawId)
		{
			writer.writeUriAttribute("draw:id", drawId);
		}

		if (null != layer)
		{
			writer.writeUriAttribute("draw:layer", layer);
		}

		if (null != styleName)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}

		if (null != classNames)
		{
			writer.writeUriAttribute("draw:class-names", classNames);
		}

		if (null != presentationStyleName)
		{
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}

		if (null != presentationClassNames)
		{
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}

		if (null != transform)
		{
			writer.writeUriAttribute("draw:transform", transform);
		}

		if (null != drawName)
		{
			writer.writeUriAttribute("draw:name", drawName);
		}

		if (null != endCellAddress)
		{
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}

		if (null != endX)
		{
			writer.writeUriAttribute("table:end-x", endX);
		}

		if (null != endY)
		{
			writer.writeUriAttribute("table:end-y", endY);
		}

		if (tableBackground != -1)
		{
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}

		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
		}

		if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.formatUnsignedInt(anchorPageNumber));
		}

		if (null != textStyleName)
		{
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}

		if (null != captionId)
		{
			writer.writeUriAttribute("draw:caption-id", captionId);
		}

		// writing elements
		if (null != title)
		{
			// Children follow a fixed order: title, desc, event-listeners, glue points, then the
			// paragraphs and lists.
			writeTextNode("svg", writer, "title", title, false);
		}

		if (null != description)
		{
			writeTextNode("svg", writer, "desc", description, false);
		}

		if (null != eventListeners)
		{
			eventListeners.writeContent("office", writer, "event-listeners");
		}

		for (GluePoint gluePoint : gluePoints)
		{
			gluePoint.writeContent("draw", writer, "glue-point");
		}

		for (AnimationChildNode e : textElements)
		{
			// Each wrapped node is named "p" or "list", since those are the only names added, so
			// the index selects the right cast; both are written with the "text" prefix under
			// their stored name.
			switch (attributeNames.indexOf(e.getName()))
			{
				case 4:
					((ParagraphElement) e.getValue()).writeContent("text", writer, e.getName());
					break;
				case 5:
					((ListElement) e.getValue()).writeContent("text", writer, e.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	/**
	 * These four delegates are only assigned in initDelegates, where each one returns a fixed
	 * identifier string.
	 */
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Every delegate object here only returns its identifier, except textElementFactory, which
		// also creates children through createTextElement.
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};

		addGluePointDelegate = new GluePoint.AddGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddGluePointInternal()";
			}
		};

		appendGluePointDelegate = new GluePoint.AppendGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};

		textElementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createTextElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	/**
	 * Builds the element straight from the reader through the inherited parseElement.
	 */
	public PolylineElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	private String viewBox;
	/**
	 * Held in a long so that the full unsigned 32-bit range fits; 4294967295 means unset.
	 */
	private long zIndex;
	private String drawId;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String drawName;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Byte tri-state rather than boolean, so an absent attribute can be told apart from an
	 * explicit false.
	 */
	private byte tableBackground;
	/**
	 * Zero means no anchor type was read, and the attribute is then not written.
	 */
	private int anchorType;
	/**
	 * Same unsigned encoding and unset marker as zIndex.
	 */
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private EventListenersParser eventListeners;
	private List<GluePoint> gluePoints;
	private List<AnimationChildNode> textElements;

	/**
	 * Positions in this table are the case numbers used by every switch in the class, so inserting
	 * or reordering names shifts all of them. For example "draw:points" is at 6 and
	 * "draw:caption-id" is at 28.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"title", "desc", "event-listeners", "glue-point",
		"p", "list",
		"draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	/**
	 * Title and description keep their text as read, including any pieces joined across several
	 * text nodes.
	 */
	private String title;
	private String description;
	private String points;
	private String x;
	private String y;
	private String width;
	private String height;
}
