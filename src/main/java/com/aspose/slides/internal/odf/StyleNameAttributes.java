/*
 * Reads and writes four style-name attributes, two in the table namespace and two in the text
 * namespace, on an element whose children are all skipped. writeContent checks each of the four
 * with a Debug assertion and then writes it, in a fixed order. Two getters expose the table and
 * text style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleNameAttributes
	extends ElementBase
{
	/**
	 * The order is table:style-name, table:paragraph-style-name, text:style-name,
	 * text:paragraph-style-name. The case numbers depend on it, so position 1 sets
	 * paragraphStyleName and position 2 sets textStyleName, even though the fields are declared in
	 * a different order.
	 */
	private static final NameIndex attributeNames;

	private String styleName;
	private String textStyleName;
	private String paragraphStyleName;
	private String textParagraphStyleName;

    public  StyleNameAttributes()
    {
		init();
	}

	public StyleNameAttributes(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeLocalName()))	continue;
			boolean parsed = true;
	
			// A result outside 0 to 3 leads to a second lookup with the name from resolveName. A
			// second miss drops the attribute.
			switch (attributeNames.lookup(reader.getAttributeName()))
			{
				case 0:	//'table:style-name'
					styleName = reader.getAttributeValue();
					break;
				case 1:	//'table:paragraph-style-name'
					paragraphStyleName = reader.getAttributeValue();
					break;
				case 2:	//'text:style-name'
					textStyleName = reader.getAttributeValue();
					break;
				case 3:	//'text:paragraph-style-name'
					textParagraphStyleName = reader.getAttributeValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				switch (attributeNames.lookup(resolveName(reader)))
				{
					case 0:	//'table:style-name'
						styleName = reader.getAttributeValue();
						break;
					case 1:	//'table:paragraph-style-name'
						paragraphStyleName = reader.getAttributeValue();
						break;
					case 2:	//'text:style-name'
						textStyleName = reader.getAttributeValue();
						break;
					case 3:	//'text:paragraph-style-name'
						textParagraphStyleName = reader.getAttributeValue();
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from its attributes back to the element node before parseContent checks
		// isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), elementName)) break;

			switch (reader.getNodeType())
			{
				case 1:	// element
					// Only a default branch exists, so every child element is skipped.
					switch (attributeNames.lookup(reader.getName()))
					{
						default:
							reader.skip();
							skipped = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Each attribute is checked just before it is written. All four are required, and neither
		// resetFields nor the no-argument constructor fills any of them in.
		Debug.assertTrueWithMessage(styleName != null, "Required property \"Table_StyleName\" is uninitialized.");
		writer.writeUriAttribute("table:style-name", styleName);
		Debug.assertTrueWithMessage(paragraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("table:paragraph-style-name", paragraphStyleName);
		Debug.assertTrueWithMessage(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
		writer.writeUriAttribute("text:style-name", textStyleName);
		Debug.assertTrueWithMessage(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * Returns the table:style-name value, or null if it was never read.
	 */
	public final String getStyleName() { return styleName; }

	/**
	 * Returns the text:style-name value, not table:paragraph-style-name.
	 */
	public final String getTextStyleName() { return textStyleName; }

	static
	{
		attributeNames = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name",
			"text:paragraph-style-name");
	}
}
