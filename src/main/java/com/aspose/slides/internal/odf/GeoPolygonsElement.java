/*
 * Reads and writes a container of geography polygons. parseContent builds a GeoPolygonElement for
 * each geoPolygon child, in document order, and appends it to geoPolygons; any other child is
 * skipped. writeContent writes the container start tag, then each stored polygon in list order,
 * then the end tag. initDelegates only builds two delegate objects whose sole behaviour is to
 * report an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which represents a CT_GeoPolygons element.
 */
public class GeoPolygonsElement extends ElementBase
{
	private static final NameIndex childNames = new NameIndex("geoPolygon");


	/**
	 * Created empty by resetFields; parsing appends to it, so it must exist before parseContent
	 * runs.
	 */
	private List<GeoPolygonElement> geoPolygons;

	private GeoPolygonElement.AppendDelegate appendDelegate;
	private GeoPolygonElement.AddDelegate addDelegate;

	public GeoPolygonsElement() { init(); }

	public GeoPolygonsElement(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r){
	}

	@Override
	protected void resetFields(){
		geoPolygons = new List<GeoPolygonElement>();
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String endName;
		boolean calledNext = false;
		int nodeType;
		String localName;
		GeoPolygonElement ge;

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
			switch (childNames.indexOf(localName)){

				case 0: //geoPolygon
				{
					// The child constructor consumes the whole geoPolygon element and leaves the
					// reader on its end tag, so calledNext stays false and the next pass calls
					// read() to move on.
					ge = new GeoPolygonElement(r);
					geoPolygons.addItem(ge);
					break;
				}
				default:
				{
					r.skip();
					calledNext=true;
				}
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns){
		w.writeStartElement(name, ns, null);

		// The enumerator is disposed in finally when it implements IDisposable, so it is released
		// even if a child write throws.
		List.Enumerator<GeoPolygonElement> en = geoPolygons.iterator();
		try {
			while (en.hasNext()){
				GeoPolygonElement ge = en.next();
				ge.writeContent("cx", w, "geoPolygon");
			}
		} finally{
			if (TypeHelper.isInstance(en, IDisposable.class)){
				en.dispose();
			}
		}

		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{
		addDelegate = new GeoPolygonElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AddGeoPolygonInternal()";
			}
		};
		appendDelegate = new GeoPolygonElement.AppendDelegate(){
			@Override
			public String getDelegateId(){
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData.AppendGeoPolygonInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonElementData)";
			}
		};
	}

	public abstract static class GeoPolygonsSetter extends Delegate
	{
	}

	public abstract static class GeoPolygonsFactory extends Delegate
	{
	}


}
