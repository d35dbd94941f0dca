/*
 * Represents one numeric data point: an idx attribute stored as an unsigned 32-bit value in a
 * long, an optional formatCode attribute, and the text of a v child element. Parsing reads the
 * attributes, then gathers the v text and skips any other child. writeContent writes idx, then
 * formatCode if it is non-null, then the v text node.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumPoint extends ElementBase
{
	/**
	 * "v" at index 0 is matched only against child elements in parseContent; idx (index 1) and
	 * formatCode (index 2) are matched only against attributes.
	 */
	private static final NameIndex attributeKeys = new NameIndex("v", "idx", "formatCode");

	private long index;
	private String value;
	private String formatCode;

	public NumPoint()
	{
		init();
	}

	public NumPoint(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean nextLoopRequired = false;

			switch (attributeKeys.indexOfName(xmlReader.getName()))
			{
				case 1:
					// Masking with 4294967295L keeps only the low 32 bits, so the stored long
					// stays within the unsigned range 0..4294967295.
					this.index = NameValidator.parseUInt32(xmlReader.getValue()) & 4294967295L;
					nextLoopRequired = true;
					break;
				case 2:
					this.formatCode = xmlReader.getValue();
					nextLoopRequired = true;
					break;
			}

			if (nextLoopRequired)
			{
				continue;
			}

			// Fallback match on the resolved name, used when the raw attribute name matched
			// neither idx nor formatCode.
			switch (attributeKeys.indexOfName(this.resolveName(xmlReader)))
			{
				case 1:
					this.index = NameValidator.parseUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				case 2:
					this.formatCode = xmlReader.getValue();
					break;
			}
		}

		xmlReader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	public final String getFormatCode()
	{
		return this.formatCode;
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String startEle = xmlReader.getLocalName();
		this.readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// Node type 15 is an end element, node type 1 a start element.
		boolean nextLoopRequired = false;

		while (((nextLoopRequired && !xmlReader.isEOF()) || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(xmlReader.getLocalName(), startEle)))
		{
			nextLoopRequired = false;

			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			switch (attributeKeys.indexOfName(xmlReader.getLocalName()))
			{
				case 0:
					// readString returns the text at the current position, and the loop below
					// appends more text until an end element is reached, so text split across
					// several nodes is joined into one value.
					this.value = xmlReader.readString();

					if (xmlReader.isEmptyElement())
					{
						break;
					}

					while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
					{
						xmlReader.read();
						this.value = StringExtensions.append(this.value, xmlReader.readString());
					}

					break;
				default:
					// Any other child is skipped with its subtree, and nextLoopRequired stops the
					// next read() from passing over the node that follows it.
					xmlReader.skip();
					nextLoopRequired = true;
					break;
			}
		}
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// idx is always written, formatted back as an unsigned 32-bit number.
		writer.writeUriAttribute("idx", NameValidator.formatUInt32(this.index));

		if (this.formatCode != null)
		{
			writer.writeUriAttribute("formatCode", this.formatCode);
		}

		// The value is written as a c:v child after the attributes, so the attributes must be
		// written before it.
		writeTextNode("c", writer, "v", this.value, false);
		writer.writeEndElement();
	}

	public final String getValue()
	{
		return this.value;
	}

	public final void setIndex(long value)
	{
		this.index = value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final long getIndex()
	{
		return this.index;
	}

	public final void setFormatCode(String value)
	{
		this.formatCode = value;
	}

	public abstract static class NumPointSetter extends Delegate
	{

	}

	public abstract static class NumPointFactory extends Delegate
	{
		public abstract NumPoint create();
	}
}
