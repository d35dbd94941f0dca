/*
 * Models an ODF regular-polygon drawing shape: corner count, concavity, sharpness, position and
 * size, z-order, table and text anchoring, and style and class names. It also holds an optional
 * title, description, event listeners, glue points, and paragraph or list content. Attributes and
 * child elements share one NameIndex: indices 0–5 are child local names and 6–29 are qualified
 * attribute names, and every switch in the class depends on that order. Parsing fills fields and
 * two lists. writeContent emits attributes, then title, description, event listeners, glue points
 * and text children in that order. Several numeric fields use sentinels for absent values, which
 * are set in resetFields and checked before writing.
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

public class RegularPolygonElement extends ElementBase {
	private GluePoint.AppendGluePointDelegate gluePointAppender;
	private String transform;
	private String height;
	/**
	 * Unsigned 32-bit value held in a long; 4294967295 means unset and is not written.
	 */
	private long zIndex;
	private String name;
	private String shapeId;
	private String endCellAddress;
	private String endX;
	private AnimationChildNode.NamedValueFactory elementFactory;
	private int concave;
	private String titleText;
	private String layer;
	private String endY;
	/**
	 * Tri-state flag: byte 255 (read as -1) means unset, 1 writes true, and any other value writes
	 * false.
	 */
	private byte tableBackground;
	/**
	 * Unlike zIndex, it has no unset sentinel and is always written.
	 */
	private long corners;
	private String styleName;
	private String sharpness;
	private String descriptionText;
	private String x;
	private String classNames;
	private EventListenersParser eventListeners;
	private String y;
	/**
	 * Created in resetFields; parseContent and createElement append to these lists, so they must
	 * exist before parsing.
	 */
	private List<GluePoint> gluePoints;
	/**
	 * Holds p and list children in document order, each tagged with the name later used to pick
	 * its writer.
	 */
	private List<AnimationChildNode> childElements;
	private int anchorType;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private long anchorPageNumber;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private String presentationStyleName;
	private String textStyleName;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private String width;
	private String presentationClassNames;
	private String captionId;

	public RegularPolygonElement() {
		init();
	}

	public RegularPolygonElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Builds an empty paragraph or list child for the names p or list and appends it to
	 * childElements; any other name, including attribute names, throws. Reached through
	 * elementFactory.
	 */
	private AnimationChildNode createElement(String elementName) {
		AnimationChildNode child;
		switch (ATTRIBUTE_NAMES.indexOf(elementName)) {
			case 4:
			child = new AnimationChildNode("p", new ParagraphElement());
			break;
			case 5:
			child = new AnimationChildNode("list", new ListElement());
			break;
			default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concatenate("Wrong element: ", elementName));
		}
		childElements.addItem(child);
		return child;
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped; each other attribute is matched by qualified
			// name, e.g. svg:width gives index 11 and lands in width.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean recognized = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				case 6:
				concave = BooleanFlag.parse(reader.getValue());
				break;
				case 7:
				sharpness = reader.getValue();
				break;
				case 8:
				// The cast and mask read the parsed 32-bit value as unsigned, keeping it in
				// 0..4294967295; an all-ones value ends up as 4294967295, the unset sentinel.
				corners = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 9:
				x = reader.getValue();
				break;
				case 10:
				y = reader.getValue();
				break;
				case 11:
				width = reader.getValue();
				break;
				case 12:
				height = reader.getValue();
				break;
				case 13:
				zIndex = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 14:
				shapeId = reader.getValue();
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
				anchorType = AnchorType2.parse(reader.getValue());
				break;
				case 27:
				anchorPageNumber = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 28:
				textStyleName = reader.getValue();
				break;
				case 29:
				captionId = reader.getValue();
				break;
				default:
				recognized= false;
				break;
			}
			// An attribute unknown by qualified name is retried once with resolveName; if both
			// lookups fail, it is dropped.
			if (recognized) {
				continue;
			}
			// Retry the lookup with the resolved attribute name.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
				case 6:
				concave = BooleanFlag.parse(reader.getValue());
				break;
				case 7:
				sharpness = reader.getValue();
				break;
				case 8:
				corners = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 9:
				x = reader.getValue();
				break;
				case 10:
				y = reader.getValue();
				break;
				case 11:
				width = reader.getValue();
				break;
				case 12:
				height = reader.getValue();
				break;
				case 13:
				zIndex = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 14:
				shapeId = reader.getValue();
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
				anchorType = AnchorType2.parse(reader.getValue());
				break;
				case 27:
				anchorPageNumber = ((long) NameValidator.parseUInt32(reader.getValue())) & 4294967295L;
				break;
				case 28:
				textStyleName = reader.getValue();
				break;
				case 29:
				captionId = reader.getValue();
				break;
				default:
				break;
			}
		}
		// Moves back from the last attribute to the element so parseContent can test
		// isEmptyElement and continue reading.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		concave = 0;
		// 4294967295 marks zIndex and anchorPageNumber as unset, and byte 255 marks
		// tableBackground as unset; writeContent omits all three in that state.
		zIndex = 4294967295L;
		tableBackground = ((byte) 255);
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		// Fresh lists are created on every reset, so children from an earlier parse are dropped.
		gluePoints = new List<GluePoint>();
		childElements = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Set after skipping an unknown element, whose skip already moved to the next node.
		boolean skipped = false;
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After reader.skip the reader is already on the next node, so read is called only when
		// nothing was skipped or input is at its end; the loop ends at the end tag with the same
		// local name as the opening element.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// Child elements are matched by local name against indices 0–5; any other local name,
			// attribute names included, is skipped with its subtree.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
				// readString gives the first text run; if the element is not empty, further runs
				// are read and appended until the reader stands on an end element.
				titleText = reader.readString();
				if (reader.isEmptyElement()) {
					break;
				}
				while (reader.getNodeType() != XmlNodeKind.EndElement) {
					reader.read();
					titleText = StringUtil.concat(titleText, reader.readString());
				}
				break;
				case 1:
				// Same text gathering as for title, into descriptionText.
				descriptionText = reader.readString();
				if (reader.isEmptyElement()) {
					break;
				}
				while (reader.getNodeType() != XmlNodeKind.EndElement) {
					reader.read();
					descriptionText = StringUtil.concat(descriptionText, reader.readString());
				}
				break;
				case 2:
				// A later event-listeners element replaces an earlier one.
				eventListeners = new EventListenersParser(reader);
				break;
				case 3:
				// Each glue-point is parsed from the reader and kept in order; repeated ones are
				// all kept.
				GluePoint gluePoint = new GluePoint(reader);
				gluePoints.addItem(gluePoint);
				break;
				case 4:
				ParagraphElement paragraphElement = new ParagraphElement(reader);
				// The tag stored with the child, p or list, is looked up again in writeContent to
				// choose the cast.
				childElements.addItem(new AnimationChildNode("p", paragraphElement));
				break;
				case 5:
				ListElement listElement = new ListElement(reader);
				childElements.addItem(new AnimationChildNode("list", listElement));
				break;
				default:
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// draw:concave and draw:corners are written every time; the other attributes only when
		// set.
		writer.writeUriAttribute("draw:concave", BooleanFlag.format(concave));
		if (sharpness != null) {
			writer.writeUriAttribute("draw:sharpness", sharpness);
		}
		writer.writeUriAttribute("draw:corners", NameValidator.formatUInt32(corners));
		if (x != null) {
			writer.writeUriAttribute("svg:x", x);
		}
		if (y != null) {
			writer.writeUriAttribute("svg:y", y);
		}
		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null) {
			writer.writeUriAttribute("svg:height", height);
		}
		// Masking before the comparison keeps the sentinel check on the low 32 bits, e.g. zIndex
		// 4294967295 is left out while 0 is written.
		if ((zIndex & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("draw:z-index", NameValidator.formatUInt32(zIndex));
		}
		if (shapeId != null) {
			writer.writeUriAttribute("draw:id", shapeId);
		}
		if (layer != null) {
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null) {
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null) {
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null) {
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null) {
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null) {
			writer.writeUriAttribute("draw:transform", transform);
		}
		if (name != null) {
			writer.writeUriAttribute("draw:name", name);
		}
		if (endCellAddress != null) {
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		}
		if (endX != null) {
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null) {
			writer.writeUriAttribute("table:end-y", endY);
		}
		// 255 stored in a byte reads as -1, so an untouched tableBackground is left out.
		if (tableBackground != -1) {
			writer.writeUriAttribute("table:table-background", (tableBackground == 1 ? "true" : "false"));
		}
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ((anchorPageNumber & 4294967295L) != 4294967295L) {
			writer.writeUriAttribute("text:anchor-page-number", NameValidator.formatUInt32(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		// Title and description go out as svg:title and svg:desc text elements.
		if (titleText != null) {
			writeTextNode("svg", writer, "title", titleText, false);
		}
		if (descriptionText != null) {
			writeTextNode("svg", writer, "desc", descriptionText, false);
		}
		if (eventListeners != null) {
			eventListeners.writeContent("office", writer, "event-listeners");
		}
		// Each enumerator is disposed in a finally block when it implements IDisposable, even if
		// writing a child throws.
		List.Enumerator<GluePoint> gluePointEnumerator = gluePoints.iterator();
		try {
			while (gluePointEnumerator.hasNext())
			{
				gluePointEnumerator.next().writeContent("draw", writer, "glue-point");
			}
		} finally {
			if (TypeHelper.isInstanceOf(gluePointEnumerator, IDisposable.class)) {
				gluePointEnumerator.dispose();
			}
		}
		List.Enumerator<AnimationChildNode> childEnumerator = childElements.iterator();
		try {
			while (childEnumerator.hasNext())
			{
				AnimationChildNode child = childEnumerator.next();
				// Child tags p and list map back to indices 4 and 5 and are written under the text
				// prefix; a tag with any other name is skipped.
				switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
					case 4:
					((ParagraphElement) child.getValue()).writeContent("text", writer, child.getName());
					break;
					case 5:
					((ListElement) child.getValue()).writeContent("text", writer, child.getName());
					break;
					default:
					break;
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(childEnumerator, IDisposable.class)) {
				childEnumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddGluePointInternal()";
			}
		};
		gluePointAppender = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		elementFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return createElement(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	static {
		// Inserting or moving a name shifts the indices that every switch and createElement rely
		// on.
		ATTRIBUTE_NAMES = new NameIndex("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:concave", "draw:sharpness", "draw:corners", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
	}

	private static final NameIndex ATTRIBUTE_NAMES;

}
