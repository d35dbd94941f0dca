/*
 * Keeps one relationship id, read from and written as the r:id attribute of an element. Parsing
 * reads the attributes first, then walks the children until the matching end tag, skipping every
 * child element. Writing opens the element, declares the relationships namespace under prefix r
 * only if the writer has no prefix for it yet, writes r:id and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelIdElement2 extends ElementBase
{
	private final static NameIndex relIdAttr = new NameIndex("r:id");
	private String relId;

	public RelIdElement2()
	{
		init();
	}

	public RelIdElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		boolean bNeedsRead = false;
		readAttributes(reader);
		// An empty element has no end tag, so the child loop must not run or it would read past
		// the element.
		if (!reader.isEmptyElement())
		{
			for (;;)
			{
				// With bNeedsRead false only read() decides; with it true moveToNextSibling() is
				// tried first, and a false result enters the body without calling read().
				if ((bNeedsRead && !reader.moveToNextSibling()) || reader.read())
				{
					// only a skipped element leaves the reader on a node that is not read yet
					bNeedsRead = false;
					if (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						if (reader.getNodeType() == XmlNodeKind.Element)
						{
							// The index holds only an attribute name and the switch has no case,
							// so every child element is skipped.
							switch (relIdAttr.indexOf(reader.getName()))
							{
								default:
									reader.skip();
									bNeedsRead = true;
							}
						}
					}
					else if (StringUtil.equals(reader.getName(), elementName))
					{
						break;
					}
					continue;
				}
				// The reader ran out of nodes before the closing tag, so parsing stops.
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Skipping the declaration when a prefix is already bound, for example by an ancestor,
		// avoids declaring the namespace twice.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relId);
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

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				switch (relIdAttr.indexOf(reader.getLocalName()))
				{
					case 0:
						relId = reader.getValue();
						break;
					default:
						readAttr = false;
				}
				// When the local name does not match, the name from resolveName is tried instead.
				if (!readAttr)
				{
					switch (relIdAttr.indexOf(resolveName(reader)))
					{
						case 0:
							relId = reader.getValue();
							break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so isEmptyElement in
		// parseContent checks the element itself.
		reader.moveToElement();
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	public final String getRelId()
	{
		return relId;
	}

	public static abstract class Setter extends Delegate
	{
	}

	public static abstract class Factory extends Delegate
	{
		public abstract RelIdElement2 create();
	}
}
