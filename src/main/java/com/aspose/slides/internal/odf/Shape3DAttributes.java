package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the attributes of a 3D shape element: its bounding edges, drawing order,
 * identifiers, styles and transformation.
 */
public class Shape3DAttributes extends ElementBase
{
	/**
	 * Value of the `dr3d:min-edge` attribute.
	 */
	private String minEdge;

	/**
	 * Value of the `dr3d:max-edge` attribute.
	 */
	private String maxEdge;

	/**
	 * Value of the `draw:z-index` attribute as an unsigned 32-bit number; 4294967295 when absent.
	 */
	private long zIndex;

	/**
	 * Value of the `draw:id` attribute.
	 */
	private String id;

	/**
	 * Value of the `draw:layer` attribute.
	 */
	private String layer;

	/**
	 * Value of the `draw:style-name` attribute.
	 */
	private String styleName;

	/**
	 * Value of the `draw:class-names` attribute.
	 */
	private String classNames;

	/**
	 * Value of the `presentation:style-name` attribute.
	 */
	private String presentationStyleName;

	/**
	 * Value of the `presentation:class-names` attribute.
	 */
	private String presentationClassNames;

	/**
	 * Value of the `dr3d:transform` attribute.
	 */
	private String transform;

	/**
	 * Mapping of XML attribute names to their corresponding index values.
	 */
	private static final NameIndex attributeNames =
			new NameIndex(
					"dr3d:min-edge", "dr3d:max-edge",
					"draw:z-index", "draw:id", "draw:layer", "draw:style-name",
					"draw:class-names", "presentation:style-name", "presentation:class-names",
					"dr3d:transform"
			);

	/**
	 * Initializes a new instance of the `Shape3DAttributes` class.
	 */
	public Shape3DAttributes()
	{
		init();
	}

	/**
	 * Initializes a new instance of the `Shape3DAttributes` class from the given reader.
	 */
	public Shape3DAttributes(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Reads the attributes of the current element into the fields.
	 *
	 * @param reader XML reader.
	 */
	private void parseAttributes(XmlReader reader)
	{
		// Visits every attribute of the current element; the reader stays on an attribute until
		// moveToElement at the end.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not shape data and are never stored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// Case numbers are positions in attributeNames, so reordering that list needs the same
			// change in both switches.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					minEdge = reader.getValue();
					break;

				case 1:
					maxEdge = reader.getValue();
					break;

				case 2:
					// The mask keeps the value in 0..4294967295; an input of 4294967295 equals the
					// absent marker and is not written back.
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 3:
					id = reader.getValue();
					break;

				case 4:
					layer = reader.getValue();
					break;

				case 5:
					styleName = reader.getValue();
					break;

				case 6:
					classNames = reader.getValue();
					break;

				case 7:
					presentationStyleName = reader.getValue();
					break;

				case 8:
					presentationClassNames = reader.getValue();
					break;

				case 9:
					transform = reader.getValue();
					break;

				default:
					handled = false;
					break;
			}

			// A name found as written is final; the second lookup runs only for names not found
			// this way.
			if (handled != false)
			{
				continue;
			}

			// Second try under the name from resolveName; attributes still unmatched are ignored
			// without error.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					minEdge = reader.getValue();
					break;

				case 1:
					maxEdge = reader.getValue();
					break;

				case 2:
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 3:
					id = reader.getValue();
					break;

				case 4:
					layer = reader.getValue();
					break;

				case 5:
					styleName = reader.getValue();
					break;

				case 6:
					classNames = reader.getValue();
					break;

				case 7:
					presentationStyleName = reader.getValue();
					break;

				case 8:
					presentationClassNames = reader.getValue();
					break;

				case 9:
					transform = reader.getValue();
					break;

				default:
					break;
			}
		}

		// Puts the reader back on the element, which isEmptyElement and the child loop in
		// parseContent depend on.
		reader.moveToElement();
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#resetFields()
	 */
	@Override
	protected void resetFields()
	{
		// 4294967295 marks draw:z-index as absent; string fields mark absence with null.
		zIndex = 4294967295L;
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#parseContent(com.aspose.slides.ms.System.Xml.XmlReader)
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken before parseAttributes moves onto the attributes; it identifies this element's own
		// end tag.
		String name = reader.getNodeName();
		parseAttributes(reader);
		// A self-closing element has no end tag, so the loop below would read into the content
		// that follows it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Node types: 1 is an element, 15 is an end element; child elements are skipped.
		for (boolean forward = false; (forward && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getNodeName(), name)); )
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				forward = false;
				continue;
			}

			attributeNames.indexOf(reader.getNodeName());
			reader.skip();
			// skip() already leaves the reader on the next node, so forward keeps the loop
			// condition from calling read() and losing that node.
			forward = true;
		}
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#writeContent(String, com.aspose.slides.internal.markup.OoxmlRelationshipWriter, String)
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			if (minEdge != null)
			{
				writer.writeUriAttribute("dr3d:min-edge", minEdge);
			}

			if (maxEdge != null)
			{
				writer.writeUriAttribute("dr3d:max-edge", maxEdge);
			}

			// Masked to 32 bits before comparing with the absent marker, so only a z-index that
			// was set is written.
			if ((zIndex & 0xffffffffL) != 4294967295L)
			{
				writer.writeUriAttribute("draw:z-index", XmlConvert.toString(zIndex));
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
				writer.writeUriAttribute("dr3d:transform", transform);
			}
		}
		writer.writeEndElement();
	}
}
