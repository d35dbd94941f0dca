/*
 * Reads and writes a geography element: projection type, viewed region level, culture language and
 * region, an attribution string and an optional geoCache child. readAttributes parses the
 * attributes, parseContent then builds the geoCache child and skips other children, and
 * writeContent writes the attributes followed by the child. Projection and region are held as int
 * codes where 0 means unset; resetFields sets both to 0 and writeContent omits them while they
 * stay 0. initDelegates only builds two delegate objects that report identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which represents a CT_Geography element.
 */
public class GeographyElement extends ElementBase
{
	/**
	 * One table serves both attributes and children: index 0, geoCache, is used as a child element
	 * name, and indexes 1 to 5 as attribute names.
	 */
	private static final NameIndex attributeNames =
		new NameIndex("geoCache", "projectionType", "viewedRegionType",
			"cultureLanguage", "cultureRegion", "attribution");

	private int projectionType, viewedRegionType;
	private String cultureLanguage, cultureRegion, attribution;

	private GeoCacheElement geoCache;

	private GeoCacheElement.GeoCacheDataAdder addGeoCacheDelegate;
	private GeoCacheElement.GeoCacheSetter setGeoCacheDelegate;

	public GeographyElement() { init(); }

	public GeographyElement(XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(XmlReader r){
		String attName;
		while(r.moveToNextAttribute()){
			attName = r.getPrefix();
			if ("xmlns".equals(attName)) continue;
			// Index 0 has no case in either switch, so an attribute named geoCache is ignored.
			int attIndex = attributeNames.indexOf(r.getName());

			boolean done = true;
			switch (attIndex)
			{
				case 1:
				{
					// The attribute text becomes an int code through ProjectionType;
					// formatProjection in writeContent turns the code back into text.
					projectionType = ProjectionType.parseProjection(r.getValue());
					break;
				}
				case 2:
				{
					viewedRegionType = GeoLevelType.parseGeoLevel(r.getValue());
					break;
				}
				case 3:
				{
					cultureLanguage = r.getValue();
					break;
				}
				case 4:
				{
					cultureRegion = r.getValue();
					break;
				}
				case 5:
				{
					attribution = r.getValue();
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
				case 1:
				{
					projectionType = ProjectionType.parseProjection(r.getValue());
					break;
				}
				case 2:
				{
					viewedRegionType = GeoLevelType.parseGeoLevel(r.getValue());
					break;
				}
				case 3:
				{
					cultureLanguage = r.getValue();
					break;
				}
				case 4:
				{
					cultureRegion = r.getValue();
					break;
				}
				case 5:
				{
					attribution = r.getValue();
					break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields(){
		projectionType = 0;
		viewedRegionType = 0;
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
			// Because the lookup uses the shared table, only a child named geoCache is built; a
			// child carrying an attribute name such as projectionType gets index 1 and is skipped.
			switch (attributeNames.indexOf(localName)){

				case 0: //geoCache
				{
					// A second geoCache child replaces the first.
					geoCache = new GeoCacheElement(r);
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
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns)
	{
		w.writeStartElement(name, ns, null);
		if (projectionType != 0) w.writeUriAttribute("projectionType", ProjectionType.formatProjection(projectionType));
		if (viewedRegionType != 0) w.writeUriAttribute("viewedRegionType", GeoLevelType.formatGeoLevel(viewedRegionType));
		// Unlike the two coded values, the three string attributes are passed to the writer on
		// every call, whether or not they were read.
		w.writeUriAttribute("cultureLanguage", cultureLanguage);
		w.writeUriAttribute("cultureRegion", cultureRegion);
		w.writeUriAttribute("attribution", attribution);

		if (geoCache != null) geoCache.writeContent("cx", w, "geoCache");

		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{
		addGeoCacheDelegate = new GeoCacheElement.GeoCacheDataAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.AddGeoCacheInternal()";
			}
		};
		setGeoCacheDelegate = new GeoCacheElement.GeoCacheSetter(){
			@Override
			public String getDelegateId(){
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.SetGeoCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData)";
			}
		};
	}

	public abstract static class GeographySetter extends Delegate
	{
		public abstract void apply(GeographyElement d);
	}

	public abstract static class GeographyFactory extends Delegate
	{
	}


}
