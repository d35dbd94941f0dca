/*
 * Reads and writes a polygon element: its point list, geometry, style, table and text-anchor
 * attributes, and its title, desc, event-listeners, glue-point, paragraph and list children.
 * parseContent fills the fields from an XmlReader, first through readAttributes and then by
 * dispatching each child on one shared NameIndex. writeContent emits the data back with a fixed
 * child order, skipping optional attributes that are null or still hold the sentinels set in
 * resetFields. Paragraph and list children share one list, and addTextElement, reached through a
 * delegate factory, appends new empty ones to it.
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

public class PolygonElement extends ElementBase {
	private AnimationChildNode.NamedValueFactory addTextElementsDelegate;
	private String name;
	/**
	 * Unsigned 32-bit value held in a long. 4294967295 marks the attribute as absent, so an input
	 * z-index of exactly 4294967295 is not written back.
	 */
	private long zIndex;
	private String id;
	private String cellAddress;
	private String layer;
	private String endX;
	private String endY;
	private String points;
	private String desc;
	private String styleName;
	/**
	 * Three states: -1 means absent, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte tableBackground;
	private int anchorType;
	private String y;
	private String classNames;
	private String x;
	private EventListenersParser eventListeners;
	private String width;
	private String presentationStyleName;
	private List<GluePoint> gluePoints;
	private String height;
	/**
	 * Holds p and list children in one list so that their mixed document order, such as p, list,
	 * p, survives a round trip.
	 */
	private List<AnimationChildNode> textElements;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private long anchorPageNumber;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private String textStyleName;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private String presentationClassNames;
	private String captionId;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
	private String viewBox;
	private String transform;
	private String title;

	/**
	 * Indices 0 to 5 are child local names, matched in parseContent, addTextElement and
	 * writeContent; indices 6 to 28 are qualified attribute names, matched in readAttributes.
	 * Inserting or reordering entries shifts every case number.
	 */
	private static final NameIndex attributeNames = new NameIndex("title", "desc", "event-listeners",
		"glue-point", "p", "list", "draw:points", "svg:x",
		"svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer",
		"draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
		"draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
		"table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
		"draw:caption-id");

	public PolygonElement() {
		super();
		init();
	}

	public PolygonElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Builds an empty child and appends it to textElements. "p" maps to index 4 and yields a
	 * ParagraphElement, and "list" maps to index 5 and yields a ListElement, each wrapped under
	 * that name.
	 */
	private AnimationChildNode addTextElement(String name1) {
		AnimationChildNode elem;
		switch (attributeNames.indexOf(name1))
		{
		case 4:
			elem = new AnimationChildNode("p", new ParagraphElement());
			break;
		case 5:
			elem = new AnimationChildNode("list", new ListElement());
			break;
		default:
			// Any other name throws; "title", for example, maps to index 0 and lands here.
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concatValues("Wrong element: ", name1));
		}
		textElements.addItem(elem);
		return elem;
	}

	/**
	 * Tries each attribute name as written and then as resolved, ignoring names matching neither;
	 * indices 0 to 5 are element names and fall to default here.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
			case 6:
				points = reader.getValue();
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
				// The mask keeps the stored value within 0..4294967295, the unsigned 32-bit range,
				// so it compares correctly with the sentinel in writeContent.
				zIndex = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 13:
				id = reader.getValue();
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
				name = reader.getValue();
				break;
			case 21:
				cellAddress = reader.getValue();
				break;
			case 22:
				endX = reader.getValue();
				break;
			case 23:
				endY = reader.getValue();
				break;
			case 24:
				// Stores parseBoolean's byte result, which writeContent maps to "true" only when
				// it equals 1.
				tableBackground = parseBoolean(reader.getValue());
				break;
			case 25:
				anchorType = AnchorType2.parse(reader.getValue());
				break;
			case 26:
				anchorPageNumber = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 27:
				textStyleName = reader.getValue();
				break;
			case 28:
				captionId = reader.getValue();
				break;
			default:
				matched = false;
				break;
			}
			if (!matched)
			{
				// retry with the name resolved from the attribute's namespace
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 6:
					points = reader.getValue();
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
					zIndex = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 13:
					id = reader.getValue();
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
					name = reader.getValue();
					break;
				case 21:
					cellAddress = reader.getValue();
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
					anchorPageNumber = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
		// Moves the reader back from the last attribute to the element node, which parseContent's
		// isEmptyElement test and read() depend on.
		reader.moveToElement();
	}

	/**
	 * Returns the raw svg:width text as read, with no unit handling, or null when the attribute
	 * was absent.
	 */
	public final String getWidth(){
		return width;
	}

	public final String getHeight(){
		return height;
	}

	public final String getViewBox(){
		return viewBox;
	}

	@Override
	protected void resetFields() {
		// Sentinels for absent values, matched one for one by the tests in writeContent. Lists
		// start empty so that parsing and writing can add to and iterate them without null checks.
		zIndex = 4294967295L;
		tableBackground = (byte)-1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePoint>();
		textElements = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Saved so the loop can stop at the polygon's own end tag by local name.
		String rootName = reader.getLocalName();
		readAttributes(reader);
		boolean skipped = false;
		// A self-closing element has no children or end tag to read.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the following node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), rootName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 0:
				// readString collects the leading text. For <svg:title>Hi</svg:title> it returns
				// "Hi" and stops on the end tag, so the loop below never runs.
				title = reader.readString();
				if (reader.isEmptyElement())
				{
					break;
				}
				// If markup inside the title interrupted the text, this keeps reading and
				// appending text until the reader stands on an end tag.
				while (reader.getNodeType() != XmlNodeKind.EndElement)
				{
					reader.read();
					title = StringUtil.concat(title, reader.readString());
				}
				// The reader is left on an end tag whose local name differs from the root's, so
				// the next read() moves past it without ending the loop.
				break;
			case 1:
				desc = reader.readString();
				if (reader.isEmptyElement())
				{
					break;
				}
				while (reader.getNodeType() != XmlNodeKind.EndElement)
				{
					reader.read();
					desc = StringUtil.concat(desc, reader.readString());
				}
				break;
			case 2:
			{
				// A later event-listeners child replaces an earlier one, whereas glue points and
				// text children accumulate.
				eventListeners = new EventListenersParser(reader);
				break;
			}
			case 3:
			{
				// Glue points are kept in document order, which writeContent reproduces.
				GluePoint gluePoint = new GluePoint(reader);
				gluePoints.addItem(gluePoint);
				break;
			}
			case 4:
			{
				ParagraphElement paragraph = new ParagraphElement(reader);
				textElements.addItem(new AnimationChildNode("p", paragraph));
				break;
			}
			case 5:
			{
				ListElement list = new ListElement(reader);
				textElements.addItem(new AnimationChildNode("list", list));
				break;
			}
			default:
				// Unknown children are skipped whole, and the flag stops the loop header from
				// calling read() and losing the node that skip() left the reader on.
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name1) {
		writer.writeStartElement(prefix, name1, null);
		// draw:points and svg:viewBox are written unconditionally, unlike the optional attributes
		// that follow.
		writer.writeUriAttribute("draw:points", points);
		if (x != null)
		{
			writer.writeUriAttribute("svg:x", x);
		}
		if (y != null)
		{
			writer.writeUriAttribute("svg:y", y);
		}
		if (width != null)
		{
			writer.writeUriAttribute("svg:width", width);
		}
		if (height != null)
		{
			writer.writeUriAttribute("svg:height", height);
		}
		writer.writeUriAttribute("svg:viewBox", viewBox);
		// Omitted while zIndex holds the absence sentinel from resetFields.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("draw:z-index", NameValidator.formatUInt32(zIndex));
		}
		if (id != null)
		{
			writer.writeUriAttribute("draw:id", id);
		}
		if (layer != null)
		{
			writer.writeUriAttribute("draw:layer", layer);
		}
		if (styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		if (classNames != null)
		{
			writer.writeUriAttribute("draw:class-names", classNames);
		}
		if (presentationStyleName != null)
		{
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null)
		{
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		}
		if (transform != null)
		{
			writer.writeUriAttribute("draw:transform", transform);
		}
		if (this.name != null)
		{
			writer.writeUriAttribute("draw:name", this.name);
		}
		if (cellAddress != null)
		{
			writer.writeUriAttribute("table:end-cell-address", cellAddress);
		}
		if (endX != null)
		{
			writer.writeUriAttribute("table:end-x", endX);
		}
		if (endY != null)
		{
			writer.writeUriAttribute("table:end-y", endY);
		}
		if (tableBackground != (byte)-1)
		{
			// Any value other than -1 or 1, for example 0, is written as "false".
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}
		if (anchorType != 0)
		{
			writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("text:anchor-page-number", NameValidator.formatUInt32(anchorPageNumber));
		}
		if (textStyleName != null)
		{
			writer.writeUriAttribute("draw:text-style-name", textStyleName);
		}
		if (captionId != null)
		{
			writer.writeUriAttribute("draw:caption-id", captionId);
		}
		if (title != null)
		{
			// Title and desc are written as svg-prefixed text elements.
			writeTextNode("svg", writer, "title", title, false);
		}
		if (desc != null)
		{
			writeTextNode("svg", writer, "desc", desc, false);
		}
		if (eventListeners != null)
		{
			eventListeners.writeContent("office", writer, "event-listeners");
		}
		List.Enumerator<GluePoint> enumerator = gluePoints.iterator();
		try {
			while (enumerator.hasNext()) {
				GluePoint gluePoint = enumerator.next();
				gluePoint.writeContent("draw", writer, "glue-point");
			}
		} finally {
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		List.Enumerator<AnimationChildNode> textEnumerator = textElements.iterator();
		try {
			while (textEnumerator.hasNext()) {
				AnimationChildNode text = textEnumerator.next();
				// Dispatches on the stored name. Only parseContent and addTextElement add to
				// textElements, and both use "p" or "list", so in practice only cases 4 and 5
				// occur.
				switch (attributeNames.indexOf(text.getName()))
				{
				case 4:
					((ParagraphElement)(text.getValue())).writeContent("text", writer, text.getName());
					break;
				case 5:
					((ListElement)(text.getValue())).writeContent("text", writer, text.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			if (TypeHelper.isInstance(textEnumerator, IDisposable.class)) {
				textEnumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	public final String getId() {
		return id;
	}

	@Override
	protected void onConstructed() {
	}

	public final String getLayer() {
		return layer;
	}

	@Override
	protected void initDelegates() {
		// The first four delegates only report fixed identifier strings through getDelegateId.
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// The only delegate here with behavior: create routes the element name to addTextElement,
		// so a name other than p or list throws.
		addTextElementsDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return PolygonElement.this.addTextElement(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddTextElementsInternal(System.String)";
			}
		};
	}

	public final String getPoints(){
		return points;
	}

	public final String getStyleName(){
		return styleName;
	}

	public final String getX(){
		return x;
	}

	public final String getPresentationStyleName(){
		return presentationStyleName;
	}

	public final String getY(){
		return y;
	}

	public final String getTransform(){
		return transform;
	}
}
