/*
 * Holds one integer val attribute with a default of 100, read and written through NameValidator's
 * integer parse and format. Attributes are read as in the other value elements, child elements are
 * skipped, and writeContent omits val when it matches the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PercentValueElement2 extends ElementBase
{
	private static final NameIndex valueAttributes = new NameIndex("val");

	// Content
	private int	val;

	public PercentValueElement2()
	{
		init();
	}

	public PercentValueElement2(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Skips attributes named exactly "xmlns"; any attribute with another name is tested
			// against val.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			} // Common xml prefix
			boolean success;
			// Local name first, resolveName second. Both paths parse through
			// NameValidator.parseInt.
			if (success = (valueAttributes.indexOf(reader.getLocalName()) == 0))
			{
				val = NameValidator
						.parseInt(reader.getValue());
			}
			if (!success)
			{
				if (valueAttributes.indexOf(resolveName(reader)) == 0)
				{
					val = NameValidator
							.parseInt(reader.getValue());
				}
			}
		}
		// Moves back from the attributes to the element so the empty-element check that follows
		// applies to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// 100 is the value writeContent treats as implied and leaves out.
		val = 100;
	}

	public final void setValue(int value)
	{
		this.val = value;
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

			// No named cases: every child element is skipped whole.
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
			// Only the low 16 bits are compared, so val 100 and val 65636 (65536 + 100) both leave
			// the attribute out, while val 50 gives 65535 & 50 = 50 and writes val="50".
			if ((65535 & val) != 100)
			{
				w.writeUriAttribute("val", NameValidator
						.formatInt(val));
			}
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
		return val;
	}

	public static abstract class Factory extends Delegate
	{
		public abstract PercentValueElement2 create();
	}

	public static abstract class Setter extends Delegate
	{
	}
}
