/*
 * Reads and writes an ODF caption shape element. parseContent first hands the attributes to
 * readAttributes, which fills string and number fields. It then walks the child nodes, keeping
 * title and desc text, one event-listeners block, glue points and p/list text children, and
 * skipping any other element. writeContent emits the element back, writing each attribute only
 * when its field differs from its unset value, then the children in a fixed order: title, desc,
 * listeners, glue points, text children. One NameIndex serves both attribute and child-element
 * lookups, and every switch in the class uses its positions.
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

public class CaptionElement extends ElementBase
{
	/**
	 * Positions 0 to 5 are child element local names and 6 to 29 are prefixed attribute names;
	 * every case number below is a position in this list, so inserting or reordering a name shifts
	 * all the switches.
	 */
	private static final NameIndex attributeNames = new NameIndex("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	/**
	 * These five handlers are assigned in initDelegates; only addTextElementHandler does work, by
	 * forwarding to addTextElement.
	 */
	private EventListenersParser.ListenerAppendDelegate setEventListenersHandler;
	private EventListenersParser.ListenerAddDelegate addEventListenersHandler;
	private GluePoint.AppendGluePointDelegate appendGluePointHandler;
	private GluePoint.AddGluePointDelegate addGluePointHandler;
	private AnimationChildNode.NamedValueFactory addTextElementHandler;

	private String captionPointX;
	private String captionPointY;
	private String cornerRadius;
	private String svgX;
	private String svgY;
	private String width;
	private String height;
	/**
	 * Holds an unsigned 32-bit value in a long; 4294967295 (set by resetFields) marks it as
	 * absent, so writeContent omits it.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Tri-state: -1 means the attribute was absent, 1 means true, and any other value is written
	 * as false.
	 */
	private byte tableBackground;
	/**
	 * Zero means no anchor type was read, and writeContent omits the attribute.
	 */
	private int anchorType;

	private long anchorPageNumber;

	private String textStyleName;
	private String captionId;

	private String title;
	private String desc;
	private EventListenersParser eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * p and list children in document order; writeContent writes them in this same order.
	 */
	private List<AnimationChildNode> children;

	public CaptionElement()
	{
		init();
	}

	public CaptionElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Only "p" (position 4) and "list" (position 5) are accepted; any other name, including a
	 * known one such as "title", throws. The new node is appended to children as well as returned,
	 * so callers of the factory delegate see it kept.
	 */
	private AnimationChildNode addTextElement(String localName)
	{
		AnimationChildNode result = null;
		switch (attributeNames.indexOf(localName))
		{
			case 4:
				result = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 5:
				result = new AnimationChildNode("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}
		children.addItem(result);
		return result;
	}

	private void readAttributes(XmlReader reader)
	{
		// Attributes are matched on the qualified name the reader reports, for example "svg:x" is
		// position 9 and fills svgX.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data of this element and are left out.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 6:
					captionPointX = reader.getValue();
					break;
				case 7:
					captionPointY = reader.getValue();
					break;
				case 8:
					cornerRadius = reader.getValue();
					break;
				case 9:
					svgX = reader.getValue();
					break;
				case 10:
					svgY = reader.getValue();
					break;
				case 11:
					width = reader.getValue();
					break;
				case 12:
					height = reader.getValue();
					break;
				case 13:
					// Masking with 0xFFFFFFFF keeps the unsigned 32-bit result positive in the
					// long, so "7" stores 7. A read value of 4294967295 equals the absent marker
					// and is not written back.
					zIndex = (NameValidator.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL);
					break;
				case 14:
					id = reader.getValue();
					break;
				case 15:
					layer = reader.getValue();
					break;
				case 16:
					styleName = reader.getValue();
					break;
				case 17:
					classNames = reader.getValue();
					break;
				case 18:
					presentationStyleName = reader.getValue();
					break;
				case 19:
					presentationClassNames = reader.getValue();
					break;
				case 20:
					transform = reader.getValue();
					break;
				case 21:
					name = reader.getValue();
					break;
				case 22:
					endCellAddress = reader.getValue();
					break;
				case 23:
					endX = reader.getValue();
					break;
				case 24:
					endY = reader.getValue();
					break;
				case 25:
					// parseBoolean's result is kept as the byte tri-state that writeContent tests
					// against -1 and 1.
					tableBackground = parseBoolean(reader.getValue());
					break;
				case 26:
					anchorType = com.aspose.slides.internal.odf.AnchorType2.parse(reader.getValue());
					break;
				case 27:
					anchorPageNumber = (NameValidator.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL);
					break;
				case 28:
					textStyleName = reader.getValue();
					break;
				case 29:
					captionId = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// Unknown under its written name: look it up again by the name from resolveName
				String attrName = resolveName(reader);
				// This switch has no default, so an attribute unknown under both names is dropped
				// silently.
				switch (attributeNames.indexOf(attrName))
				{
					case 6:
						captionPointX = reader.getValue();
						break;
					case 7:
						captionPointY = reader.getValue();
						break;
					case 8:
						cornerRadius = reader.getValue();
						break;
					case 9:
						svgX = reader.getValue();
						break;
					case 10:
						svgY = reader.getValue();
						break;
					case 11:
						width = reader.getValue();
						break;
					case 12:
						height = reader.getValue();
						break;
					case 13:
						zIndex = (NameValidator.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL);
						break;
					case 14:
						id = reader.getValue();
						break;
					case 15:
						layer = reader.getValue();
						break;
					case 16:
						styleName = reader.getValue();
						break;
					case 17:
						classNames = reader.getValue();
						break;
					case 18:
						presentationStyleName = reader.getValue();
						break;
					case 19:
						presentationClassNames = reader.getValue();
						break;
					case 20:
						transform = reader.getValue();
						break;
					case 21:
						name = reader.getValue();
						break;
					case 22:
						endCellAddress = reader.getValue();
						break;
					case 23:
						endX = reader.getValue();
						break;
					case 24:
						endY = reader.getValue();
						break;
					case 25:
						tableBackground = parseBoolean(reader.getValue());
						break;
					case 26:
						anchorType = com.aspose.slides.internal.odf.AnchorType2.parse(reader.getValue());
						break;
					case 27:
						anchorPageNumber = (NameValidator.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL);
						break;
					case 28:
						textStyleName = reader.getValue();
						break;
					case 29:
						captionId = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so parseContent's
		// isEmptyElement and read calls act on the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Each field here gets the value that writeContent treats as absent, so a fresh object
		// writes only what is set later.
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;

		// The two lists are created only here, so this must have run before parseContent or
		// addTextElement adds to them.
		gluePoints = new List<GluePoint>();
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is saved before attribute reading so the loop can recognise this
		// element's own end tag.
		String name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, and reading on would consume the following
		// sibling.
		if (reader.isEmptyElement())
			return;

		// After skip() the reader already stands on the next node, so no read is needed
		boolean isNextRead = false;
		// When isNextRead is true, the current node is processed without another read. For
		// <draw:caption><x/><text:p/></draw:caption>, skipping x leaves the reader on text:p, and
		// a read here would pass over it. The loop ends at the matching end tag or when read
		// returns false.
		while ((isNextRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
		{
			String localName;
			AnimationChildNode child;
			isNextRead = false;
			// Only element starts (node type 1) are handled; text, whitespace and other nodes fall
			// to default and are ignored.
			switch (reader.getNodeType())
			{
				case 1:
					localName = reader.getLocalName();
					switch (attributeNames.indexOf(localName))
					{
						case 0:
							// readString may stop at a nested node, so the loop below reads past
							// it and appends further text until the reader stands on an end tag.
							// Text split by inline markup is joined into one string.
							title = reader.readString();
							if (reader.isEmptyElement())
								break;
							while (reader.getNodeType() != XmlNodeKind.EndElement)
							{
								reader.read();
								title = StringUtil.append(title, reader.readString());
							}
							break;
						case 1:
							desc = reader.readString();
							if (reader.isEmptyElement())
								break;

							while (reader.getNodeType() != XmlNodeKind.EndElement)
							{
								reader.read();
								desc = StringUtil.append(desc, reader.readString());
							}
							break;
						case 2:
							// A later event-listeners element replaces an earlier one rather than
							// merging with it.
							eventListeners = new EventListenersParser(reader);
							break;
						case 3:
							// Glue points accumulate in document order.
							GluePoint gluePoint = new GluePoint(reader);
							gluePoints.addItem(gluePoint);
							break;
						case 4:
							ParagraphElement p = new ParagraphElement(reader);
							child = new AnimationChildNode("p", p);
							children.addItem(child);
							break;
						case 5:
							ListElement list = new ListElement(reader);
							child = new AnimationChildNode("list", list);
							children.addItem(child);
							break;
						default:
							// skip() moves past the whole unknown subtree onto the next node,
							// which is why isNextRead is set.
							reader.skip();
							isNextRead = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Attributes are written in a fixed order, each only when its field holds a value.
		writer.writeStartElement(prefix, name, null);

		if (captionPointX != null)
			writer.writeUriAttribute("draw:caption-point-x", captionPointX);

		if (captionPointY != null)
			writer.writeUriAttribute("draw:caption-point-y", captionPointY);

		if (cornerRadius != null)
			writer.writeUriAttribute("draw:corner-radius", cornerRadius);

		if (svgX != null)
			writer.writeUriAttribute("svg:x", svgX);

		if (svgY != null)
			writer.writeUriAttribute("svg:y", svgY);

		if (width != null)
			writer.writeUriAttribute("svg:width", width);

		if (height != null)
			writer.writeUriAttribute("svg:height", height);

		// The z-index is written only when it differs from the 4294967295 absent marker.
		if ((zIndex & 0x00000000FFFFFFFFL) != 0xFFFFFFFFL)
		{
			String value = NameValidator.formatUInt32(zIndex);
			writer.writeUriAttribute("draw:z-index", value);
		}

		if (id != null)
			writer.writeUriAttribute("draw:id", id);

		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);

		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);

		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);

		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);

		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);

		if (transform != null)
			writer.writeUriAttribute("draw:transform", transform);

		// The parameter name shadows the field, so this.name is needed to reach the stored
		// draw:name value.
		if (this.name != null)
			writer.writeUriAttribute("draw:name", this.name);

		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);

		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);

		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);

		// Only -1 skips the attribute; 1 gives "true" and any other parsed value gives "false".
		if (tableBackground != -1)
		{
			String value = tableBackground == 1 ? "true" : "false";
			writer.writeUriAttribute("table:table-background", value);
		}

		if (anchorType != 0)
		{
			String value = com.aspose.slides.internal.odf.AnchorType2.format(anchorType);
			writer.writeUriAttribute("text:anchor-type", value);
		}

		if ((anchorPageNumber & 0x00000000FFFFFFFFL) != 0xFFFFFFFFL)
		{
			String value = NameValidator.formatUInt32(anchorPageNumber);
			writer.writeUriAttribute("text:anchor-page-number", value);
		}

		if (textStyleName != null)
			writer.writeUriAttribute("draw:text-style-name", textStyleName);

		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		// Title and desc are written as svg-prefixed text children, ahead of listeners, glue
		// points and text children.
		if (title != null)
			writeTextNode("svg", writer, "title", title, false);

		if (desc != null)
			writeTextNode("svg", writer, "desc", desc, false);

		if (eventListeners != null)
			eventListeners.writeContent("office", writer, "event-listeners");

		{
			// The enumerator is disposed in the finally block when it implements IDisposable, even
			// if writing a glue point throws.
			List.Enumerator<GluePoint> glue = gluePoints.iterator();
			try
			{
				while (glue.hasNext())
				{
					GluePoint gluePoint = glue.next();
					gluePoint.writeContent("draw", writer, "glue-point");
				}
			}
			finally
			{
				if (TypeHelper.isInstance(glue, IDisposable.class))
					glue.dispose();
			}
		}

		{
			List.Enumerator<AnimationChildNode> enumerator = children.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					AnimationChildNode value = enumerator.next();
					String innerPrefix = "text";
					// Children are dispatched on their stored name, position 5 for a list and 4
					// for a paragraph, both with the text prefix. A node with any other name
					// writes nothing, but only addTextElement and parseContent create nodes, and
					// both use "p" or "list".
					switch (attributeNames.indexOf(value.getName()))
					{
						case 5:
							((ListElement) value.getValue()).writeContent(innerPrefix, writer, value.getName());
							break;
						case 4:
							((ParagraphElement) value.getValue()).writeContent(innerPrefix, writer, value.getName());
							break;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, IDisposable.class))
					enumerator.dispose();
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
		// Each of these handlers only returns a fixed identifier string.
		addEventListenersHandler = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersHandler = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointHandler = new GluePoint.AddGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddGluePointInternal()";
			}
		};
		appendGluePointHandler = new GluePoint.AppendGluePointDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		addTextElementHandler = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				// Routes factory calls to addTextElement, so nodes created this way land in the
				// same children list that writeContent walks.
				return CaptionElement.this.addTextElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddTextElementsInternal(System.String)";
			}
		};
	}
}
