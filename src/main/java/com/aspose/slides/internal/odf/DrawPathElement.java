/*
 * Holds one path drawing element read from an XmlReader and writes it back as markup.
 * readAttributes stores the path data, geometry, style, table and anchor attributes, most as raw
 * strings, and parseContent then collects the title, description, event listeners, glue points and
 * paragraph or list children. writeContent emits the start tag, then the attributes in a fixed
 * order, then those children in a fixed order, then the end tag. The positions in attributeNames
 * are the case labels of every switch here, and resetFields sets sentinel values that writeContent
 * tests so that attributes never read are left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawPathElement extends ElementBase {
	/**
	 * Indices 0 to 5 are child element names and 6 to 28 are qualified attribute names; every
	 * switch uses these positions as case labels, so inserting or reordering an entry silently
	 * remaps all of them.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
	/**
	 * The only delegate with behaviour: its create forwards to createTextElement, so paragraph or
	 * list nodes made through it land in textElements.
	 */
	private AnimationChildNode.NamedValueFactory addTextElementsDelegate;
	private String pathData;
	private String x;
	private String y;
	private String width;
	private String height;
	private String viewBox;
	/**
	 * Unsigned 32-bit value kept in a long; 0xFFFFFFFF means not set, and writeContent then omits
	 * draw:z-index.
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
	 * -1 means not set and the attribute is omitted; on write only the value 1 becomes "true", and
	 * any other value becomes "false".
	 */
	private byte tableBackground;
	/**
	 * 0 means no anchor type, and writeContent then omits text:anchor-type.
	 */
	private int anchorType;
	/**
	 * Same sentinel rule as zIndex: 0xFFFFFFFF means not set.
	 */
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String description;
	private EventListenersParser eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * Paragraph and list children in document order, each tagged "p" or "list" so that
	 * writeContent can choose the writer by that tag.
	 */
	private List<AnimationChildNode> textElements;

	static {
		attributeNames = new com.aspose.slides.internal.util.NameIndex(("title"), ("desc"), ("event-listeners"), ("glue-point"), ("p"), ("list"), ("svg:d"), ("svg:x"), ("svg:y"), ("svg:width"), ("svg:height"), ("svg:viewBox"), ("draw:z-index"), ("draw:id"), ("draw:layer"), ("draw:style-name"), ("draw:class-names"), ("presentation:style-name"), ("presentation:class-names"), ("draw:transform"), ("draw:name"), ("table:end-cell-address"), ("table:end-x"), ("table:end-y"), ("table:table-background"), ("text:anchor-type"), ("text:anchor-page-number"), ("draw:text-style-name"), ("draw:caption-id"));
	}

	/**
	 * Builds an empty element through the base class init; the reader constructor instead fills it
	 * through parseElement.
	 */
	public DrawPathElement() {
		init();
	}
	
	public DrawPathElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Accepts only "p" (index 4) and "list" (index 5); any other name, including an attribute
	 * name, throws. The new node is already appended to textElements when it is returned, so
	 * callers must not add it again.
	 */
	private AnimationChildNode createTextElement(String node) {
		AnimationChildNode namedValue;
		switch (attributeNames.getIndex(node)) {
		case 4:
			namedValue = new AnimationChildNode("p", new ParagraphElement());
			break;
		case 5:
			namedValue = new AnimationChildNode("list", new ListElement());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concatObjects("Wrong element: ", node));
		}
		textElements.addItem(namedValue);
		return namedValue;
	}
	
	/**
	 * Visits every attribute of the current element, skipping namespace declarations whose prefix
	 * is xmlns. It first matches the raw qualified name, for example "svg:width"; when that finds
	 * nothing, it retries with the name from resolveName and makes the same assignments. Names
	 * that match neither pass are ignored, and a repeated attribute overwrites the earlier value.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		boolean processed;
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			processed = true;
			switch (attributeNames.getIndex(reader.getName())) {
			case 6:
				pathData = reader.getValue();
				break;
			case 7:
				x = reader.getValue();
				break;
			case 8:
				y = reader.getValue();
				break;
			case 9:
				width = reader.getValue();
				break;
			case 10:
				height = reader.getValue();
				break;
			case 11:
				viewBox = reader.getValue();
				break;
			case 12:
				// Masking keeps only the low 32 bits as a non-negative long, so a result with the
				// top bit set, such as 0x80000000, is stored as 2147483648 rather than as a
				// negative number.
				zIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 13:
				drawId = reader.getValue();
				break;
			case 14:
				layer = reader.getValue();
				break;
			case 15:
				styleName = reader.getValue();
				break;
			case 16:
				classNames = reader.getValue();
				break;
			case 17:
				presentationStyleName = reader.getValue();
				break;
			case 18:
				presentationClassNames = reader.getValue();
				break;
			case 19:
				transform = reader.getValue();
				break;
			case 20:
				drawName = reader.getValue();
				break;
			case 21:
				endCellAddress = reader.getValue();
				break;
			case 22:
				endX = reader.getValue();
				break;
			case 23:
				endY = reader.getValue();
				break;
			case 24:
				// The byte from parseBoolean is kept as is; writeContent treats only 1 as true.
				tableBackground = parseBoolean(reader.getValue());
				break;
			case 25:
				anchorType = AnchorType2.parse(reader.getValue());
				break;
			case 26:
				anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 27:
				textStyleName = reader.getValue();
				break;
			case 28:
				captionId = reader.getValue();
				break;
			default:
				processed = false;
				break;
			}
			// Runs only when the raw name matched none of indices 6 to 28; child element names at
			// indices 0 to 5 also fall through here and are ignored.
			if (processed == false) {
				switch (attributeNames.getIndex(resolveName(reader))) {
				case 6:
					pathData = reader.getValue();
					break;
				case 7:
					x = reader.getValue();
					break;
				case 8:
					y = reader.getValue();
					break;
				case 9:
					width = reader.getValue();
					break;
				case 10:
					height = reader.getValue();
					break;
				case 11:
					viewBox = reader.getValue();
					break;
				case 12:
					zIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 13:
					drawId = reader.getValue();
					break;
				case 14:
					layer = reader.getValue();
					break;
				case 15:
					styleName = reader.getValue();
					break;
				case 16:
					classNames = reader.getValue();
					break;
				case 17:
					presentationStyleName = reader.getValue();
					break;
				case 18:
					presentationClassNames = reader.getValue();
					break;
				case 19:
					transform = reader.getValue();
					break;
				case 20:
					drawName = reader.getValue();
					break;
				case 21:
					endCellAddress = reader.getValue();
					break;
				case 22:
					endX = reader.getValue();
					break;
				case 23:
					endY = reader.getValue();
					break;
				case 24:
					tableBackground = parseBoolean(reader.getValue());
					break;
				case 25:
					anchorType = AnchorType2.parse(reader.getValue());
					break;
				case 26:
					anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 27:
					textStyleName = reader.getValue();
					break;
				case 28:
					captionId = reader.getValue();
					break;
				default:
					break;
				}
			}
		}
		// Puts the reader back on the element node, because parseContent next asks isEmptyElement
		// and then reads the children from there.
		reader.moveToElement();
	}
	
	public final String getWidth() {
		return width;
	}
	
	public final String getHeight() {
		return height;
	}
	
	public final String getViewBox() {
		return viewBox;
	}
	
	@Override
	protected void resetFields() {
		// Sets all bits as the unset marker for both unsigned fields and -1 for tableBackground,
		// and creates fresh lists so each parse starts with no children.
		zIndex = 0xFFFFFFFFL;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 0xFFFFFFFFL;
		gluePoints = new List<GluePoint>();
		textElements = new List<AnimationChildNode>();
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Captured before the attributes are read, so the loop below can stop at the end tag that
		// carries this element's own local name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// the following sibling nodes.
		if (reader.isEmptyElement()) return;
		String name;
		// after skip() the reader is already on the next node, so no read is needed
		boolean skipped = false;
		// After skip the reader already sits on the next node, so that node is examined without
		// another read unless the reader is at end of file. The loop ends at this element's end
		// tag or when read returns false.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
			skipped = false;
			// Only start tags are dispatched; text, whitespace, comments and stray end tags of
			// children are passed over.
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			name = reader.getLocalName();
			switch (attributeNames.getIndex(name)) {
			case 0:
				// readString returns the text up to the first non-text node; the inner loop steps
				// past each such node and appends the text that follows until the reader rests on
				// an end tag.
				title = reader.readString();
				if (reader.isEmptyElement()) continue;
				while (reader.getNodeType() != XmlNodeKind.EndElement) {
					reader.read();
					title = com.aspose.slides.ms.System.StringUtil.concat(title, reader.readString());
				}
				break;
			case 1:
				description = reader.readString();
				if (reader.isEmptyElement()) continue;
				while (reader.getNodeType() != XmlNodeKind.EndElement) {
					reader.read();
					description = com.aspose.slides.ms.System.StringUtil.concat(description, reader.readString());
				}
				break;
			case 2:
				// A later event-listeners child replaces an earlier one, while glue points and
				// text children accumulate in order.
				eventListeners = new EventListenersParser(reader);
				break;
			case 3:
				GluePoint gluePoint = new GluePoint(reader);
				gluePoints.addItem(gluePoint);
				break;
			case 4:
				ParagraphElement paragraphElement = new ParagraphElement(reader);
				textElements.addItem(new AnimationChildNode("p", paragraphElement));
				break;
			case 5:
				ListElement listElement = new ListElement(reader);
				textElements.addItem(new AnimationChildNode("list", listElement));
				break;
			default:
				// An unknown child is skipped whole, subtree included, and the skipped flag stops
				// the loop condition from reading past the node that skip landed on.
				reader.skip();
				skipped = true;
				break;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String local) {
		// The caller supplies the prefix and local name, so the same content can be written under
		// whatever tag the caller chooses.
		writer.writeStartElement(prefix, local, null);
		// svg:d and svg:viewBox are passed on even when null; the other string attributes below
		// are written only when set.
		writer.writeUriAttribute("svg:d", pathData);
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
		writer.writeUriAttribute("svg:viewBox", viewBox);
		// Masking before the comparison matches the 32-bit sentinel from resetFields; any other
		// value, 0 included, is formatted as an unsigned integer.
		if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(zIndex));
		}
		if (drawId != null) {
			writer.writeUriAttribute("draw:id", drawId);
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
		if (drawName != null) {
			writer.writeUriAttribute("draw:name", drawName);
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
		// Three-state field: -1 writes nothing, 1 writes "true", and any other value writes
		// "false".
		if (tableBackground != -1) {
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != 0) {
			writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(anchorPageNumber));
		}
		if (textStyleName != null) {
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null) {
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		// Title and description are written as svg child text nodes, ahead of listeners, glue
		// points and text children.
		if (title != null) {
			writeTextNode("svg", writer, "title", title, false);
		}
		if (description != null) {
			writeTextNode("svg", writer, "desc", description, false);
		}
		if (eventListeners != null) {
			eventListeners.writeContent("office", writer, "event-listeners");
		}
		// Glue points are written in parse order; the finally block disposes the enumerator when
		// it implements IDisposable, even if a write throws.
		List.Enumerator<GluePoint> enumerator = gluePoints.iterator();
		try {
			while (enumerator.hasNext()) {
				GluePoint gluePoint = enumerator.next();
				gluePoint.writeContent("draw", writer, "glue-point");
			}
		} finally {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		List.Enumerator<AnimationChildNode> enumerator1 = textElements.iterator();
		try {
			while (enumerator1.hasNext()) {
				AnimationChildNode namedValue = enumerator1.next();
				// Dispatches on the stored tag through the same attributeNames indices; an entry
				// tagged with anything other than "p" or "list" is written as nothing.
				switch (attributeNames.getIndex(namedValue.getName())) {
				case 4:
					ParagraphElement paragraphElement = (ParagraphElement)namedValue.getValue();
					paragraphElement.writeContent("text", writer, namedValue.getName());
					break;
				case 5:
					ListElement listElement = (ListElement)namedValue.getValue();
					listElement.writeContent("text", writer, namedValue.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator1, IDisposable.class)) {
				enumerator1.dispose();
			}
		}
		writer.writeEndElement();
	}

	public final String getDrawId() {
		return drawId;
	}
	
	@Override
	protected void onConstructed() {
	}
	
	public final String getLayer() {
		return layer;
	}

	/**
	 * Each delegate reports a fixed identifier string through getDelegateId; apart from that, only
	 * addTextElementsDelegate does any work.
	 */
	@Override
	protected void initDelegates() {
		this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddGluePointInternal()";
			}
		};
		this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		this.addTextElementsDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createTextElement(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	public final String getPathData() {
		return pathData;
	}
	
	public final String getStyleName() {
		return styleName;
	}
	
	public final String getX() {
		return x;
	}
	
	public final String getPresentationStyleName() {
		return presentationStyleName;
	}
	
	public final String getY() {
		return y;
	}
	
	public final String getTransform() {
		return transform;
	}
}
