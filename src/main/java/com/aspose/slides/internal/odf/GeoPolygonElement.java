/*
 * Reads and writes a geography polygon element with three attributes: a polygon id, a point count
 * and a rings string. readAttributes fills the fields, parseContent then skips any child element
 * until the matching end tag, and writeContent emits all three attributes on every call, in the
 * order polygonId, numPoints, pcaRings. resetFields clears nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which represents the cx:geoPolygon element.
 */
public class GeoPolygonElement extends ElementBase
{
	private static final NameIndex attributeNames =
		new NameIndex("polygonId", "numPoints", "pcaRings");

	private String polygonId;
	private String pcaRings;
	/**
	 * Parsed as a signed 32-bit integer and written back through formatInt32 as decimal text.
	 */
	private int numPoints;

	public GeoPolygonElement() { init(); }

	public GeoPolygonElement(XmlReader r)
	{
		parseElement(r);
	}

	/**
	 * Attributes are matched first by full name, then by local name, so both polygonId and a
	 * prefixed form of it set the same field; xmlns declarations are skipped, and the reader
	 * returns to the element afterwards.
	 */
	private void readAttributes(XmlReader r){
		String attName;
		while (r.moveToNextAttribute())
		{
			attName = r.getPrefix();
			if ("xmlns".equals(attName)) continue;
			int attIndex = attributeNames.indexOf(r.getName());
			boolean done = true;
			switch(attIndex)
			{
				case (0):
				{
					polygonId = r.getValue();
					break;
				}
				case (1):
				{
					numPoints = NameValidator.parseInt32(r.getValue());
					break;
				}
				case (2):
				{
					pcaRings = r.getValue();
					break;
				}
				default:
					done = false;
			}

			if (done) continue;

			// retry the lookup with the attribute's local name
			attIndex = attributeNames.indexOf(resolveName(r));
			switch (attIndex)
			{
				case (0):
				{
					polygonId = r.getValue();
					break;
				}
				case (1):
				{
					numPoints = NameValidator.parseInt32(r.getValue());
					break;
				}
				case (2):
				{
					pcaRings = r.getValue();
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields(){
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String endName;
		boolean calledNext = false;
		int nodeType;
		String localName;

		endName = r.getLocalName();
		readAttributes(r);
		if(r.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so read() is not called again
		while ((calledNext && !r.isEOF()) || r.read())
		{
			calledNext=false;
			nodeType = r.getNodeType();

			if (nodeType ==15 && StringUtil.areEqual(r.getLocalName(), endName)){
				break;
			}
			if ( nodeType !=1) continue;

			localName = r.getLocalName();
			attributeNames.indexOf(localName);

			// Every child element is skipped whole, since this element stores no children.
			r.skip();
			calledNext=true;
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns)
	{
		w.writeStartElement(name, ns, null);
		w.writeUriAttribute("polygonId", polygonId);
		w.writeUriAttribute("numPoints", NameValidator.formatInt32(numPoints));
		w.writeUriAttribute("pcaRings", pcaRings);
		w.writeEndElement();

	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{

	}

	public abstract static class AppendDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}


}
