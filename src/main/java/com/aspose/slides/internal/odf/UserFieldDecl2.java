/*
 * Reads and writes a user field declaration: name, description, value type, display code, data
 * style name and the element's direct text. parseContent takes the attributes from the start tag,
 * gathers text nodes and skips every child element. writeContent writes the stored values back
 * under the caller's prefix and element name, leaving out the optional values that were never set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UserFieldDecl2 extends ElementBase
{
	/**
	 * The index of each name is the case label used in readAttributes, so the table order and the
	 * switch cases must change together.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:name", "text:description", "office:value-type", "text:display", "style:data-style-name");
	/**
	 * Code produced by ValueOrNone.fromKeyword; zero makes writeContent omit text:display.
	 */
	private int display;
	private String textContent;
	private String name;
	private String description;
	private String valueType;
	private String styleName;

	public UserFieldDecl2()
	{
		init();
	}

	public UserFieldDecl2(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean processed = true;
			// Lookup by local name comes first, and resolveName is consulted only when that finds
			// nothing. Unmatched attributes are ignored, and a repeated attribute keeps its last
			// value.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0: // text:name
					this.name = reader.getValue();
					break;

				case 1: // text:description
					description = reader.getValue();
					break;

				case 2: // office:value-type
					valueType = reader.getValue();
					break;

				case 3: // text:display
					display = ValueOrNone.fromKeyword(reader.getValue());
					break;

				case 4: // style:data-style-name
					styleName = reader.getValue();
					break;

				default:
					processed = false;
					break;
			}

			if (processed)
				continue;

			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0: // text:name
					this.name = reader.getValue();
					break;

				case 1: // text:description
					description = reader.getValue();
					break;

				case 2: // office:value-type
					valueType = reader.getValue();
					break;

				case 3: // text:display
					display = ValueOrNone.fromKeyword(reader.getValue());
					break;

				case 4: // style:data-style-name
					styleName = reader.getValue();
					break;

				default:
					break;
			}

			
		}

		reader.endAttributes();
	}

	@Override
	protected void resetFields()
	{
		// Only display is reset here; the string fields are left as they are, and a null one is
		// skipped on write if it is optional.
		display = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean subtreeEmpty = false; (subtreeEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName));)
		{
			subtreeEmpty = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// No case labels exist, so every child element is skipped and only text is kept.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						break;
				}

				subtreeEmpty = true;
			}
			else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
			{
				// Text-like nodes are concatenated in document order; textContent remains null
				// when none is read, and then no text is written.
				textContent = StringExtensions.concat(textContent, reader.getValue());
			}
			
		}
	}

	  @Override
	  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	  {
	    writer.writeStartElement(prefix, name, (String)null);
	    // Name and value type are always written; description, display, style name and text only
	    // when present.
	    writer.writeUriAttribute("text:name", this.name);
	    if (this.description != null)
	      writer.writeUriAttribute("text:description", this.description);

	    writer.writeUriAttribute("office:value-type", this.valueType);
	    if (this.display != 0)
	      writer.writeUriAttribute("text:display", ValueOrNone.toKeyword(this.display));

	    if (this.styleName != null)
	      writer.writeUriAttribute("style:data-style-name", this.styleName);

	    if (this.textContent != null)
	      writer.writeString(this.textContent);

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
}
