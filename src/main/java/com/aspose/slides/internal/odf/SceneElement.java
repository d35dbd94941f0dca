/*
 * Reads and writes a 3D scene element: its camera, shading and placement attributes, its title and
 * description text, its light children, and nested scene, extrude, sphere, rotate and cube
 * children. Parsing happens in parseContent, which first pulls attributes with readAttributes and
 * then walks child nodes up to the matching end tag. Values live in fields where null, 0, -1 or
 * 4294967295 mark an absent attribute. writeContent emits only the present attributes, then the
 * text children, the lights and the nested elements in their stored order. The shared
 * attributeNames index drives every name-to-case switch in reading, creating and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SceneElement extends ElementBase
{
	/**
	 * Switches in this class use each name's position here as the case label: 0-1 are the title
	 * and desc text children, 2 the light child, 3-7 the nested 3D element names and 8-36 the
	 * attributes, so inserting or reordering names shifts every case.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("title", "desc", "light", "scene", "extrude", "sphere", "rotate", "cube", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "svg:x", "svg:y", "svg:width", "svg:height", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:z-index", "draw:id", "draw:layer", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "dr3d:transform", "draw:caption-id");
	/**
	 * Nested 3D children in document order, each paired with its element name, which writeContent
	 * later uses to pick the cast type and the tag.
	 */
	private List<AnimationChildNode> formatElements;
	private String styleName;
	/**
	 * shadowSlant, zIndex and anchorPageNumber hold unsigned 32-bit values in a long; 4294967295
	 * marks the attribute as absent and keeps it out of the output.
	 */
	private long shadowSlant;
	/**
	 * Like projection and anchorType, 0 means unset and is left out by writeContent.
	 */
	private int shadeMode;
	private String classNames;
	private String ambientColor;
	private String presentationStyleName;
	private String presentationClassNames;
	/**
	 * lightAddDelegate and lightAppendDelegate are built in initDelegates and only report
	 * identifier strings.
	 */
	private LightSourceAttributes.DirectionAttributeBase lightAddDelegate;
	private String vrp;
	// -1 when the attribute is absent, otherwise 1 for true and 0 for false
	private byte tableBackground;
	/**
	 * Defaults to false and, unlike the other attributes, is written on every save, as "false"
	 * when it was never read.
	 */
	private boolean lightingMode;
	private LightSourceAttributes.ColorAttributeBase lightAppendDelegate;
	/**
	 * Uses the same absent marker as shadowSlant.
	 */
	private long zIndex;
	/**
	 * Its create method forwards to createFormatElement, so each call appends a new empty child to
	 * formatElements.
	 */
	private AnimationChildNode.NamedValueFactory formatAddDelegate;
	private String id;
	private String vup;
	private String x;
	private String vpn;
	private int anchorType;
	private int projection;
	private String y;
	private long anchorPageNumber;
	private String distance;
	private String transform;
	private String captionId;
	private String layer;
	private String title;
	private String endCellAddress;
	private String description;
	private String width;
	private String endX;
	/**
	 * Light children in document order, written before the nested 3D elements.
	 */
	private List<LightSourceAttributes> lights;
	private String focalLength;
	private String height;
	private String endY;

	/**
	 * Builds an empty element through init(); createFormatElement uses this form for a new nested
	 * scene.
	 */
	public SceneElement()
	{
		init();
	}

	/**
	 * Builds the element from the reader's current node through parseElement.
	 */
	public SceneElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Creates an empty child of the type named by ae (scene, extrude, sphere, rotate or cube),
	 * appends it to formatElements and returns it; any other name, including "light" or "title",
	 * throws and nothing is added.
	 */
	private AnimationChildNode createFormatElement(String ae)
	{
		AnimationChildNode animationChildNode;

		switch (attributeNames.indexOf(ae))
		{
			case 3:
				animationChildNode = new AnimationChildNode("scene", new SceneElement());
				break;
			case 4:
				animationChildNode = new AnimationChildNode("extrude", new PathAttributes());
				break;
			case 5:
				animationChildNode = new AnimationChildNode("sphere", new SphereElement());
				break;
			case 6:
				animationChildNode = new AnimationChildNode("rotate", new PolygonAttributes());
				break;
			case 7:
				animationChildNode = new AnimationChildNode("cube", new Shape3DAttributes());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concatValues("Wrong element: ", ae));
		}

		// Appending here puts the new child last in the write order, and the caller gets the same
		// node back to fill in.
		formatElements.addItem(animationChildNode);

		return animationChildNode;
	}

	/**
	 * Copies every recognised attribute of the current element into its field; unknown attributes
	 * are ignored and a repeated attribute overwrites the earlier value.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over.
			if (("xmlns").equals(xmlReader.getPrefix()))
				continue;

			boolean leadingAttrRead = true;

			// First try the qualified name exactly as written, e.g. "dr3d:vrp" lands in case 8.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 8:
					vrp = xmlReader.getValue();
					break;
				case 9:
					vpn = xmlReader.getValue();
					break;
				case 10:
					vup = xmlReader.getValue();
					break;
				case 11:
					projection = ProjectionType3.parse(xmlReader.getValue());
					break;
				case 12:
					distance = xmlReader.getValue();
					break;
				case 13:
					focalLength = xmlReader.getValue();
					break;
				case 14:
					// Masking keeps the value in the unsigned range; an input of 4294967295
					// therefore equals the absent marker and will not be written back.
					shadowSlant = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				case 15:
					shadeMode = ShadingMode.parse(xmlReader.getValue());
					break;
				case 16:
					ambientColor = xmlReader.getValue();
					break;
				case 17:
					lightingMode = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
					break;
				case 18:
					x = xmlReader.getValue();
					break;
				case 19:
					y = xmlReader.getValue();
					break;
				case 20:
					width = xmlReader.getValue();
					break;
				case 21:
					height = xmlReader.getValue();
					break;
				case 22:
					styleName = xmlReader.getValue();
					break;
				case 23:
					classNames = xmlReader.getValue();
					break;
				case 24:
					presentationStyleName = xmlReader.getValue();
					break;
				case 25:
					presentationClassNames = xmlReader.getValue();
					break;
				case 26:
					zIndex = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				case 27:
					id = xmlReader.getValue();
					break;
				case 28:
					layer = xmlReader.getValue();
					break;
				case 29:
					endCellAddress = xmlReader.getValue();
					break;
				case 30:
					endX = xmlReader.getValue();
					break;
				case 31:
					endY = xmlReader.getValue();
					break;
				case 32:
					tableBackground = parseBoolean(xmlReader.getValue());
					break;
				case 33:
					anchorType = AnchorType2.parse(xmlReader.getValue());
					break;
				case 34:
					anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				case 35:
					transform = xmlReader.getValue();
					break;
				case 36:
					captionId = xmlReader.getValue();
					break;
				default:
					// No match as written, so the resolved name gets a second lookup below.
					leadingAttrRead = false;
					break;
			}

			if (!leadingAttrRead)
			{
				// resolveName supplies an alternative name for a second lookup; the cases mirror
				// those above, and a name that misses both lookups is ignored.
				String fullAttrName = resolveName(xmlReader);
				switch (attributeNames.indexOf(fullAttrName))
				{
					case 8:
						vrp = xmlReader.getValue();
						break;
					case 9:
						vpn = xmlReader.getValue();
						break;
					case 10:
						vup = xmlReader.getValue();
						break;
					case 11:
						projection = ProjectionType3.parse(xmlReader.getValue());
						break;
					case 12:
						distance = xmlReader.getValue();
						break;
					case 13:
						focalLength = xmlReader.getValue();
						break;
					case 14:
						shadowSlant = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
						break;
					case 15:
						shadeMode = ShadingMode.parse(xmlReader.getValue());
						break;
					case 16:
						ambientColor = xmlReader.getValue();
						break;
					case 17:
						lightingMode = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
						break;
					case 18:
						x = xmlReader.getValue();
						break;
					case 19:
						y = xmlReader.getValue();
						break;
					case 20:
						width = xmlReader.getValue();
						break;
					case 21:
						height = xmlReader.getValue();
						break;
					case 22:
						styleName = xmlReader.getValue();
						break;
					case 23:
						classNames = xmlReader.getValue();
						break;
					case 24:
						presentationStyleName = xmlReader.getValue();
						break;
					case 25:
						presentationClassNames = xmlReader.getValue();
						break;
					case 26:
						zIndex = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
						break;
					case 27:
						id = xmlReader.getValue();
						break;
					case 28:
						layer = xmlReader.getValue();
						break;
					case 29:
						endCellAddress = xmlReader.getValue();
						break;
					case 30:
						endX = xmlReader.getValue();
						break;
					case 31:
						endY = xmlReader.getValue();
						break;
					case 32:
						tableBackground = parseBoolean(xmlReader.getValue());
						break;
					case 33:
						anchorType = AnchorType2.parse(xmlReader.getValue());
						break;
					case 34:
						anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
						break;
					case 35:
						transform = xmlReader.getValue();
						break;
					case 36:
						captionId = xmlReader.getValue();
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element itself, which parseContent
		// needs before it checks isEmptyElement and reads children.
		xmlReader.moveToElement();
	}

	/**
	 * Sets the absent markers: 0 for the enum codes, 4294967295 for the unsigned values, -1 for
	 * tableBackground, and fresh empty lists for lights and nested children.
	 */
	@Override
	protected void resetFields()
	{
		projection = 0;
		shadowSlant = 4294967295L;
		shadeMode = 0;
		zIndex = 4294967295L;
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		lights = new List<LightSourceAttributes>();
		formatElements = new List<AnimationChildNode>();
	}

	/**
	 * Reads the attributes, then every child node until the end tag whose local name matches this
	 * element's.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		// Captured before any read moves the reader, since the loop compares end tags against it.
		String elementName = xmlReader.getLocalName();

		readAttributes(xmlReader);

		// A self-closing element has no end tag, so looping on would run into the parent's
		// content.
		if (xmlReader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;

		// Stops at the matching end tag or end of input; after skipping an unknown child the
		// reader already sits on its next sibling, which is examined without another read unless
		// input is exhausted.
		while (
			(skipped && !xmlReader.isEof() || xmlReader.read())
			&&
			(xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName)))
		{
			skipped = false;

			// Text, whitespace and other non-element nodes between children carry nothing here.
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
				continue;

			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// readString collects the text; if more content follows, the loop keeps
					// reading and appending until it reaches an end element, so title becomes the
					// concatenation of its text pieces.
					title = xmlReader.readString();

					if (xmlReader.isEmptyElement())
						break;

					while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
					{
						xmlReader.read();

						title = com.aspose.slides.ms.System.StringUtil.concat(title, xmlReader.readString());
					}
					break;
				case 1:
					// Collected the same way as title.
					description = xmlReader.readString();

					if (xmlReader.isEmptyElement())
						break;

					while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
					{
						xmlReader.read();

						description = com.aspose.slides.ms.System.StringUtil.concat(description, xmlReader.readString());
					}
					break;
				case 2:
					// Each light child is parsed by its own constructor and kept in document
					// order.
					LightSourceAttributes shapeNodeKind = new LightSourceAttributes(xmlReader);
					lights.addItem(shapeNodeKind);
					break;
				case 3:
					// Nested 3D children are parsed by their type's reader constructor and tagged
					// with the element name so writeContent can write them back under the same
					// name.
					SceneElement sceneElement = new SceneElement(xmlReader);
					formatElements.addItem(new AnimationChildNode("scene", sceneElement));
					break;
				case 4:
					PathAttributes pathAttributes = new PathAttributes(xmlReader);
					formatElements.addItem(new AnimationChildNode("extrude", pathAttributes));
					break;
				case 5:
					SphereElement sphereElement = new SphereElement(xmlReader);
					formatElements.addItem(new AnimationChildNode("sphere", sphereElement));
					break;
				case 6:
					PolygonAttributes polygonAttributes = new PolygonAttributes(xmlReader);
					formatElements.addItem(new AnimationChildNode("rotate", polygonAttributes));
					break;
				case 7:
					Shape3DAttributes shape3DAttributes = new Shape3DAttributes(xmlReader);
					formatElements.addItem(new AnimationChildNode("cube", shape3DAttributes));
					break;
				default:
					// Unknown children are dropped with their whole subtree.
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * Writes the element under prefix:name with all attributes first, then svg title and desc, the
	 * lights and the nested 3D elements; attributes belong to the start tag, so they must precede
	 * any child.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (vrp != null)
			writer.writeUriAttribute("dr3d:vrp", vrp);

		if (vpn != null)
			writer.writeUriAttribute("dr3d:vpn", vpn);

		if (vup != null)
			writer.writeUriAttribute("dr3d:vup", vup);

		if (projection != 0)
			writer.writeUriAttribute("dr3d:projection", ProjectionType3.format(projection));

		if (distance != null)
			writer.writeUriAttribute("dr3d:distance", distance);

		if (focalLength != null)
			writer.writeUriAttribute("dr3d:focal-length", focalLength);

		// The masked compare against the absent marker keeps values that were never read out of
		// the output.
		if ((shadowSlant & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("dr3d:shadow-slant", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(shadowSlant));

		if (shadeMode != 0)
			writer.writeUriAttribute("dr3d:shade-mode", ShadingMode.format(shadeMode));

		if (ambientColor != null)
			writer.writeUriAttribute("dr3d:ambient-color", ambientColor);

		writer.writeUriAttribute("dr3d:lighting-mode", lightingMode ? "true" : "false");

		if (x != null)
			writer.writeUriAttribute("svg:x", x);

		if (y != null)
			writer.writeUriAttribute("svg:y", y);

		if (width != null)
			writer.writeUriAttribute("svg:width", width);

		if (height != null)
			writer.writeUriAttribute("svg:height", height);

		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);

		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);

		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);

		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);

		if ((zIndex & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(zIndex));

		if (id != null)
			writer.writeUriAttribute("draw:id", id);

		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);

		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);

		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);

		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);

		// -1 means never read; otherwise any value other than 1 writes "false".
		if (tableBackground != -1)
			writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");

		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));

		if ((anchorPageNumber & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(anchorPageNumber));

		if (transform != null)
			writer.writeUriAttribute("dr3d:transform", transform);

		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);

		// Title and description go out as svg:title and svg:desc text children.
		if (title != null)
			writeTextNode("svg", writer, "title", title, false);

		if (description != null)
			writeTextNode("svg", writer, "desc", description, false);

		// Each light writes itself as dr3d:light.
		List.Enumerator<LightSourceAttributes> enumerator = lights.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("dr3d", writer, "light");
			}
		}
		finally
		{
			// The enumerator is disposed in finally, even if a write throws, but only when it
			// implements IDisposable.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		List.Enumerator<AnimationChildNode> enumerator1 = formatElements.iterator();
		try
		{
			while (enumerator1.hasNext())
			{
				AnimationChildNode animationChildNode = enumerator1.next();

				// The stored name selects the cast type; names added by createFormatElement and
				// parseContent are always in 3-7, so each stored child is written with the dr3d
				// prefix under its own name.
				switch (attributeNames.indexOf(animationChildNode.getName()))
				{
					case 3:
						((SceneElement) animationChildNode.getValue()).writeContent("dr3d", writer, animationChildNode.getName());
						break;
					case 4:
						((PathAttributes) animationChildNode.getValue()).writeContent("dr3d", writer, animationChildNode.getName());
						break;
					case 5:
						((SphereElement) animationChildNode.getValue()).writeContent("dr3d", writer, animationChildNode.getName());
						break;
					case 6:
						((PolygonAttributes) animationChildNode.getValue()).writeContent("dr3d", writer, animationChildNode.getName());
						break;
					case 7:
						((Shape3DAttributes) animationChildNode.getValue()).writeContent("dr3d", writer, animationChildNode.getName());
						break;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator1, IDisposable.class))
				enumerator1.dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates the three delegate objects; each reports a fixed identifier through getDelegateId,
	 * and only formatAddDelegate does work, creating children through createFormatElement.
	 */
	@Override
	protected void initDelegates()
	{
		lightAddDelegate = new LightSourceAttributes.DirectionAttributeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddLightInternal()";
			}
		};

		lightAppendDelegate = new LightSourceAttributes.ColorAttributeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
			}
		};

		formatAddDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createFormatElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddFormat3DElementInternal(System.String)";
			}
		};
	}
}
