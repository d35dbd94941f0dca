/*
 * Holds a number format's formatCode text and a sourceLinked flag, both read from and written back
 * as attributes. parseContent reads the attributes first, then skips any child elements up to the
 * matching end tag. resetFields sets sourceLinked to -1 to mark it as unset, which makes
 * writeContent leave that attribute out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumFormat extends ElementBase
{
	/**
	 * formatCode is index 0 and sourceLinked is index 1; both switches in readAttributes depend on
	 * this order.
	 */
	private static final NameIndex attributeKeys = new NameIndex("formatCode", "sourceLinked");
	// Extra properties

	private byte sourceLinked;

	/**
	 * -1 means unset, 1 is written as "1", and any other value is written as "0".
	 */
	public final byte getSourceLinked()
	{
		return this.sourceLinked;
	}

	private void readAttributes(XmlReader xmlReader)
	{
		// Each attribute is first matched by its raw name; only when that fails is it matched
		// again by the name resolveName returns, so a prefixed form can still be recognized, while
		// xmlns declarations are skipped.
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean nextLoopRequired = false;

			switch (attributeKeys.indexOfName(xmlReader.getName()))
			{
				// attribute "sourceLinked"
				case 1:
					this.sourceLinked = parseBoolean(xmlReader.getValue());
					nextLoopRequired = true;
					break;
				case 0:
					this.formatCode = xmlReader.getValue();
					nextLoopRequired = true;
					break;
			}

			if (nextLoopRequired)
			{
				continue;
			}

			switch (attributeKeys.indexOfName(this.resolveName(xmlReader)))
			{
				// attribute "sourceLinked"
				case 1:
					this.sourceLinked = parseBoolean(xmlReader.getValue());
					break;
				case 0:
					this.formatCode = xmlReader.getValue();
					break;
			}
		}

		// Moves the reader back from the last attribute to the element, so the isEmptyElement and
		// read calls in parseContent work from the element.
		xmlReader.moveToElement();
	}

	public NumFormat()
	{
		init();
	}

	public NumFormat(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	@Override
	protected void initDelegates()
	{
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

		// When skip() has already advanced the reader, nextLoopRequired makes the loop test isEOF
		// instead of calling read(), so the node right after a skipped child is not passed over.
		while (((nextLoopRequired && !xmlReader.isEOF()) || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(xmlReader.getLocalName(), startEle)))
		{
			nextLoopRequired = false;

			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			// No child elements are expected; each one is skipped
			attributeKeys.indexOfName(xmlReader.getLocalName());
			xmlReader.skip();
			nextLoopRequired = true;
		}
	}

	@Override
	protected void resetFields()
	{
		// -1 is the "not set" marker that writeContent checks before writing sourceLinked.
		this.sourceLinked = -1;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// formatCode is written every time, while sourceLinked is written only when it has been
		// set.
		writer.writeUriAttribute("formatCode", this.formatCode);

		if (this.sourceLinked != -1)
		{
			writer.writeUriAttribute("sourceLinked", this.sourceLinked == 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public abstract static class FormatCodeSetter extends Delegate
	{
		public abstract void setNumFormat(NumFormat numFormat);
	}

	private String formatCode;

	public final String getFormatCode()
	{
		return this.formatCode;
	}

	public final void setFormatCode(String value)
	{
		this.formatCode = value;
	}

	public final void setSourceLinked(byte value)
	{
		this.sourceLinked = value;
	}

	/**
	 Factory delegate for <c>NumFormat</c> instantiation. 
	*/
	public abstract static class NumFormatFactory extends Delegate
	{
		public abstract NumFormat create();
	}
}
