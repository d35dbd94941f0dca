/*
 * Holds one pane element's attributes (pane type, active cell, active cell id and sqref), reads
 * them from an XmlReader and writes them back out. parseContent takes the attributes first and
 * then skips every child element, because no child name is handled. resetFields sets the defaults
 * that writeContent compares against, so a value equal to its default is left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PaneElement extends ElementBase
{
	public PaneElement()
	{
		init();
	}

	public PaneElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	public static abstract class PaneGetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class PaneSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class PaneAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	private int pane;
	private String activeCell;
	private long activeCellId;
	private String sqRef;

	/**
	 * The switch cases in parseAttributes use these positions 0 to 3, so reordering the names
	 * changes which field each attribute fills.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeTable = new com.aspose.slides.internal.util.NameIndex(
		"pane",
		"activeCell",
		"activeCellId",
		"sqref");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data attributes, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			int handled = 0;
			switch (attributeTable.indexOf(reader.getName()))
			{
				case 0:
				{
					pane = PaneType.parsePaneType(reader.getValue());
					handled = 1;
					break;
				}

				case 1:
				{
					activeCell = reader.getValue();
					handled = 1;
					break;
				}

				case 2:
				{
					// activeCellId is an unsigned 32-bit value: the parsed int is widened without
					// sign, so "4294967295", which parses to -1, becomes 4294967295L rather than a
					// negative long.
					activeCellId = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
					handled = 1;
					break;
				}

				case 3:
				{
					sqRef = reader.getValue();
					handled = 1;
					break;
				}
			}

			// If the raw name matched nothing, the name is tried again as returned by resolveName,
			// so another spelling of the same attribute still reaches the right field; names
			// matching neither are ignored.
			if (handled == 0)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 0:
					{
						pane = PaneType.parsePaneType(reader.getValue());
						break;
					}

					case 1:
					{
						activeCell = reader.getValue();
						break;
					}

					case 2:
					{
						activeCellId = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
						break;
					}

					case 3:
					{
						sqRef = reader.getValue();
						break;
					}
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// and read calls that follow see the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These defaults mirror the omission checks in writeContent: pane topLeft, id 0 and sqref
		// "A1".
		pane = PaneElement.defaultPane;
		activeCellId = 0;
		sqRef = "A1";
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String containerName = reader.getLocalName();
		parseAttributes(reader);

		// A self-closing element has no children and no end tag to wait for.
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node
		boolean skipRead = false;

		// While skipRead is set, the condition short-circuits past read(), so the node that skip()
		// landed on is not lost; the loop ends at EOF or at the end tag whose local name equals
		// the container's.
		while
		(
			(skipRead && !reader.isEof() || reader.read())
			&&
			(
				reader.getNodeType() != XmlNodeKind.EndElement
				||
				com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), containerName) == false
			)
		)
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// Only element nodes (kind 1) are examined; text, whitespace and comments fall
				// through to the next read.
				case 1:
				{
					String qName = reader.getLocalName();
					switch (attributeTable.indexOf(qName))
					{
						// No child element name is recognized here, so each child is skipped
						// together with its subtree.
						default:
						{
							reader.skip();
							skipRead = true;
							break;
						}
					}

					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// Each attribute is written only when it differs from its default or is non-null; for
		// example pane topLeft, activeCell null, id 0 and sqref "A1" give an element with no
		// attributes.
		if (pane != PaneElement.defaultPane)
			writer.writeUriAttribute("pane", PaneType.formatPaneType(pane));

		if (activeCell != null)
			writer.writeUriAttribute("activeCell", activeCell);

		// The mask keeps only the low 32 bits, matching the unsigned range the value was parsed
		// into.
		if ((activeCellId & 0xFFFFFFFFL) != 0)
			writer.writeUriAttribute(
				"activeCellId",
				com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(activeCellId));

		if (!"A1".equals(sqRef))
			writer.writeUriAttribute("sqref", sqRef);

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
	 * Pane code for "topLeft", used both as the reset value and as the default that writeContent
	 * omits.
	 */
	public static final int defaultPane = PaneType.parsePaneType("topLeft");
}
