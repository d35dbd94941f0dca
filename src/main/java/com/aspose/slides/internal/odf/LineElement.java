/*
 * Reads and writes a line shape element: its endpoint attributes svg:x1, svg:y1, svg:x2 and
 * svg:y2, its drawing, presentation, table and text-anchor attributes, and the child elements
 * title, desc, event-listeners, glue-point, p and list. parseContent first copies the attributes
 * into fields through readAttributes. It then walks the child nodes up to the matching end tag,
 * storing text children, glue points and listeners. writeContent emits the same state back in a
 * fixed order and skips fields still at their unset markers. The shared knownAttributes table
 * serves both attribute and child lookup, so its index numbers tie together the switch cases in
 * reading, writing and createTextElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

//
// Элемент line.
//
public class LineElement extends ElementBase
{
	// прямая

		private static final com.aspose.slides.internal.util.NameIndex knownAttributes = new com.aspose.slides.internal.util.NameIndex("title","desc","event-listeners","glue-point","p","list","svg:x1","svg:y1","svg:x2","svg:y2","draw:z-index","draw:id","draw:layer","draw:style-name","draw:class-names","presentation:style-name","presentation:class-names","draw:transform","draw:name","table:end-cell-address","table:end-x","table:end-y","table:table-background","text:anchor-type","text:anchor-page-number","draw:text-style-name","draw:caption-id");

	/**
	 * Delegate objects built in initDelegates; each one only reports a fixed identifier string
	 * through getDelegateId and defines no other behaviour here.
	 */
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
	// styleName
	private String styleName;
	// classNames
	private String classNames;
	// text:anchor-page-number
	private long anchorPageNumber;
	// title
	private String title;
	// desc
	private String desc;
	// id
	private String id;
	// tableBackground
	private byte tableBackground;
	// transform
	private String transform;
	// svg:x1
	private String x1;
	// svg:y1
	private String y1;
	// svg:x2
	private String x2;
	// svg:y2
	private String y2;
	// gluePoints
	private List<GluePoint> gluePoints;
	// presentationStyleName
	private String presentationStyleName;
	// presentationClassNames
	private String presentationClassNames;
	/**
	 * Stays null unless an event-listeners child is read, and writeContent emits that child only
	 * when it is non-null.
	 */
	private EventListenersParser eventListeners;
	// anchorType
	private int anchorType;
	/**
	 * Ordered p and list children, each paired with its element name; filled by parseContent and
	 * by createTextElement, and written back in insertion order.
	 */
	private List<AnimationChildNode> textElements;
	// zIndex
	private long zIndex;
	// layer
	private String layer;
	// name
	private String name;
	// textStyleName
	private String textStyleName;
	// endCellAddress
	private String endCellAddress;
	// endX
	private String endX;
	// endY
	private String endY;
	// captionId
	private String captionId;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePoint.AddGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// Exposed through getTextElementFactory; create delegates to createTextElement, so every
		// element built through the factory is also appended to textElements.
		this.textElementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return LineElement.this.createTextElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	@Override
	protected void resetFields()
	{
		// 4294967295, the largest unsigned 32-bit value, marks anchorPageNumber and zIndex as
		// unset; writeContent omits either attribute while it holds this value.
		anchorPageNumber = 4294967295L;
		zIndex = 4294967295L;
		anchorType = 0;
		// -1 marks table-background as absent; writeContent writes "true" for 1 and "false" for
		// any other value except -1.
		tableBackground = -1;
		// New lists here mean a reset drops any glue points and text children collected before.
		gluePoints = new List<GluePoint>();
		textElements = new List<AnimationChildNode>();
	}

	/**
	 * Looks the name up in knownAttributes: "p" (index 4) yields a ParagraphElement from its
	 * no-argument constructor, "list" (index 5) a ListElement, and any other name, including title
	 * or an attribute name, throws. The wrapper is appended to textElements before it is returned,
	 * so the caller fills an object the line already holds.
	 */
	private AnimationChildNode createTextElement(String name)
	{
		AnimationChildNode result;
		switch (knownAttributes.indexOf(name))
		{
			case 4:
				result = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 5:
				result = new AnimationChildNode("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatObjects("Wrong element: ", name));
		}
		this.textElements.addItem(result);
		return result;
	}

	/**
	 * Walks every attribute of the current element and matches names as written first; for example
	 * "svg:x1" gives index 6 and sets x1. Unmatched names are retried through resolveName, and
	 * names that match neither lookup, or that land on indices 0 to 5, are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		int state;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no line data and are skipped before lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			state = knownAttributes.indexOf(reader.getName());
			switch (state)
			{
				case 6:
				{
					this.x1 = reader.getValue();
					break;
				}
				case 7:
				{
					this.y1 = reader.getValue();
					break;
				}
				case 8:
				{
					this.x2 = reader.getValue();
					break;
				}
				case 9:
				{
					this.y2 = reader.getValue();
					break;
				}
				case 10:
				{
					// The toUInt32 result is masked to its unsigned 32-bit value: "7" gives 7,
					// while a text of 4294967295 equals the unset marker and so is later not
					// written.
					this.zIndex = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 11:
				{
					this.id = reader.getValue();
					break;
				}
				case 12:
				{
					this.layer = reader.getValue();
					break;
				}
				case 13:
				{
					this.styleName = reader.getValue();
					break;
				}
				case 14:
				{
					this.classNames = reader.getValue();
					break;
				}
				case 15:
				{
					this.presentationStyleName = reader.getValue();
					break;
				}
				case 16:
				{
					this.presentationClassNames = reader.getValue();
					break;
				}
				case 17:
				{
					this.transform = reader.getValue();
					break;
				}
				case 18:
				{
					this.name = reader.getValue();
					break;
				}
				case 19:
				{
					this.endCellAddress = reader.getValue();
					break;
				}
				case 20:
				{
					this.endX = reader.getValue();
					break;
				}
				case 21:
				{
					this.endY = reader.getValue();
					break;
				}
				case 22:
				{
					// Stored as the byte returned by parseBoolean; writeContent treats 1 as true.
					this.tableBackground = this.parseBoolean(reader.getValue());
					break;
				}
				case 23:
				{
					// AnchorType.parse yields an int code; 0 is the default, which writeContent
					// leaves out.
					this.anchorType = AnchorType.parse(reader.getValue());
					break;
				}
				case 24:
				{
					this.anchorPageNumber = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 25:
				{
					this.textStyleName = reader.getValue();
					break;
				}
				case 26:
				{
					this.captionId = reader.getValue();
					break;
				}
				default:
				{
					// unknown as written: retry with the resolved attribute name
					state = knownAttributes.indexOf(this.resolveName(reader));
					switch (state)
					{
						case 6:
						{
							this.x1 = reader.getValue();
							break;
						}
						case 7:
						{
							this.y1 = reader.getValue();
							break;
						}
						case 8:
						{
							this.x2 = reader.getValue();
							break;
						}
						case 9:
						{
							this.y2 = reader.getValue();
							break;
						}
						case 10:
						{
							this.zIndex = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
							break;
						}
						case 11:
						{
							this.id = reader.getValue();
							break;
						}
						case 12:
						{
							this.layer = reader.getValue();
							break;
						}
						case 13:
						{
							this.styleName = reader.getValue();
							break;
						}
						case 14:
						{
							this.classNames = reader.getValue();
							break;
						}
						case 15:
						{
							this.presentationStyleName = reader.getValue();
							break;
						}
						case 16:
						{
							this.presentationClassNames = reader.getValue();
							break;
						}
						case 17:
						{
							this.transform = reader.getValue();
							break;
						}
						case 18:
						{
							this.name = reader.getValue();
							break;
						}
						case 19:
						{
							this.endCellAddress = reader.getValue();
							break;
						}
						case 20:
						{
							this.endX = reader.getValue();
							break;
						}
						case 21:
						{
							this.endY = reader.getValue();
							break;
						}
						case 22:
						{
							this.tableBackground = this.parseBoolean(reader.getValue());
							break;
						}
						case 23:
						{
							this.anchorType = AnchorType.parse(reader.getValue());
							break;
						}
						case 24:
						{
							this.anchorPageNumber = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
							break;
						}
						case 25:
						{
							this.textStyleName = reader.getValue();
							break;
						}
						case 26:
						{
							this.captionId = reader.getValue();
							break;
						}
						default:
						}
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check and child reading in parseContent start from the element node.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before readAttributes moves the reader, then compared with each EndElement's
		// local name to find where this element's content ends.
		String name = reader.getLocalName();
		this.readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would run into
		// the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node
			boolean flag = false;
			// Each pass reads the next node unless flag is set, in which case skip has already
			// advanced the reader and only EOF is checked; the loop ends at end of input or at
			// this element's end tag.
			while ((flag && !reader.isEOF() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
			{
				// Text, whitespace and other non-element nodes are passed over; continue nextNode
				// also resets flag so that the next pass reads.
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}
				// Child local names use the same table as attributes, so indices 0 to 5 here mean
				// title, desc, event-listeners, glue-point, p and list.
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// readString gathers the text content; while nodes remain before an end
						// tag, the loop below keeps reading and appends each further text run to
						// title.
						this.title = reader.readString();
						if (reader.isEmptyElement())
						{
							continue nextNode;
						}
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							this.title = StringExtensions.concat(this.title, reader.readString());
						}
						continue nextNode;
					}
					case 1:
					{
						// Same accumulation as for title, applied to desc.
						this.desc = reader.readString();
						if (reader.isEmptyElement())
						{
							continue nextNode;
						}
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							this.desc = StringExtensions.concat(this.desc, reader.readString());
						}
						continue nextNode;
					}
					case 2:
					{
						// A later event-listeners child replaces an earlier one, whereas glue
						// points and text children are appended.
						this.eventListeners = new EventListenersParser(reader);
						continue nextNode;
					}
					case 3:
					{
						GluePoint gluePoint = new GluePoint(reader);
						this.gluePoints.addItem(gluePoint);
						continue nextNode;
					}
					case 4:
					{
						ParagraphElement paragraphElement = new ParagraphElement(reader);
						this.textElements.addItem(new AnimationChildNode("p", paragraphElement));
						continue nextNode;
					}
					case 5:
					{
						ListElement listElement = new ListElement(reader);
						this.textElements.addItem(new AnimationChildNode("list", listElement));
						continue nextNode;
					}
					default:
					{
						// Unknown children are skipped whole, subtree included; flag stops the
						// next loop test from reading past the node that skip landed on.
						reader.skip();
						flag = true;
					}
				}
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Writes under the prefix and name the caller gives, so the same content can be emitted
		// under another tag.
		writer.writeStartElement(prefix, name, null);
		// The four endpoint coordinates are written without a null check, unlike the optional
		// attributes below.
		writer.writeUriAttribute("svg:x1", this.x1);
		writer.writeUriAttribute("svg:y1", this.y1);
		writer.writeUriAttribute("svg:x2", this.x2);
		writer.writeUriAttribute("svg:y2", this.y2);
		// Masking keeps the comparison unsigned, matching how readAttributes stored the value.
		if ((this.zIndex & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("draw:z-index", NameValidator.toString(this.zIndex));
		}
		if (this.id != null)
		{
			writer.writeUriAttribute("draw:id", this.id);
		}
		if (this.layer != null)
		{
			writer.writeUriAttribute("draw:layer", this.layer);
		}
		if (this.styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", this.styleName);
		}
		if (this.classNames != null)
		{
			writer.writeUriAttribute("draw:class-names", this.classNames);
		}
		if (this.presentationStyleName != null)
		{
			writer.writeUriAttribute("presentation:style-name", this.presentationStyleName);
		}
		if (this.presentationClassNames != null)
		{
			writer.writeUriAttribute("presentation:class-names", this.presentationClassNames);
		}
		if (this.transform != null)
		{
			writer.writeUriAttribute("draw:transform", this.transform);
		}
		if (this.name != null)
		{
			writer.writeUriAttribute("draw:name", this.name);
		}
		if (this.endCellAddress != null)
		{
			writer.writeUriAttribute("table:end-cell-address", this.endCellAddress);
		}
		if (this.endX != null)
		{
			writer.writeUriAttribute("table:end-x", this.endX);
		}
		if (this.endY != null)
		{
			writer.writeUriAttribute("table:end-y", this.endY);
		}
		if (this.tableBackground != -1)
		{
			writer.writeUriAttribute("table:table-background", this.tableBackground == 1 ? "true" : "false");
		}
		if (this.anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorType.format(this.anchorType));
		}
		if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("text:anchor-page-number", NameValidator.toString(this.anchorPageNumber));
		}
		if (this.textStyleName != null)
		{
			writer.writeUriAttribute("draw:text-style-name", this.textStyleName);
		}
		if (this.captionId != null)
		{
			writer.writeUriAttribute("draw:caption-id", this.captionId);
		}
		// Children follow all attributes, in the order title, desc, event-listeners, glue points,
		// then text elements.
		if (this.title != null)
		{
			this.writeTextNode("svg", writer, "title", this.title, false);
		}
		if (this.desc != null)
		{
			this.writeTextNode("svg", writer, "desc", this.desc, false);
		}
		if (this.eventListeners != null)
		{
			this.eventListeners.writeContent("office", writer, "event-listeners");
		}
		// Glue points are written as draw:glue-point in insertion order.
		List.Enumerator<GluePoint> enumerator = this.gluePoints.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				GluePoint gluePoint = enumerator.next();
				gluePoint.writeContent("draw", writer, "glue-point");
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, and the finally
			// block runs even if a child's writeContent throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		List.Enumerator<AnimationChildNode> enumerator2 = this.textElements.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
				AnimationChildNode namedValue = enumerator2.next();
				// Dispatches on the stored name: index 4 casts the value to ParagraphElement and
				// index 5 to ListElement, both written under the text prefix; a name matching
				// neither is not written.
				switch (knownAttributes.indexOf(namedValue.getName()))
				{
					case 4:
					{
						((ParagraphElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					}
					case 5:
					{
						((ListElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
						break;
					}
				}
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

	/**
	 * Builds an element without a source document through the base init routine; the setters then
	 * supply its values.
	 */
	public LineElement()
	{
		this.init();
	}

	/**
	 * Fills the element from the reader's current node through the base class parseElement.
	 */
	public LineElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseElement(reader);
	}

	public final void setX1(String value)
	{
		this.x1 = value;
	}

	public final void setY1(String value)
	{
		this.y1 = value;
	}

	public final void setX2(String value)
	{
		this.x2 = value;
	}

	public final void setY2(String value)
	{
		this.y2 = value;
	}

	public final String getStyleName()
	{
		return this.styleName;
	}

	public final void setStyleName(String value)
	{
		this.styleName = value;
	}

	public final String getLayer()
	{
		return this.layer;
	}

	public final String getPresentationStyleName()
	{
		return this.presentationStyleName;
	}

	/**
	 * Returns the factory created in initDelegates; it is null if that hook has not run.
	 */
	public final AnimationChildNode.NamedValueFactory getTextElementFactory() { return textElementFactory; }
	private AnimationChildNode.NamedValueFactory textElementFactory;

	public final String getId()
	{
		return this.id;
	}

	public final String getX1()
	{
		return this.x1;
	}

	public final String getY1()
	{
		return this.y1;
	}

	public final String getX2()
	{
		return this.x2;
	}

	public final String getY2()
	{
		return this.y2;
	}
}
