/*
 * Reads and writes an element with four enumerated attributes: type, side, horizontal anchor and
 * vertical anchor, each stored as an int code. Each code comes from its own parse helper and goes
 * back to text through the matching format helper, and a code of 0 means the attribute is left out
 * on output. parseContent reads the attributes and then steps over every child element with
 * skip(). resetFields sets all four codes back to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class FrameElement extends ElementBase
{
	/**
	 * Code from FrameTypes.parseFrameType. It is written back only when nonzero.
	 */
	private int type;
	private int side;
	private int anchorX;
	private int anchorY;

	/**
	 * Positions 0 to 3 are the case numbers used in both switches of parseAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"type", "side", "anchorx", "anchory");

	public FrameElement()
	{
		init();
	}

	public FrameElement(XmlReader baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// handled keeps the second switch, which is based on resolveName, from running for an
			// attribute that is already stored.
			boolean handled = false;

			// Uses the same two-pass matching as the border element: getLocalName() first, then
			// getAttributeName(reader) for anything unclaimed.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					type = FrameTypes.parseFrameType(reader.getValue());
					handled = true;
					break;
				}
				case 1:
				{
					side = FrameSides.parseFrameSide(reader.getValue());
					handled = true;
					break;
				}
				case 2:
				{
					anchorX = FrameHorizontalAnchors.parseHorizontalAnchor(reader.getValue());
					handled = true;
					break;
				}
				case 3:
				{
					anchorY = FrameVerticalAnchors.parseVerticalAnchor(reader.getValue());
					handled = true;
					break;
				}
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
					{
						type = FrameTypes.parseFrameType(reader.getValue());
						break;
					}
					case 1:
					{
						side = FrameSides.parseFrameSide(reader.getValue());
						break;
					}
					case 2:
					{
						anchorX = FrameHorizontalAnchors.parseHorizontalAnchor(reader.getValue());
						break;
					}
					case 3:
					{
						anchorY = FrameVerticalAnchors.parseVerticalAnchor(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the attribute list to the element, so that isEmptyElement() in
		// parseContent tests the element and not an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		type = 0;
		side = 0;
		anchorX = 0;
		anchorY = 0;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saves the element's own name so the loop can tell its matching EndElement apart from the
		// end tags of children.
		String baseUri = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no end tag, so returning now keeps the loop from reading into
		// the parent's content.
		if (reader.isEmptyElement())
			return;
		boolean go = false;
		do 
		{
			// go is set only after import__2 skips a child. In that case a false isEof()
			// continues the loop without calling read().
			if (!(go && !reader.isEof() || reader.read())) break;
			go = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
				return;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			attributeNames.indexOf(reader.getName());
			// skip() consumes the child with all of its descendants. Nothing from the child is
			// stored.
			reader.skip();
			go = true;
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
        
        // Each attribute is written only when its code is nonzero. After resetFields, for example,
        // all four codes are 0 and the element is written with no attributes.
        if (type != 0)
		    writer.writeUriAttribute("type", FrameTypes.formatFrameType(type));
		
		if (side != 0)
		    writer.writeUriAttribute("side", FrameSides.formatFrameSide(side));

		if (anchorX != 0)
		    writer.writeUriAttribute("anchorx", FrameHorizontalAnchors.formatHorizontalAnchor(anchorX));
		
		if (anchorY != 0)
		    writer.writeUriAttribute("anchory", FrameVerticalAnchors.formatVerticalAnchor(anchorY));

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
