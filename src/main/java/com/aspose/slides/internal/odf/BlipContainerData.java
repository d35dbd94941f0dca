/*
 * Holds one blip child element, reading it from XML and writing it back out. onConstructed creates
 * a default blip. parseContent replaces it with each blip child it meets, so the last one wins.
 * writeContent emits that blip inside the container's own start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element holding a single blip child.
 */
public class BlipContainerData extends ElementBase
{
	public final BlipData getBlip()
	{
		return blip;
	}

	public BlipContainerData()
	{
		init();
	}

	public BlipContainerData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
		blip = new BlipData();
	}

	@Override
	protected void resetFields()
	{

	}

	@Override
	protected void initDelegates()
	{

	}

	private void readAttributes(XmlReader reader)
	{

	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String element = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		BlipData child = null;
		// The loop ends when read() returns false, or at the end tag whose local name equals this
		// element's own name.
		boolean skipElement = false;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input
		while ((skipElement && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), element)))
		{
			skipElement = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			child = null;
			// Only the name blip (index 0) is known, and any other child element is skipped with
			// its whole subtree.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					child = new BlipData(reader);
					break;
				default:
					reader.skip();
					skipElement = true;
					break;
			}
			if (child != null)
			{
				blip = child;
			}
		}
	}

	@Override
	public void writeContent(String nsAlias, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(nsAlias, elementName, null);

		// The child is always written under the a prefix and the name blip, whatever alias the
		// container itself uses.
		blip.writeContent("a", writer, "blip");

		writer.writeEndElement();
	}

	private BlipData blip;

	private static final NameIndex elementNames = new NameIndex("blip");

}
