/*
 * Wraps a single geoLocation child. parseContent hands the shared reader to a GeoLocation when it
 * meets that element and skips any other child. writeContent writes the stored location, if there
 * is one, inside this element under the cx prefix. The element has no attributes and no defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoLocations extends ElementBase {

	@Override
	protected void resetFields() {
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("geoLocation");

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// Ends at this element's own end tag or at end of input. After a skip, no extra read is
		// done, because skip has already moved to the following node.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after an unknown element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			final int localName = names.indexOf(reader.getLocalName());
			{
				if (localName == 0) {
					// Only one location is kept: each further geoLocation element replaces the one
					// before, so the last one in the document wins.
					this.geoLocation = new GeoLocation(reader);
				} else {
					reader.skip();
					skipRead = true;
				}
			}
		}
	}

	public GeoLocations() {
		init();
	}

	public GeoLocations(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// If no location was read, an empty element is written.
		if (geoLocation != null)
			geoLocation.writeContent("cx", writer, "geoLocation");
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
		this.addGeoLocationDelegate = new GeoLocation.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.AddGeoLocationInternal()";
			}
		};
		this.setGeoLocationDelegate = new GeoLocation.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData.SetGeoLocationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData)";
			}
		};
	}

	private GeoLocation geoLocation;
	private GeoLocation.SetDelegate setGeoLocationDelegate;
	private GeoLocation.AddDelegate addGeoLocationDelegate;
}
