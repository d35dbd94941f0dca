/*
 * Reads an element without keeping any of it. Attributes are ignored, each child element is
 * skipped whole, and parsing ends at the element's own end tag, or right away when the element is
 * self-closing. writeContent outputs an empty element under the prefix and name it is given, so
 * nothing parsed survives a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SkippedElementAlt extends ElementBase
{
	@SuppressWarnings({"FieldCanBeLocal"})
	private static final NameIndex elementNames = new NameIndex ("");


	public SkippedElementAlt ()
	{
		init ();
	}

	@Override
	protected void initDelegates ()
	{


	}

	public SkippedElementAlt (XmlReader xmlReader)
	{
		parseElement (xmlReader);
	}

	private void readAttributes (XmlReader xmlReader)
	{
	}

	@Override
	protected void resetFields ()
	{
	}

	@Override
	protected void parseContent (XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName ();
		readAttributes (xmlReader);
		if (xmlReader.isEmptyElement ())
		{
			return;
		}
		boolean wasSkipped = false;
		while ((wasSkipped && !xmlReader.isSkipPending ()) || xmlReader.read ())
		{
			// skip() already moves to the next node, so the next pass reads only if nothing was skipped
			wasSkipped = false;
			if (xmlReader.getNodeType () == 15 && StringUtil.nameEquals (xmlReader.getName (), elementName))
			{
				return;
			}
			if (xmlReader.getNodeType () != 1)
			{
				// do nothing
			}
			else
			{
				// With only a default branch, each child element goes to skip regardless of the
				// name lookup.
				switch (elementNames.indexOf (xmlReader.getName ()))
				{
					default:
					{
						xmlReader.skip ();
						wasSkipped = true;
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onConstructed ()
	{
	}

	@Override
	public void writeContent (String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The output is just a start tag followed by its end tag, with no attributes.
		writer.writeStartElement (prefix, name, null);
		writer.writeEndElement ();
	}
}
