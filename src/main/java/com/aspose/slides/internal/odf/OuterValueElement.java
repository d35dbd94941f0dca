/*
 * Holds a single enumerated val attribute, parsed and formatted through PlotAreaModeEnum, with the
 * code of "outer" as its default. readAttributes picks up val, parseContent skips any child
 * elements, and writeContent leaves val out whenever it equals that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OuterValueElement extends ElementBase
{
	/**
	 * Integer code of "outer"; resetFields assigns it, and writeContent omits val while the value
	 * holds it.
	 */
	public static final int OUTER_VALUE = PlotAreaModeEnum.parse("outer");

	private static final NameIndex valueAttributes = new NameIndex("val");

	// Content
	private int	value;

	public OuterValueElement()
	{
		init();
	}

	public OuterValueElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	private void readAttributes(final XmlReader reader)
	{
		// Attributes named exactly "xmlns" are passed over; val is matched by local name first
		// and, failing that, by resolveName.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			} // Common xml prefix
			boolean success;
			if (success = (valueAttributes.indexOf(reader.getLocalName()) == 0))
			{
				value = PlotAreaModeEnum
						.parse(reader.getValue());
			}
			if (!success)
			{
				if (valueAttributes.indexOf(resolveName(reader)) == 0)
				{
					value = PlotAreaModeEnum
							.parse(reader.getValue());
				}
			}
		}
		// Moves the reader back from its last attribute to the element, so the isEmptyElement
		// check in parseContent applies to the element node.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		value = OUTER_VALUE;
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

			// The switch has only a default, so every child element is skipped with its subtree
			// and only the val attribute carries data.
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
			// For example, a value parsed from val="outer" equals OUTER_VALUE and produces an
			// empty element, which reads back as the same default.
			if (value != OUTER_VALUE)
			{
				w.writeUriAttribute("val", PlotAreaModeEnum
						.format(value));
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
		return value;
	}

	public static abstract class Factory extends Delegate
	{
		public abstract OuterValueElement create();
	}

	public static abstract class Setter extends Delegate
	{
	}
}
