/*
 * Models a cell's alignment settings, which are parsed from the attributes of one XML element and
 * written back as attributes; child elements are skipped. Alignment enums are held as int codes
 * from HorizontalAlignment and VerticalAlignment, unsigned counts as masked longs, and optional
 * flags as bytes in which -1 means absent. writeContent writes a field only when it differs from
 * the value resetFields sets, so an element whose fields all stay at those values is written
 * without attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellAlignment extends ElementBase
{
	/**
	 * Switch indices in readAttributes follow this order, from horizontal at 0 to readingOrder at
	 * 8.
	 */
	private static final NameIndex attributeNames = new NameIndex("horizontal", "vertical", "textRotation", "wrapText", "indent", "relativeIndent", "justifyLastLine", "shrinkToFit", "readingOrder");

	/**
	 * Tri-state bytes, like wrapText and shrinkToFit: -1 is absent, 1 is written as "1" and any
	 * other value as "0".
	 */
	private byte justifyLastLine;
	private byte shrinkToFit;
	/**
	 * Unsigned 32-bit values, like textRotation and indent, use 0xFFFFFFFF as their not-set
	 * marker.
	 */
	private long readingOrder;
	private int horizontal;
	private long textRotation;
	private int vertical;
	private byte wrapText;
	private long indent;
	/**
	 * Signed, unlike indent; 0 is its default and is never written.
	 */
	private int relativeIndent;

	public CellAlignment()
	{
		init();
	}

	public CellAlignment(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Reads each non-namespace attribute into its field and ignores names that match neither
	 * lookup, then returns the reader to the element.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if  ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean userReadable = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0: // horizontal
					horizontal = HorizontalAlignment.parse(reader.getValue());
					break;
				case 1: // vertical
					vertical = VerticalAlignment.parse(reader.getValue());
					break;
				case 2: // textRotation
					textRotation = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 3: // wrapText
					wrapText = parseBoolean(reader.getValue());
					break;
				case 4: // indent
					indent = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 5: // relativeIndent
					// Parsed as a signed int, so negative values are kept as they are, with no
					// masking.
					relativeIndent = NameValidator.toInt32(reader.getValue());
					break;
				case 6: // justifyLastLine
					justifyLastLine = parseBoolean(reader.getValue());
					break;
				case 7: // shrinkToFit
					shrinkToFit = parseBoolean(reader.getValue());
					break;
				case 8: // readingOrder
					readingOrder = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					userReadable = false;
					break;
			}

			// Attributes not matched directly are looked up again by their resolved name.
			if (!userReadable)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						horizontal = HorizontalAlignment.parse(reader.getValue());
						break;
					case 1:
						vertical = VerticalAlignment.parse(reader.getValue());
						break;
					case 2:
						textRotation = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 3:
						wrapText = parseBoolean(reader.getValue());
						break;
					case 4:
						indent = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 5:
						relativeIndent = NameValidator.toInt32(reader.getValue());
						break;
					case 6:
						justifyLastLine = parseBoolean(reader.getValue());
						break;
					case 7:
						shrinkToFit = parseBoolean(reader.getValue());
						break;
					case 8:
						readingOrder = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						break;
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// writeContent treats code 0 as not set for both alignment enums, so those attributes are
		// omitted after a reset.
		horizontal = 0;
		vertical = 0;
		textRotation = 0xFFFFFFFFL;
		wrapText = -1;
		indent = 0xFFFFFFFFL;
		relativeIndent = 0;
		justifyLastLine = -1;
		shrinkToFit = -1;
		readingOrder = 0xFFFFFFFFL;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is taken before the attribute walk moves the reader; the loop stops at
		// the end tag that carries it.
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node; it reads on only at the end of input.
		boolean pastEnd = false;
		while ((pastEnd && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
				break;

			pastEnd = false;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// No child element is recognised here. Each child is skipped whole, and pastEnd
				// keeps the loop from reading past the node that skip leaves current.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						pastEnd = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		if (horizontal != 0)
			writer.writeAttribute("horizontal", HorizontalAlignment.format(horizontal));

		if (vertical != 0)
			writer.writeAttribute("vertical", VerticalAlignment.format(vertical));

		if ((textRotation & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("textRotation", NameValidator.fromUInt32(textRotation));

		// For example, wrapText parsed to 1 writes "1", and any other value except -1 writes "0".
		if (wrapText != -1)
			writer.writeAttribute("wrapText", wrapText == 1 ? "1" : "0");

		if ((indent & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("indent", NameValidator.fromUInt32(indent));

		if (relativeIndent != 0)
			writer.writeAttribute("relativeIndent", NameValidator.fromInt32(relativeIndent));

		if (justifyLastLine != -1)
			writer.writeAttribute("justifyLastLine", justifyLastLine == 1 ? "1" : "0");

		if (shrinkToFit != -1)
			writer.writeAttribute("shrinkToFit", shrinkToFit == 1 ? "1" : "0");

		if ((readingOrder & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("readingOrder", NameValidator.fromUInt32(readingOrder));

		// Closes the element opened above with no child content, so children skipped while parsing
		// are not written back.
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

	/**
	 * Callback type that receives a CellAlignment through apply.
	 */
	public static abstract class CellAlignmentSetter extends Delegate
	{
		public abstract void apply(CellAlignment value);
	}

	public static abstract class CellAlignmentDelegate extends Delegate
	{
	}
}
