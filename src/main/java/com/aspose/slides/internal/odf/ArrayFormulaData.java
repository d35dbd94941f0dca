/*
 * Reads an element's boolean "array" attribute and its text into a formula string, and writes them
 * back out; the attribute is emitted only when true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;

/** 
 <summary>
 Array</summary>
*/
public class ArrayFormulaData extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("array");
	private boolean array;
	private String formula;

	public ArrayFormulaData()
	{
		init();
	}

	public ArrayFormulaData(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;

			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0: this.array = NameValidator.toBoolean(reader.getValue()); break;
				default: processed = false; break;
			}

			if (!processed)
			{
				// When the name as read matches no entry, the name from resolveName is tried as a
				// fallback.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0: this.array = NameValidator.toBoolean(reader.getValue()); break;
				}

			}

		}

		// Returns the reader from the last attribute to the element node, so that the
		// isEmptyElement check in parseContent sees the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.array = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Moves onto the first child node, whose value becomes the formula; the reader stays on
		// that node.
		reader.read();

		this.formula = reader.getValue();
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (this.array)
		{
			// False is left unwritten, so the attribute appears only as "1".
			writer.writeUriAttribute("array", (this.array ? "1" : "0"));
		}


		writer.writeString(this.formula);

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

	public abstract static class ItemAdder extends Delegate
	{
	}

	public abstract static class ItemSetter extends Delegate
	{
	}
}
