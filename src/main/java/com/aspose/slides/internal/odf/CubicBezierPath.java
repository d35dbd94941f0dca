/*
 * Models a cubic Bezier segment as a list of "pt" child points. Default construction gets three
 * empty points from onConstructed. Parsing collects every "pt" child in document order. getPoint1
 * to getPoint3 read list indices 0 to 2, and writeContent emits exactly those three. The list must
 * therefore hold at least three points before writing, and any points past the third are not
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CubicBezierPath extends ElementBase{
 
	private
	static
	final
	NameIndex
	pointNames =
           new
	NameIndex("pt");
	
	private List<PointElement> points;
	

	public CubicBezierPath()
	{
		init();
	}	

	public CubicBezierPath(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void parseAttributes(XmlReader reader)
	{
	}
	
	@Override
	protected void resetFields()
	{
		// Starts with an empty list; points come only from onConstructed or from parsed "pt"
		// children.
		points = new List<PointElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
 		String rootElement = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement())
			return;
		
		// "pt" children are collected; other element children are skipped.
		nextNode:
		while (true)
		{
			boolean skipRead = false;
			while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), rootElement)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}

				switch (pointNames.indexOf(reader.getLocalName()))
				{ 
					case 0:
                        // The point is built from the reader at its "pt" element; the scan then
                        // restarts with a fresh read, because skipRead is reset.
                        points.addItem(new PointElement(reader));
                        continue nextNode;

					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}

			return;
		}
	}
	
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxmlWriter, String localName)
	{
		oxmlWriter.writeStartElement(prefix, localName, null);
		// The point prefix is fixed as "a" whatever prefix this element itself is written with.
		getPoint1().writeContent("a", oxmlWriter, "pt");
		getPoint2().writeContent("a", oxmlWriter, "pt");
		getPoint3().writeContent("a", oxmlWriter, "pt");
		oxmlWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		 // Seeds the three control points that the getters and writeContent index.
		 points.addItem(new PointElement());
		 points.addItem(new PointElement());
         points.addItem(new PointElement());
	}
	@Override
	protected void initDelegates()
	{
		
	}	
	
	
	public final PointElement getPoint1()
	{
		return points.get_Item(0);
	}

	public final PointElement getPoint2()
	{
		return points.get_Item(1);
	}

	public final PointElement getPoint3()
	{
		return points.get_Item(2);
	}
	
}
