/*
 * Holds one column's relative width, start and end indents, and space before and after, all as
 * plain strings read from element attributes and written back. resetFields defaults the four
 * spacing values to "0cm", and writeContent omits any value equal to that text. Child elements are
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColumnElement2 extends ElementBase
{
	public abstract static class SetDelegate extends Delegate
	{

	}

	public abstract static class AddDelegate extends Delegate
	{

	}

	/**
	 * Indexes 0 to 4 map to relWidth, startIndent, endIndent, spaceBefore and spaceAfter in
	 * parseAttributes. No entry is a child name, so in parseContent every child falls through to
	 * skip().
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[]
	{
		"style:rel-width",
		"fo:start-indent",
		"fo:end-indent",
		"fo:space-before",
		"fo:space-after"
	});

	private String relWidth;
	private String endIndent;

	private String startIndent;
	private String spaceBefore;
	private String spaceAfter;

	private void parseAttributes(XmlReader reader)
	{

		boolean parsed;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{

			}
			else
			{
				// The local name is tried first. Each matched case sets parsed, so the second
				// switch, keyed on resolveName(reader), runs only for names the first one missed.
				switch (attributeNames.indexOf(reader.getAttributeLocalName()))
				{
				case 0:
					relWidth = reader.getAttributeValue();
					parsed = true;
					break;
				case 1:
					startIndent = reader.getAttributeValue();
					parsed = true;
					break;
				case 2:
					endIndent = reader.getAttributeValue();
					parsed = true;
					break;
				case 3:
					spaceBefore = reader.getAttributeValue();
					parsed = true;
					break;
				case 4:
					spaceAfter = reader.getAttributeValue();
					parsed = true;
					break;
				default:
	                parsed = false;
	                break;
				}

				if (!parsed)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
					case 0:
						relWidth = reader.getAttributeValue();
						break;
					case 1:
						startIndent = reader.getAttributeValue();
						break;
					case 2:
						endIndent = reader.getAttributeValue();
						break;
					case 3:
						spaceBefore = reader.getAttributeValue();
						break;
					case 4:
						spaceAfter = reader.getAttributeValue();
						break;
    				default:
    					break;
					}

				}
			}
		}

		// Puts the reader back on the element node so parseContent can test isEmptyElement and
		// read children.
		reader.moveToElement();
	}

	public ColumnElement2()
	{
		init();
	}

	public ColumnElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// relWidth gets no default here and is left as it is.
		endIndent = "0cm";
		startIndent = "0cm";
		spaceAfter = "0cm";
		spaceBefore = "0cm";
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean isSkipped;
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{

		}
		else
		{

			isSkipped = false;
			while ((isSkipped && !reader.atEndOfContent() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName)))
			{
				// only a skip() leaves the reader already on the next node
				isSkipped = false;
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue;
				}
				// The switch has only a default branch, so each child element is skipped whole,
				// and isSkipped tells the loop condition not to read again.
				switch (attributeNames.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					isSkipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String namespace, final OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// relWidth is written unconditionally, whether or not the attribute was present.
		writer.writeUriAttribute("style:rel-width", relWidth);
		// The test is an exact string match: "0cm" is omitted, but the same length written as
		// "0mm" or "0.0cm" is still output.
		if (!"0cm".equals(startIndent))
		{
			writer.writeUriAttribute("fo:start-indent", startIndent);
		}
		if (!"0cm".equals(endIndent))
		{
			writer.writeUriAttribute("fo:end-indent", endIndent);
		}
		if (!"0cm".equals(spaceBefore))
		{
			writer.writeUriAttribute("fo:space-before", spaceBefore);
		}
		if (!"0cm".equals(spaceAfter))
		{
			writer.writeUriAttribute("fo:space-after", spaceAfter);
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
}
