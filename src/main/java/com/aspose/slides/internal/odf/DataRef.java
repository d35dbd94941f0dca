/*
 * Holds one data reference given only by attributes: a range, a defined name, a sheet and a
 * relationship id, all read from XML and written back. parseAttributes copies each attribute's
 * text unchanged, and parseContent skips every child element. No defaults are set, so any absent
 * attribute stays null and writeContent omits it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataRef extends ElementBase
{
	/**
	 * Index 3 is the prefixed form, so a relationship id written with the r prefix matches on the
	 * first lookup.
	 */
	private static final NameIndex attrNames = new NameIndex(
		"ref",
		"name",
		"sheet",
		"r:id"
	);
	private String ref;
	private String sheet;
	private String name;
	private String relationshipId;

	public DataRef()
	{

		init();
	}

	public DataRef(XmlReader reader)
	{

		parseElement(reader);
	}

	/**
	 * Matching tries the qualified name and then the name resolveName returns, so an id under a
	 * different prefix can still reach case 3. Namespace declarations are skipped, and the reader
	 * goes back to the element at the end.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 0:
					ref = reader.getValue();
					break;
				case 1:
					name = reader.getValue();
					break;
				case 2:
					sheet = reader.getValue();
					break;
				case 3:
					relationshipId = reader.getValue();
					break;
				default:
					parsed = false;
				break;
			}
			if (!parsed)
			{
				switch (attrNames.indexOf(resolveName(reader)))
				{
					case 0:
						ref = reader.getValue();
						break;
					case 1:
						name = reader.getValue();
						break;
					case 2:
						sheet = reader.getValue();
						break;
					case 3:
						relationshipId = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// This local is the element's own name and is used to find the matching end tag; it is not
		// the name field.
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readSkipped = false;
		// after a skip the reader already stands on the next node; 15 is an end element
		while (((readSkipped && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), name)))
		{
			readSkipped = false;
			// only element nodes (1) are handled
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// No child element is recognised, so each one is skipped whole and the loop resumes on
			// the node where skip left the reader.
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				default:
				reader.skip();
				readSkipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(nsUri, name, null);
		if (ref != null)
		{
			writer.writeUriAttribute("ref", ref);
		}
		// The parameter called name shadows the field here, so the field is read through this.
		if (this.name != null)
		{
			writer.writeUriAttribute("name", this.name);
		}
		if (sheet != null)
		{
			writer.writeUriAttribute("sheet", sheet);
		}
		if (relationshipId != null)
		{
			// The relationships namespace is declared with the r prefix only when the writer has
			// no prefix bound to it yet, so the r prefix is bound before r:id is written.
			if ((writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships")) == null)
			{
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relationshipId);
		}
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

	public static abstract class AddDataRefDelegate extends Delegate
	{
	}

	public static abstract class AppendDataRefDelegate extends Delegate
	{
	}

}
