/*
 * Holds a byte-coded direction that is read from and written to an XML element's dir attribute.
 * When built from a reader, the dir attribute is converted through DirectionConverter2 and every
 * child element is skipped, since none is recognized. resetFields sets the default to HORZ.
 * writeContent writes dir only when it differs from HORZ, so a default value is written as an
 * element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;

/**
 ///  Направление
 
*/
public class BlockDirection extends ElementBase
{
	/**
	 * Parsed once when the class loads; it is both the reset default and the value that
	 * writeContent leaves out.
	 */
	public static final byte HORZ = DirectionConverter2.parse("horz");
	/**
	 * readAttributes switches on the position that indexOf returns, so the entry order and the
	 * case labels must stay in step; dir is index 0.
	 */
	private static final NameIndex knownAttributes = new NameIndex("dir");

	/** 
	 ///  Направление
	*/
	private byte dir;
	/** 
	 ///  Направление
	*/
	public final byte getDir()
	{
		return dir;
	}
	/** 
	 ///  Направление
	*/
	public final void setDir(byte value)
	{
			dir = value;
	}

	public BlockDirection()
	{
		init();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		dir = HORZ;
	}

	@Override
	protected void initDelegates()
	{
	}
	public BlockDirection(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;reader.moveToNextAttribute();)
		{
			String attribute = reader.getPrefix();
			// Namespace declarations with the xmlns prefix hold no element data and are passed
			// over.
			if ("xmlns".equals(attribute))
			{
				continue;
			}
			switch (knownAttributes.indexOf(reader.getName()))
			{
				case 0:
					setDir(DirectionConverter2.parse(reader.getValue()));
					break;
				default:
				{
					// Try to resolve attribute as qualified name.
					switch(knownAttributes.indexOf(resolveName(reader)))
					{
						case 0:
							setDir(DirectionConverter2.parse(reader.getValue()));
							break;
						default:
							break;
					}
				}
				break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so isEmptyElement and
		// getLocalName in parseContent refer to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String tagName = reader.getLocalName();
		boolean deep = false;
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would consume the
		// parent's following nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node
		while ((deep && !reader.isEof()) || reader.read())
		{
			// Cleared on each pass so that only a skip in this pass lets the loop test bypass
			// read() and examine the node that skip left the reader on.
			deep = false;
			switch (reader.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
					{
						return;
					}
					break;
				case 1: // element
				{
					String elementName = reader.getLocalName();
					boolean elementParsed = false;
					// No child names are handled, so every child element falls to the default case
					// and is skipped along with its subtree.
					switch (knownAttributes.indexOf(elementName))
					{
						default:
							break;
					}

					if (!elementParsed)
					{
						reader.skip();
						deep = true;
					}
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
	{
		final String stdNamespace = null;

		writer.writeStartElement(ns, tagName, stdNamespace);
		if (dir != HORZ)
		{
			writer.writeUriAttribute("dir", DirectionConverter2.format(dir));
		}
		writer.writeEndElement();
	}
}
