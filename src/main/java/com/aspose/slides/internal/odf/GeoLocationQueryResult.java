/*
 * Pairs a location query with the locations found for it. parseContent builds a GeoLocationQuery
 * and a GeoLocations from the matching child elements, and each of them reads its own subtree from
 * the shared reader. writeContent writes them back under the cx prefix in that fixed order. The
 * element carries no attributes and has no defaults, and children with other names are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoLocationQueryResult extends ElementBase {

	@Override
	protected void resetFields() {
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("geoLocationQuery", "geoLocations");

	/**
	 * Reads nothing, because this element has no attributes. The call in parseContent leaves the
	 * reader where it was.
	 */
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after an unknown element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// Index 0 is geoLocationQuery and index 1 is geoLocations, following the order of the
			// names list.
			final int localName = names.indexOf(reader.getLocalName());
			{
				if (localName == 0) {
					// The child's constructor takes over the reader at the child's start tag. A
					// second geoLocationQuery element replaces the first, and the same holds for
					// geoLocations below.
					this.geoLocationQuery = new GeoLocationQuery(reader);
				} else if (localName == 1) {
					this.geoLocations = new GeoLocations(reader);
				} else {
					// After skip, the reader already stands on the next node, so skipRead stops
					// the loop condition from reading again.
					reader.skip();
					skipRead = true;
				}
			}
		}
	}

	public GeoLocationQueryResult() {
		init();
	}

	public GeoLocationQueryResult(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Either child may be absent, and only those present are written. The query always comes
		// before the locations, whatever order they were read in.
		if (geoLocationQuery != null)
			geoLocationQuery.writeContent("cx", writer, "geoLocationQuery");
		if (geoLocations != null)
			geoLocations.writeContent("cx", writer, "geoLocations");
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
		// The four delegates differ only in the fixed identifier that each getDelegateId returns.
		this.addGeoLocationQueryDelegate = new GeoLocationQuery.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationQueryInternal()";
			}
		};
		this.setGeoLocationQueryDelegate = new GeoLocationQuery.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryElementData)";
			}
		};
		this.addGeoLocationsDelegate = new GeoLocations.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationsInternal()";
			}
		};
		this.setGeoLocationsDelegate = new GeoLocations.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData)";
			}
		};
	}

	private GeoLocationQuery geoLocationQuery;
	private GeoLocations geoLocations;
	private GeoLocationQuery.AddDelegate addGeoLocationQueryDelegate;
	private GeoLocationQuery.SetDelegate setGeoLocationQueryDelegate;
	private GeoLocations.AddDelegate addGeoLocationsDelegate;
	private GeoLocations.SetDelegate setGeoLocationsDelegate;
}
