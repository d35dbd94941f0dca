package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the attributes of a polygon element: its view box and SVG path data, drawing order,
 * identifiers, styles and transformation.
 */
public class PolygonAttributes extends ElementBase
{
	/**
	 * Value of the `svg:viewBox` attribute.
	 */
	private String viewBox;

	/**
	 * Value of the `svg:d` attribute.
	 */
	private String pathData;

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
					"svg:viewBox", "svg:d",
					"draw:z-index", "draw:id", "draw:layer", "draw:style-name",
					"draw:class-names", "presentation:style-name", "presentation:class-names",
					"dr3d:transform"
			);

	/**
	 * Initializes a new instance of the `PolygonAttributes` class.
	 */
	public PolygonAttributes()
	{
		init();
	}

	/**
	 * Initializes a new instance of the `PolygonAttributes` class from the given reader.
	 */
	public PolygonAttributes(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Reads the attributes of the current element into the fields.
	 *
	 * @param reader XML reader.
	 */
	private void parseAttributes(XmlReader reader)
	{
		// Goes through every attribute; the reader is parked back on the element afterwards.
		while (reader.moveToNextAttribute())
		{
			// Skips namespace declarations so they are never matched against attribute names.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// Case numbers are indexes into attributeNames, which here begins with svg:viewBox;
			// keep both switches in step with that list.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					viewBox = reader.getValue();
					break;

				case 1:
					pathData = reader.getValue();
					break;

				case 2:
					// The result is held as a long limited to 0..4294967295; an explicit
					// 4294967295 reads as absent.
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

			// A direct match ends processing of this attribute; only unmatched names are resolved.
			if (handled != false)
			{
				continue;
			}

			// Lookup under the name from resolveName; unknown attributes are silently ignored.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					viewBox = reader.getValue();
					break;

				case 1:
					pathData = reader.getValue();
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

		// Leaves the reader on the element, as isEmptyElement in parseContent requires.
		reader.moveToElement();
	}


	@Override
	protected void onConstructed()
	{
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#resetFields()
	 */
	@Override
	protected void resetFields()
	{
		// Sets the absent marker for draw:z-index; the other fields rely on null.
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
		// Captured while the reader is still on the element, before the attribute walk moves it.
		String name = reader.getNodeName();
		parseAttributes(reader);
		// A self-closing element ends here; reading on would pull in nodes beyond it.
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
			// skip() has advanced the reader already, so forward stops the next pass from calling
			// read() and missing a node.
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
			// svg:viewBox and svg:d are written without a null check, even when absent on input.
			writer.writeUriAttribute("svg:viewBox", viewBox);

			writer.writeUriAttribute("svg:d", pathData);

			// The masked value is compared with 4294967295 so an unset z-index is left out.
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
