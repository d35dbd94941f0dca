/*
 * Represents a line-to path step that holds a single point, parsed from its child pt element and
 * written back as that child. While parsing, each pt child replaces the stored point, so if there
 * are several the last one is kept; any other child is skipped. onConstructed gives the step a
 * default PointElement, and writeContent needs point to be non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LineTo extends ElementBase {
	private PointElement point;
	private static final NameIndex ptTag = new NameIndex("pt");
	public LineTo()
	{
		init();
	}
	public LineTo(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r)
	{
	}

			@Override protected void parseContent(XmlReader r)
			{
				String localName = r.getName();
				readAttributes(r);
				if (r.isEmptyElement())
				{
					return;
				}
				boolean canSkipRead = false;
				// The loop ends at the end tag matching this element's own name. canSkipRead stops
				// a second read after r.skip() has already moved the reader on.
				while ((canSkipRead && !r.isEof() || r.readNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equalsName(r.getName(), localName)))
				{
					canSkipRead = false;
					if (r.getNodeType() != XmlNodeKind.Element)
					{
						continue;
					}
					if (ptTag.indexOf(r.getLocalName()) == 0)
					{
						point = new PointElement(r);
						continue;
					}
					r.skip(); canSkipRead = true;
				}
			}

			@Override public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
			{
				w.writeStartElement(prefix, localName, null);

				// The point is always written as "pt" under the "a" prefix, whatever prefix this
				// element itself uses.
				point.writeContent("a", w, "pt");

				w.writeEndElement();
			}

			@Override protected void resetFields()
			{
			}

			@Override protected void onConstructed()
			{
				point = new PointElement();
			}

			@Override protected void initDelegates()
			{
			}

			public final PointElement getPoint()
			{
				return point;
			}


}
