/*
 * Holds one double that is read from, and written back as, the "z" attribute of an XML element,
 * scaled by 12700 between the stored number and the attribute text. parseElement drives parsing
 * through parseContent. parseContent takes the attribute in readAttributes and skips every child
 * element. writeContent emits an empty element that carries the attribute only when the value is
 * non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Depth extends ElementBase
{
	/**
	 * Single-entry index, so indexOf returns 0 only for "z".
	 */
	private static final NameIndex depthTag = new NameIndex("z");

	private double depth;

	public Depth()
	{
		init();
	}

	public Depth(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			if (depthTag.indexOf(reader.getAttributeLocalName()) == 0)
			{
				// Divides the parsed integer by 12700, so "25400" becomes 2.0. If the local name
				// does not match, the branch below tries the name from resolveName instead.
				depth = (double)NameValidator.parseLong(reader.getAttributeValue()) / (double)12700;
			}
			else if (depthTag.indexOf(resolveName(reader)) == 0)
			{
				depth = (double)NameValidator.parseLong(reader.getAttributeValue()) / (double)12700;
			}
		}

		// Returns the reader from the attributes to the element node, so parseContent can test
		// isEmptyElement and walk the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		depth = 0.0;
	}

	public final void setDepth(double value)
	{
		depth = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipped = false;

		while (true)
		{
			// after a skipped element the reader may already stand on the next node
			if (!(skipped && !reader.isEndElement()) && !reader.readNextNode())
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))
			{
				break;
			}

			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (depthTag.indexOf(reader.getName()))
				{
				// The index holds no child names, so every child element lands here and is
				// skipped.
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// A zero depth writes no attribute, so 0.0 and an absent attribute look the same in the
		// output.
		if (depth != 0.0)
		{
			writer.writeUriAttribute("z", NameValidator.formatInt(TypeHelper.toRadixString(MathUtil.roundHalfEven(depth * (double)12700), 14)));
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

	public final double getDepth()
	{
		return depth;
	}

	public static abstract class DepthFactory extends Delegate
	{
		public abstract Depth create();
	}
}
