/*
 * Reads and writes a cell address held in three integer attributes: table:column, table:row and
 * table:table. parseContent reads the attributes, then skips every child element until the
 * matching end tag. writeContent always writes all three numbers in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellReference
	extends ElementBase
{
	private static final NameIndex attributeNames;

	/**
	 * All three stay 0 on an instance made with the no-argument constructor, since resetFields
	 * sets nothing. An attribute missing from parsed input leaves its field as it was.
	 */
	private int column;
	private int row;
	private int table;

	public CellReference() 
	{ 
		init(); 
	}

	public CellReference(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeLocalName()))	continue;
			boolean parsed = true;

			// Lookup positions 0 to 2 follow the order in the static block. Any other result
			// triggers a second try with the name from resolveName, and a second miss drops the
			// attribute.
			switch (attributeNames.lookup(reader.getAttributeName()))
			{
				case 0: //'table:column'
					this.column = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 1: //'table:row'
					this.row = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 2: //'table:table'
					this.table = NameValidator.parseInt(reader.getAttributeValue());
					break;
				default:
					parsed = false;
					break;
			}
			if(!parsed)
			{
				switch (attributeNames.lookup(resolveName(reader)))
				{
					case 0: //'table:column'
						this.column = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 1: //'table:row'
						this.row = NameValidator.parseInt(reader.getAttributeValue());
						break;
					case 2: //'table:table'
						this.table = NameValidator.parseInt(reader.getAttributeValue());
						break;
					default:
						break;
				}				
			}

		}
		// Moves the reader from the attribute list back to the element node, so parseContent's
		// isEmptyElement and read calls start from the element.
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
					// The switch has only a default branch, so every child element is skipped
					// whatever the lookup returns.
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
		// All three are written on every call, including zeros that were never read.
		writer.writeUriAttribute("table:column", NameValidator.formatInt(this.column));
		writer.writeUriAttribute("table:row", NameValidator.formatInt(this.row));
		writer.writeUriAttribute("table:table", NameValidator.formatInt(this.table));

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

	public abstract static class SetCellDelegate extends Delegate 
	{ 
	}

	public abstract static class AddCellDelegate extends Delegate 
	{
	}

	static
	{
		attributeNames = new NameIndex("table:column", "table:row", "table:table");
	}
}
