/*
 * Represents a quadratic curve step that holds its points in a list, parsed from child pt elements
 * and written back as exactly two pt children. onConstructed gives a new step two default points.
 * Parsing appends each pt child in document order and skips any other child. writeContent uses
 * only the first two entries, so the list needs at least two points when it is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class QuadBezTo extends ElementBase {
	private List<PointElement> points;
	private static final NameIndex ptTag = new NameIndex("pt");
	public QuadBezTo()
	{
		init();
	}
	public QuadBezTo(XmlReader r)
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
				// canSkipRead keeps the loop from reading past the node that r.skip() already
				// moved to; the loop stops at the end tag matching this element's name.
				while ((canSkipRead && !r.isEof() || r.readNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equalsName(r.getName(), localName)))
				{
					canSkipRead = false;
					if (r.getNodeType() != XmlNodeKind.Element)
					{
						continue;
					}
					if (ptTag.indexOf(r.getLocalName()) == 0)
					{
						PointElement a = new PointElement(r);
						points.addItem(a);
						continue;
					}
					r.skip(); canSkipRead = true;
				}
			}

			@Override public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
			{
				w.writeStartElement(prefix, localName, null);


				// Only entries 0 and 1 are written, both as "a:pt"; any later points are left out.
				getFirstPoint().writeContent("a", w, "pt");
				getSecondPoint().writeContent("a", w, "pt");

				w.writeEndElement();
			}

			@Override protected void resetFields()
			{
				points = new List<>();
			}

			@Override protected void onConstructed()
			{
				// Two default entries give getFirstPoint and getSecondPoint valid indices on a
				// newly built step.
				points.addItem(new PointElement());
				points.addItem(new PointElement());
			}

			@Override protected void initDelegates()
			{
			}

			public final PointElement getFirstPoint()
			{
				return points.get_Item(0);
			}
			public final PointElement getSecondPoint()
			{
				return points.get_Item(1);
			}


	
}
