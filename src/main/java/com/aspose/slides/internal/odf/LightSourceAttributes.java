package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the attributes of a light source element: diffuse color, direction,
 * and the enabled and specular flags.
 */
public class LightSourceAttributes extends ElementBase
{
	/**
	 * Value of the `dr3d:diffuse-color` attribute.
	 */
	private String diffuseColor;

	/**
	 * Value of the `dr3d:enabled` attribute: 1 for true, -1 when absent.
	 */
	private byte enabled;

	/**
	 * Value of the `dr3d:specular` attribute: 1 for true, -1 when absent.
	 */
	private byte specular;

	/**
	 * Value of the `dr3d:direction` attribute.
	 */
	private String direction;

	/**
	 * Mapping of XML attribute names to their corresponding index values.
	 */
	private static final NameIndex attributeNames =
			new NameIndex(
					"dr3d:diffuse-color", "dr3d:direction",
					"dr3d:enabled", "dr3d:specular"
			);

	/**
	 * Initializes a new instance of the `LightSourceAttributes` class.
	 */
	public LightSourceAttributes()
	{
		init();
	}

	/**
	 * Initializes a new instance of the `LightSourceAttributes` class from the given reader.
	 */
	public LightSourceAttributes(XmlReader reader)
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
		// Each attribute is examined once; the reader returns to the element after the loop.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no light-source data.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			// Cases 0 to 3 are the positions of the names in attributeNames, so changing that
			// list's order means changing both switches.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					diffuseColor = reader.getValue();
					break;

				case 1:
					direction = reader.getValue();
					break;

				case 2:
					// Stored as a byte flag; -1 from resetFields stays only while the attribute is
					// absent.
					enabled = parseBoolean(reader.getValue());
					break;

				case 3:
					specular = parseBoolean(reader.getValue());
					break;

				default:
					handled = false;
					break;
			}

			if (handled != false)
			{
				continue;
			}

			// Retry with the name from resolveName; names still unknown are ignored.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					diffuseColor = reader.getValue();
					break;

				case 1:
					direction = reader.getValue();
					break;

				case 2:
					enabled = parseBoolean(reader.getValue());
					break;

				case 3:
					specular = parseBoolean(reader.getValue());
					break;

				default:
					break;
			}
		}

		reader.moveToElement();
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#resetFields()
	 */
	@Override
	protected void resetFields()
	{
		// -1 is the absent state for both flags, so an unset flag is left out on write rather than
		// written as false.
		enabled = -1;
		specular = -1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * @see com.aspose.slides.internal.odf.ElementBase#parseContent(com.aspose.slides.ms.System.Xml.XmlReader)
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saved before attributes are read, to find the matching end tag of this element.
		String name = reader.getNodeName();
		parseAttributes(reader);
		// An empty element has no end tag to stop the loop, so parsing ends here.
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
			// skip() moves past the whole child, so forward prevents a second read() from skipping
			// the node after it.
			reader.skip();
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
			if (diffuseColor != null)
			{
				writer.writeUriAttribute("dr3d:diffuse-color", diffuseColor);
			}

			// dr3d:direction is written even when null, unlike the other attributes.
			writer.writeUriAttribute("dr3d:direction", direction);

			if (enabled != -1)
			{
				// Only 1 becomes "true"; any other stored value except -1 is written as "false".
				writer.writeUriAttribute("dr3d:enabled", enabled == 1 ? "true" : "false");
			}

			if (specular != -1)
			{
				writer.writeUriAttribute("dr3d:specular", specular == 1 ? "true" : "false");
			}
		}
		writer.writeEndElement();
	}

	public abstract static class ColorAttributeBase extends Delegate
	{
	}

	public abstract static class DirectionAttributeBase extends Delegate
	{
	}
}
