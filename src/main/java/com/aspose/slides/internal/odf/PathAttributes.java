package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the attributes of a path element: its SVG path data and view box, drawing order,
 * identifiers, styles and transformation.
 */
public class PathAttributes extends ElementBase
{
	/**
	 * Value of the `svg:d` attribute.
	 */
	private String pathData;

	/**
	 * Value of the `svg:viewBox` attribute.
	 */
	private String viewBox;

	/**
	 * Value of the `draw:id` attribute.
	 */
	private String id;

	/**
	 * Value of the `draw:z-index` attribute as an unsigned 32-bit number; 4294967295 when absent.
	 */
	private long zIndex;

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
					"svg:d", "svg:viewBox",
					"draw:id", "draw:z-index", "draw:layer", "draw:style-name",
					"draw:class-names", "presentation:style-name", "presentation:class-names",
					"dr3d:transform"
			);

	/**
	 * Initializes a new instance of the `PathAttributes` class.
	 */
	public PathAttributes()
	{
		init();
	}

	/**
	 * Initializes a new instance of the `PathAttributes` class from the given reader.
	 */
	public PathAttributes(XmlReader reader)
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
		// Visits each attribute in turn; moveToElement at the end returns the reader to the
		// element.
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix declare namespaces and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// Case numbers follow the order of attributeNames, which here starts with svg:d and
			// svg:viewBox; both switches must match that list.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					pathData = reader.getValue();
					break;

				case 1:
					viewBox = reader.getValue();
					break;

				case 2:
					id = reader.getValue();
					break;

				case 3:
					// Masked to the unsigned 32-bit range; a parsed 4294967295 cannot be told
					// apart from an absent z-index.
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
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

			// Only names not matched as written go on to the resolveName lookup.
			if (handled != false)
			{
				continue;
			}

			// Fallback match under the name returned by resolveName; anything still unknown is
			// dropped.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					pathData = reader.getValue();
					break;

				case 1:
					viewBox = reader.getValue();
					break;

				case 2:
					id = reader.getValue();
					break;

				case 3:
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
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

		// parseContent calls isEmptyElement next, which needs the reader on the element rather
		// than an attribute.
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
		// The all-ones 32-bit value stands for "no draw:z-index"; writeContent omits the attribute
		// in that case.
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
		// Read before the attribute walk, since the reader's node name changes while it sits on
		// attributes.
		String name = reader.getNodeName();
		parseAttributes(reader);
		// Without this return, an element with no end tag would make the loop consume the siblings
		// that follow.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Node types: 1 is an element, 15 is an end element; child elements are skipped.
		for (boolean forward = false; (forward && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getNodeName(), name)); )
		{
			// Non-element nodes such as text are passed over one read() at a time.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				forward = false;
				continue;
			}

			attributeNames.indexOf(reader.getNodeName());
			reader.skip();
			// After skip() the reader is already on the next node; forward makes the next pass
			// test it instead of reading again.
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
			// svg:d and svg:viewBox are written even when null, unlike every attribute after them.
			writer.writeUriAttribute("svg:d", pathData);

			writer.writeUriAttribute("svg:viewBox", viewBox);

			if (id != null)
			{
				writer.writeUriAttribute("draw:id", id);
			}

			// Written only when different from the absent marker 4294967295.
			if ((zIndex & 0xffffffffL) != 4294967295L)
			{
				writer.writeUriAttribute("draw:z-index", XmlConvert.toString(zIndex));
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
