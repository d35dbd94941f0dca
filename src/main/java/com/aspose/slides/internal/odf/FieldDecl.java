/*
 * Reads and writes one field declaration element: a name, an optional display setting held as an
 * int code, an optional data style name, and the text the element directly contains. parseContent
 * fills the fields from an XmlReader on the start tag, and writeContent emits them again under the
 * prefix and element name the caller passes. Child elements are skipped, so only attributes and
 * text survive a read-then-write round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FieldDecl extends ElementBase
{
	/**
	 * Each name's position in this table is the code the switches in readAttributes test, so
	 * reordering the names would route attributes to the wrong fields.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:name", "text:display", "style:data-style-name");
	/**
	 * Zero means no display attribute was read, and writeContent then leaves the attribute out.
	 */
	private int display;
	private String textContent;
	private String name;
	private String styleName;

	public FieldDecl()
	{
		init();
	}

	public FieldDecl(XmlReader reader)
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
			// The local name is tried first. Only when it matches no entry does the second switch
			// retry with the name from resolveName, and an attribute matched by neither is
			// dropped. A repeated attribute overwrites the earlier value.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0: // text:name
					this.name = reader.getValue();
					break;

				case 1: // text:display
					display = ValueOrFormula.fromKeyword(reader.getValue());
					break;

				case 2: // style:data-style-name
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

				case 1: // text:display
					display = ValueOrFormula.fromKeyword(reader.getValue());
					break;

				case 2: // style:data-style-name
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
				// With no case labels, every child element is skipped whatever its name.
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
				// Text, whitespace and significant whitespace are appended in document order, so
				// text split around skipped children ends up joined; the field stays null if no
				// such node is read.
				textContent = StringExtensions.concat(textContent, reader.getValue());
			}

			
		}
	}

	  @Override
	  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	  {
	    writer.writeStartElement(prefix, name, (String)null);
	    // The name is written unconditionally, while display, style name and text are written only
	    // when set.
	    writer.writeUriAttribute("text:name", this.name);
	    if (this.display != 0)
	      writer.writeUriAttribute("text:display", ValueOrFormula.toKeyword(this.display));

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
