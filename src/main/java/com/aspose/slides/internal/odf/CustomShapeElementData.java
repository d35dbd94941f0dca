/*
 * Reads one ODF custom-shape element from an XmlReader into plain fields and lists, and writes it
 * back out as XML. readAttributes copies the element's attributes, mostly as raw strings.
 * parseContent then walks the child elements and builds title and description text, event
 * listeners, glue points, paragraph and list text elements, and enhanced geometry. writeContent
 * emits the same data in a fixed order and omits every value that is still null or at the sentinel
 * set by resetFields. The lists filled by parsing and writing are created in resetFields, so they
 * must exist before either runs.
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

public class CustomShapeElementData extends ElementBase {
	/**
	 * Entries 0 to 6 are child element local names and entries 7 to 29 are prefixed attribute
	 * names; every switch in this class keys on these positions, so inserting or reordering an
	 * entry shifts all of the case numbers.
	 */
	private static final NameIndex attributeNames =
		new NameIndex("title", "desc", "event-listeners", "glue-point", "p", "list",
			"enhanced-geometry", "draw:engine", "draw:data",
			"svg:x", "svg:y", "svg:width", "svg:height",
			"draw:z-index", "draw:id", "draw:layer", "draw:style-name",
			"draw:class-names", "presentation:style-name", "presentation:class-names",
			"draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
			"table:table-background",
			"text:anchor-type", "text:anchor-page-number",
			"draw:text-style-name", "draw:caption-id"
		);
	private String titleText;
	private String description;
	private EventListenersParser eventListeners;

	/**
	 * Glue points in the order they were parsed; writeContent emits them in this same order.
	 */
	private List<GluePoint> gluePoints;
	/**
	 * Each entry pairs the tag name "p" or "list" with its parsed element; writeContent uses the
	 * stored name to pick the cast.
	 */
	private List<AnimationChildNode> textElements;
	private EnhancedGeometryData enhancedGeometry;

	private String engine;
	private String data;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Held in a long so that a 32-bit unsigned value fits; 4294967295 marks the attribute as
	 * absent.
	 */
	private long zIndex;
	private String id;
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
	 * 255 means the attribute was absent; on output only the value 1 is written as "true", and any
	 * other value is written as "false".
	 */
	private byte tableBackground;
	/**
	 * Zero means no anchor type was read, and writeContent skips the attribute in that case.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;

	/**
	 * These delegate objects are built in initDelegates; the ones exposed through getters route
	 * back into the private add, create and set methods below.
	 */
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private GluePoint.AddGluePointDelegate addGluePointDelegate;
	private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
	private AnimationChildNode.NamedValueFactory textElementsFactory;
	private EnhancedGeometryData.Creator enhancedGeometryFactory;
	private EnhancedGeometryData.Appender enhancedGeometrySetter;

	public CustomShapeElementData() {
		init();
	}

	public CustomShapeElementData(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Replaces any existing geometry without a check, unlike createEnhancedGeometry.
	 */
	private void setEnhancedGeometry(EnhancedGeometryData value) {
		enhancedGeometry = value;
	}

	/**
	 * Allows only one geometry per shape: a second call throws instead of replacing the first
	 * instance.
	 */
	private EnhancedGeometryData createEnhancedGeometry() {
		if (enhancedGeometry != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <enhanced_geometry> element can be added.");
		} else {
			enhancedGeometry = new EnhancedGeometryData();
			return enhancedGeometry;
		}
	}

	/**
	 * Visits each attribute once and stores it in the matching field; unknown names are ignored.
	 */
	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			// Namespace declarations carry no shape data and are passed over before any lookup.
			if ("xmlns".equals(r.getName())) {
				continue;
			}

			boolean handled = true;
			// The table holds prefixed forms such as "svg:x", so a bare local name like "x"
			// normally falls to default, and the second lookup handles it.
			switch (attributeNames.indexOf(r.getLocalName())) {
				case 7: engine = r.getValue(); break;
				case 8: data = r.getValue(); break;
				case 9: x = r.getValue(); break;
				case 10: y = r.getValue(); break;
				case 11: width = r.getValue(); break;
				case 12: height = r.getValue(); break;
				// The mask keeps the parsed value within 0 to 4294967295; a parsed 4294967295
				// equals the absent sentinel, so writeContent will not write it back.
				case 13: zIndex = NameValidator.parseUInt(r.getValue()) & 0xffffffffL; break;
				case 14: id = r.getValue(); break;
				case 15: layer = r.getValue(); break;
				case 16: styleName = r.getValue(); break;
				case 17: classNames = r.getValue(); break;
				case 18: presentationStyleName = r.getValue(); break;
				case 19: presentationClassNames = r.getValue(); break;
				case 20: transform = r.getValue(); break;
				case 21: drawName = r.getValue(); break;
				case 22: endCellAddress = r.getValue(); break;
				case 23: endX = r.getValue(); break;
				case 24: endY = r.getValue(); break;
				case 25: tableBackground = parseBoolean(r.getValue()); break;
				case 26: anchorType = AnchorType.parse(r.getValue()); break;
				case 27: anchorPageNumber = NameValidator.parseUInt(r.getValue()) & 0xffffffffL; break;
				case 28: textStyleName = r.getValue(); break;
				case 29: captionId = r.getValue(); break;
				default:
					handled = false;
				break;
			}

			// Fall back to the prefixed name when the local name is not known
			if (!handled) {
				// Tries the name produced by resolveName against the same positions; a name that
				// still does not match is dropped.
				switch (attributeNames.indexOf(resolveName(r))) {
					case 7: engine = r.getValue(); break;
					case 8: data = r.getValue(); break;
					case 9: x = r.getValue(); break;
					case 10: y = r.getValue(); break;
					case 11: width = r.getValue(); break;
					case 12: height = r.getValue(); break;
					case 13: zIndex = NameValidator.parseUInt(r.getValue()) & 0xffffffffL; break;
					case 14: id = r.getValue(); break;
					case 15: layer = r.getValue(); break;
					case 16: styleName = r.getValue(); break;
					case 17: classNames = r.getValue(); break;
					case 18: presentationStyleName = r.getValue(); break;
					case 19: presentationClassNames = r.getValue(); break;
					case 20: transform = r.getValue(); break;
					case 21: drawName = r.getValue(); break;
					case 22: endCellAddress = r.getValue(); break;
					case 23: endX = r.getValue(); break;
					case 24: endY = r.getValue(); break;
					case 25: tableBackground = parseBoolean(r.getValue()); break;
					case 26: anchorType = AnchorType.parse(r.getValue()); break;
					case 27: anchorPageNumber = NameValidator.parseUInt(r.getValue()) & 0xffffffffL; break;
					case 28: textStyleName = r.getValue(); break;
					case 29: captionId = r.getValue(); break;
					default:
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so that parseContent's
		// isEmptyElement check and child reads start from the element.
		r.moveToElement();
	}

	/**
	 * Only "p" (index 4) and "list" (index 5) are accepted; any other name throws, including other
	 * table names such as "title".
	 */
	private AnimationChildNode addTextElement(String name) {
		AnimationChildNode value;
		switch (attributeNames.indexOf(name)) {
			case 4: value = new AnimationChildNode("p", new ParagraphElement()); break;
			case 5: value = new AnimationChildNode("list", new ListElement()); break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatStrings("Wrong element: ", name));
		}

		// Appends the new node to textElements, so it is written after any nodes that were already
		// parsed.
		textElements.addItem(value);
		return value;
	}

	public final String getTransform() {
		return transform;
	}

	public final String getX() {
		return x;
	}

	public final String getY() {
		return y;
	}

	public final String getName() {
		return drawName;
	}

	public final String getWidth() {
		return width;
	}

	public final String getTextStyleName() {
		return textStyleName;
	}

	/**
	 * Returns the text elements as an array in insertion order.
	 */
	public final AnimationChildNode[] getTextElements() {
		return textElements.toArray(new AnimationChildNode[0]);
	}

	@Override
	protected void resetFields() {
		zIndex = 4294967295L;
		tableBackground = (byte)255;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		gluePoints = new List<GluePoint>();
		textElements = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader r) {
		// The opening element's name is saved so that the loop stops at its own end tag and not at
		// a child's end tag.
		String name = r.getElementName();
		readAttributes(r);
		// An empty element such as a self-closing tag has no children, and reading further would
		// consume sibling nodes.
		if (r.isEmptyElement()) {
			return;
		}

		// After skipping an unknown element the reader already stands on the next node
		boolean skip = false;
		while (true) {
			// For example, after skipping an unknown child the reader is already on the following
			// node, so read is not called again unless the stream has ended.
			if ((!skip || r.isEndOfStream()) && !r.read()) {
				break;
			}
			skip = false;

			// Leaves the loop only at the end tag whose name matches the opening element; text,
			// whitespace and other non-element nodes are ignored.
			if (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(r.getElementName(), name)) {
				if (r.getNodeType() != XmlNodeKind.Element) {
					continue;
				}

				ParagraphElement paragraph;
				ListElement list;
				switch (attributeNames.indexOf(r.getLocalName())) {
					case 0:
						// Starts with the first content chunk; if the element is not empty, later
						// chunks are appended until an end element is reached.
						titleText = r.readContent();
						if (r.isEmptyElement()) {
							continue;
						}

						// Runs until the reader reaches an end element, appending each content
						// chunk it reads along the way.
						while (r.getNodeType() != XmlNodeKind.EndElement) {
							r.read();
							titleText = StringUtil.concat(titleText, r.readContent());
						}
					break;

					case 1:
						description = r.readContent();
						if (r.isEmptyElement()) {
							continue;
						}

						while (r.getNodeType() != XmlNodeKind.EndElement) {
							r.read();
							description = StringUtil.concat(description, r.readContent());
						}
					break;

					// A later event-listeners child replaces an earlier one; only the last is kept
					// and written.
					case 2: eventListeners = new EventListenersParser(r); break;
					case 3:
						GluePoint point = new GluePoint(r);
						gluePoints.addItem(point);
					break;

					case 4:
						paragraph = new ParagraphElement(r);
						textElements.addItem(new AnimationChildNode("p", paragraph));
					break;

					case 5:
						list = new ListElement(r);
						textElements.addItem(new AnimationChildNode("list", list));
					break;

					// Assigns directly, so a second enhanced-geometry child replaces the first
					// here, whereas createEnhancedGeometry would throw.
					case 6: enhancedGeometry = new EnhancedGeometryData(r); break;
					default:
						// skip moves past the whole unknown subtree, and the flag stops the loop
						// from reading once more and passing over the next sibling.
						r.skip();
						skip = true;
					break;
				}
			} else {
				break;
			}
		}

	}

	public final void setX(String value) {
		x = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(prefix, name, null);
		if (engine != null) {
			w.writeUriAttribute("draw:engine", engine);
		}

		if (data != null) {
			w.writeUriAttribute("draw:data", data);
		}

		if (x != null) {
			w.writeUriAttribute("svg:x", x);
		}

		if (y != null) {
			w.writeUriAttribute("svg:y", y);
		}

		if (width != null) {
			w.writeUriAttribute("svg:width", width);
		}

		if (height != null) {
			w.writeUriAttribute("svg:height", height);
		}

		// Writes z-index only when it differs from the sentinel; for example, a parsed value of 3
		// passes this check and is formatted back as "3".
		if ((zIndex & 4294967295L) != 4294967295L) {
			w.writeUriAttribute("draw:z-index", NameValidator.format(zIndex));
		}

		if (id != null) {
			w.writeUriAttribute("draw:id", id);
		}

		if (layer != null) {
			w.writeUriAttribute("draw:layer", layer);
		}

		if (styleName != null) {
			w.writeUriAttribute("draw:style-name", styleName);
		}

		if (classNames != null) {
			w.writeUriAttribute("draw:class-names", classNames);
		}

		if (presentationStyleName != null) {
			w.writeUriAttribute("presentation:style-name", presentationStyleName);
		}

		if (presentationClassNames != null) {
			w.writeUriAttribute("presentation:class-names", presentationClassNames);
		}

		if (transform != null) {
			w.writeUriAttribute("draw:transform", transform);
		}

		if (drawName != null) {
			w.writeUriAttribute("draw:name", drawName);
		}

		if (endCellAddress != null) {
			w.writeUriAttribute("table:end-cell-address", endCellAddress);
		}

		if (endX != null) {
			w.writeUriAttribute("table:end-x", endX);
		}

		if (endY != null) {
			w.writeUriAttribute("table:end-y", endY);
		}

		// The byte three-state becomes text here: 255 omits the attribute, 1 writes "true", and
		// any other value writes "false".
		if (tableBackground != (byte)255) {
			w.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
		}

		// AnchorType.format converts the stored int back to its attribute text; zero is skipped as
		// unset.
		if (anchorType != 0) {
			w.writeUriAttribute("text:anchor-type", AnchorType.format(anchorType));
		}

		if ((anchorPageNumber & 4294967295L) != 4294967295L) {
			w.writeUriAttribute("text:anchor-page-number", NameValidator.format(anchorPageNumber));
		}

		if (textStyleName != null) {
			w.writeUriAttribute("draw:text-style-name", textStyleName);
		}

		if (captionId != null) {
			w.writeUriAttribute("draw:caption-id", captionId);
		}

		// Child elements are written as title, description, event listeners, glue points, text
		// elements and geometry, whatever order they had on input.
		if (titleText != null) { writeTextNode("svg", w, "title", titleText, false); }
		if (description != null) { writeTextNode("svg", w, "desc", description, false); }
		if (eventListeners != null) { eventListeners.writeContent("office", w, "event-listeners"); }

		List.Enumerator<GluePoint> gluePointEnumerator = gluePoints.iterator();
		try {
			while (gluePointEnumerator.hasNext()) {
				GluePoint item = gluePointEnumerator.next();
				item.writeContent("draw", w, "glue-point");
			}
		} finally {
			// The enumerator is disposed in finally only when it implements IDisposable, even if a
			// glue point's writeContent throws.
			if (TypeHelper.isInstance(gluePointEnumerator, IDisposable.class)) {
				gluePointEnumerator.dispose();
			}
		}

		List.Enumerator<AnimationChildNode> textEnumerator = textElements.iterator();
		try {
			while (textEnumerator.hasNext()) {
				AnimationChildNode value = textEnumerator.next();
				// Dispatches on the stored tag name; an entry whose name is neither "p" nor "list"
				// is silently not written.
				switch (attributeNames.indexOf(value.getName())) {
					case 4: ((ParagraphElement)value.getValue()).writeContent("text", w, value.getName()); break;
					case 5: ((ListElement)value.getValue()).writeContent("text", w, value.getName()); break;
					default:
					break;
				}
			}
		} finally {
			if (TypeHelper.isInstance(textEnumerator, IDisposable.class)) {
				textEnumerator.dispose();
			}
		}

		// Geometry is written last, just before the end tag, whether it came from parsing or from
		// the factory delegate.
		if (enhancedGeometry != null) {
			enhancedGeometry.writeContent("draw", w, "enhanced-geometry");
		}

		w.writeEndElement();
	}

	public final String getHeight() {
		return height;
	}

	public final EnhancedGeometryData getEnhancedGeometry() {
		return enhancedGeometry;
	}

	/**
	 * Intentionally empty; this type needs no extra set-up once it has been constructed.
	 */
	@Override
	protected void onConstructed() {
	}

	public final void setWidth(String value) {
		width = value;
	}

	public final String getId() {
		return id;
	}

	/**
	 * Builds every delegate object; four of them only report an identifier string, while the other
	 * three forward to addTextElement, createEnhancedGeometry and setEnhancedGeometry.
	 */
	@Override
	protected void initDelegates() {
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		// Forwards create to addTextElement, so it accepts only "p" and "list" and appends the
		// result to textElements.
		textElementsFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return addTextElement(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElementsInternal(System.String)";
			}
		};
		// Forwards to createEnhancedGeometry, so a second call on the same shape throws.
		enhancedGeometryFactory = new EnhancedGeometryData.Creator() {
			@Override
			public EnhancedGeometryData create() {
				return createEnhancedGeometry();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEnhancedGeometryInternal()";
			}
		};
		enhancedGeometrySetter = new EnhancedGeometryData.Appender() {
			@Override
			public void apply(EnhancedGeometryData value) {
				setEnhancedGeometry(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEnhancedGeometryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData)";
			}
		};
	}

	public final void setY(String value) {
		y = value;
	}

	/**
	 * Callers building geometry through this factory get the single instance stored on this shape.
	 */
	public final EnhancedGeometryData.Creator getEnhancedGeometryFactory() {
		return enhancedGeometryFactory;
	}

	public final void setHeight(String value) {
		height = value;
	}

	public final String getLayer() {
		return layer;
	}

	public final EnhancedGeometryData.Appender getEnhancedGeometrySetter() {
		return enhancedGeometrySetter;
	}

	public final void setStyleName(String value) {
		styleName = value;
	}

	public final String getStyleName() {
		return styleName;
	}
	public final AnimationChildNode.NamedValueFactory getTextElementsFactory() {
		return textElementsFactory;
	}

	public final String getPresentationStyleName() {
		return presentationStyleName;
	}
}
