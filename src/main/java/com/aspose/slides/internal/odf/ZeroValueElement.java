/*
 * Holds one enumerated val attribute, parsed and formatted through ZeroValueEnum. It reads val by
 * local or resolved name, skips any child elements, and always writes val, because writeContent
 * compares it against no default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ZeroValueElement extends ElementBase
{
	private static final NameIndex valueAttributes = new NameIndex("val");

	// Content
	private int	value;

	public ZeroValueElement()
	{
		init();
	}

	public ZeroValueElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			} // Common xml prefix
			boolean success;
			// A val matched by local name sets success, so the resolveName fallback below runs
			// only for attributes whose local name is not val.
			if (success = (valueAttributes.indexOf(reader.getLocalName()) == 0))
			{
				value = ZeroValueEnum.parse(reader
						.getValue());
			}
			if (!success)
			{
				if (valueAttributes.indexOf(resolveName(reader)) == 0)
				{
					value = ZeroValueEnum.parse(reader
							.getValue());
				}
			}
		}
		// Returns the reader to the element node before parseContent checks whether the element is
		// empty.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		final String ownName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so no read is needed then
		boolean skipped = false;
		while (skipped && !reader.isAtEnd() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(reader
							.getElementName(), ownName))
			{
				break;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Every child element falls to default and is skipped with its subtree.
			switch (valueAttributes.indexOf(reader
					.getElementName()))
			{

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(final String ns, final OoxmlRelationshipWriter w, final String elementName)
	{
		w.writeStartElement(ns, elementName, null);
		{
			// val is written on every call, even while value is still 0, using the text
			// ZeroValueEnum.format returns.
			w.writeUriAttribute("val", ZeroValueEnum
					.format(value));
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public final int getValue()
	{
		return value;
	}

	public static abstract class Factory extends Delegate
	{
		public abstract ZeroValueElement create();
	}

	public static abstract class Setter extends Delegate
	{
	}
}
