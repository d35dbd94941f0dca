/*
 * Holds up to fifteen document counts read from the attributes of an XML element, and writes them
 * back as attributes of a new element. parseContent first hands the attribute list to
 * readAttributes, which stores each recognised count in its field as an unsigned 32-bit value. It
 * then skips any child elements until it reaches the element's own end tag. resetFields sets every
 * count to 4294967295, which serves as the "not set" marker, and writeContent emits an attribute
 * only for counts that differ from it. The output order is fixed by writeContent and does not
 * depend on the order of the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DocumentStatistics extends ElementBase
{
	public DocumentStatistics()
	{
		init();
	}

	public DocumentStatistics(XmlReader reader)
	{
		parseElement(reader);
	}


	/**
	 * After resetFields or a read, each count field holds a value in 0..4294967295, and 4294967295
	 * itself means the attribute is not set.
	 */
	private long cellCount;
	private long paragraphCount;
	private long wordCount;
	private long characterCount;
	private long pageCount;
	private long frameCount;
	private long drawCount;
	private long sentenceCount;
	private long tableCount;
	private long imageCount;
	private long syllableCount;
	private long oleObjectCount;
	private long nonWhitespaceCharacterCount;
	private long objectCount;
	private long rowCount;

	/**
	 * A name's position in this list is the case number used by both switches in readAttributes,
	 * so inserting or reordering a name changes which field each case fills. Entries with and
	 * without a namespace prefix are mixed together.
	 */
	private static final NameIndex knownAttributes = new NameIndex(
		"meta:page-count",
		"meta:table-count",
		"meta:draw-count",
		"meta:image-count",
		"meta:ole-object-count",
		"meta:object-count",
		"meta:paragraph-count",
		"meta:word-count",
		"meta:character-count",
		"frame-count",
		"sentence-count",
		"syllable-count",
		"non-whitespace-character-count",
		"meta:row-count",
		"meta:cell-count"
	);

	/**
	 * Walks every attribute of the current element and assigns the matching count field; on return
	 * the reader is back on the element itself.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly "xmlns" carry no count and are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean handled = true;
			// The local name is tried first, and when it matches, the second lookup below is
			// skipped.
			switch (knownAttributes.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					// The mask keeps only the low 32 bits, so the stored count lies in
					// 0..4294967295. A parse result with all of its low 32 bits set ends up as
					// 4294967295, which equals the unset marker and is therefore not written back.
					pageCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 1:
					tableCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 2:
					drawCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 3:
					imageCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 4:
					oleObjectCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 5:
					objectCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 6:
					paragraphCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 7:
					wordCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 8:
					characterCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 9:
					frameCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 10:
					sentenceCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 11:
					syllableCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 12:
					nonWhitespaceCharacterCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 13:
					rowCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 14:
					cellCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				default:
					handled = false;
					break;
			}
			// A miss on the local name falls through to a second lookup under resolveName's form
			// of the name. That switch has no default, so a name unknown to both lookups is
			// ignored.
			if (handled) continue;

			// second lookup with the name as resolved by the base element
			switch (knownAttributes.indexOf(resolveName(reader)))
			{
				case 0:
					pageCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 1:
					tableCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 2:
					drawCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 3:
					imageCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 4:
					oleObjectCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 5:
					objectCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 6:
					paragraphCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 7:
					wordCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 8:
					characterCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 9:
					frameCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 10:
					sentenceCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 11:
					syllableCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 12:
					nonWhitespaceCharacterCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 13:
					rowCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
				case 14:
					cellCount = (NameValidator.parseUInt(reader.getAttributeValue()) & 0xFFFFFFFFL);
					break;
			}
		}

		// Moves the reader from the attribute list back to the element node, so that
		// parseContent's isEmptyElement check and its loop start from the element.
		reader.moveToElement();
	}
	@Override
	protected void initDelegates()
	{

	}

	/**
	 * Marks every count as unset with 4294967295, the same value writeContent tests for, so after
	 * a reset no count attribute is written until one is read.
	 */
	@Override
	protected void resetFields()
	{
		cellCount = 4294967295L;
		paragraphCount = 4294967295L;
		wordCount = 4294967295L;
		characterCount = 4294967295L;
		pageCount = 4294967295L;
		frameCount = 4294967295L;
		drawCount = 4294967295L;
		sentenceCount = 4294967295L;
		tableCount = 4294967295L;
		imageCount = 4294967295L;
		syllableCount = 4294967295L;
		oleObjectCount = 4294967295L;
		nonWhitespaceCharacterCount = 4294967295L;
		objectCount = 4294967295L;
		rowCount = 4294967295L;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The name is saved so the loop stops at this element's own end tag and not at an end tag
		// with another name.
		String elementName = reader.getElementName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading stops here.
		if (reader.isEmptyElement())
			return;

		// after a skipped child the reader already stands on the next node
		boolean skipped = false;
		// When a child was just skipped, moveNext has already moved the reader, so the
		// short-circuit tests only isEndOfElement and examines that node without calling
		// hasMoreNodes. Otherwise hasMoreNodes decides whether the loop goes on.
		while ((skipped && !reader.isEndOfElement()) || reader.hasMoreNodes())
		{
			skipped = false;
			// The loop stops only at an end tag whose name equals the saved one, and end tags with
			// other names are passed over.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getElementName(), elementName))
				break;

			// Child elements carry no counts, so each one is stepped past with moveNext and
			// flagged so that the next loop test does not move again.
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				DocumentStatistics.knownAttributes.indexOf(reader.getElementName());
				reader.moveNext();
				skipped = true;
			}
		}
	
	}



	@Override
	protected void onConstructed()
	{

	}

	/**
	 * Each count is masked to 32 bits and compared with the unset marker, and only set counts
	 * become attributes, in the order listed here. For example, pageCount 3 with all other counts
	 * unset gives a single meta:page-count="3" attribute.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		{
				writer.writeStartElement(prefix, localName, null);
			long val;
			val = pageCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:page-count", NameValidator.formatUInt(val));
			val = tableCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:table-count", NameValidator.formatUInt(val));
			val = drawCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:draw-count", NameValidator.formatUInt(val));
			val = imageCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:image-count", NameValidator.formatUInt(val));
			val = oleObjectCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:ole-object-count", NameValidator.formatUInt(val));
			val = objectCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:object-count", NameValidator.formatUInt(val));
			val = paragraphCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:paragraph-count", NameValidator.formatUInt(val));
			val = wordCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:word-count", NameValidator.formatUInt(val));
			val = characterCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:character-count", NameValidator.formatUInt(val));
			val = frameCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("frame-count", NameValidator.formatUInt(val));
			val = sentenceCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("sentence-count", NameValidator.formatUInt(val));
			val = syllableCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("syllable-count", NameValidator.formatUInt(val));
			val = nonWhitespaceCharacterCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("non-whitespace-character-count", NameValidator.formatUInt(val));
			val = rowCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:row-count", NameValidator.formatUInt(val));
			val = cellCount;
			if ((val & 4294967295L) != 4294967295L)
				writer.writeUriAttribute("meta:cell-count", NameValidator.formatUInt(val));
			writer.writeEndElement();
		}
	}
}
