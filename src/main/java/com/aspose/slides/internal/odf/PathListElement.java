/*
 * Holds an ordered list of paths, each a PathGroup, read from child path elements and written back
 * as "a:path" children in the same order. Paths can also be added through the factory delegate,
 * which appends a default PathGroup built with no input. Any child other than path is skipped
 * while parsing. resetFields creates the list, and every way of adding a path relies on it
 * existing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PathListElement extends ElementBase {
	private List<PathGroup> paths;
	private PathGroup.PathAppender appender;
	private PathGroup.PathFactory pathFactory;
	private static final NameIndex pathTag = new NameIndex("path");
	public PathListElement()
	{
		init();
	}
	public PathListElement(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r)
	{
	}

	/**
	 * Uses PathGroup's no-argument constructor, so the new path carries the defaults set in
	 * PathGroup.resetFields before it is appended.
	 */
	private PathGroup addPath()
	{
		PathGroup a = new PathGroup();
		paths.addItem(a);
		return a;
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
				// The loop ends at the end tag matching this element's name. canSkipRead avoids a
				// second read after r.skip() has moved the reader to the next node.
				while ((canSkipRead && !r.isEof() || r.readNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equalsName(r.getName(), localName)))
				{
					canSkipRead = false;
					if (r.getNodeType() != XmlNodeKind.Element)
					{
						continue;
					}
					// Each path child is parsed fully and appended, so paths keep their document
					// order.
					if (pathTag.indexOf(r.getLocalName()) == 0)
					{
						PathGroup a = new PathGroup(r);
						paths.addItem(a);
						continue;
					}
					r.skip(); canSkipRead = true;
				}
			}

			@Override public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
			{
				w.writeStartElement(prefix, localName, null);

				List.Enumerator<PathGroup> enumerator = paths.iterator();
				try
				{
					while (enumerator.hasNext())
					{
						// Each path is written as "path" under the "a" prefix, whatever prefix
						// this element uses.
						enumerator.next().writeContent("a", w, "path");
					}
				}
				finally
				{
					if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
					{
						enumerator.dispose();
					}
				}

				w.writeEndElement();
			}

			@Override protected void resetFields()
			{
				paths = new List<>();
			}

			@Override protected void onConstructed()
			{
			}

			@Override protected void initDelegates()
			{
				// Calling create appends a new default path and returns it, so the caller fills in
				// a path that is already in the list.
				pathFactory = new PathGroup.PathFactory() {
					@Override
					public PathGroup create() {
						return addPath();
					}
					@Override
					public String getDelegateId() {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AddPathInternal()";
					}
				};
				appender = new PathGroup.PathAppender() {
					@Override
					public String getDelegateId() {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AppendPathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData)";
					}
				};
			}

			public final PathGroup.PathFactory getPathFactory()
			{
				return pathFactory;
			}

			public final PathGroup[] getPaths()
			{
				return paths.toArray(new PathGroup[] {});
			}


}
