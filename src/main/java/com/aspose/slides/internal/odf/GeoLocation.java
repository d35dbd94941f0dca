/*
 * Holds one geographic location that is read from XML and written back. readAttributes fills
 * latitude, longitude, entityName and entityType from attributes, and parseContent reads an
 * optional address child element. writeContent then emits those attributes, followed by the
 * address under the cx prefix. Both coordinates start as NaN, and writeContent treats NaN as
 * absent, so a location read without coordinates is written without them. initDelegates only
 * stores delegate objects that report fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoLocation extends ElementBase {

	@Override
	protected void resetFields() {
		// NaN marks a coordinate as not given. writeContent tests for NaN rather than for zero, so
		// a real coordinate of 0.0 is still written.
		latitude = Double.NaN;
		longitude = Double.NaN;
		entityType = 0;
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("address", "latitude", "longitude", "entityName", "entityType");

	/**
	 * Each attribute is matched first by the name the reader reports and, if that misses, by the
	 * name resolveName returns. Index 0 belongs to the address child element, so an attribute with
	 * that name sets nothing. Attributes with the xmlns prefix are namespace declarations and are
	 * passed over.
	 */
	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String localName = reader.getName();
			boolean matchFound = false;
			{
				final int index = names.indexOf(localName);
				if (index == 1) {
					this.latitude = parseDouble(reader.getValue());
					matchFound = true;
				} else if (index == 2) {
					this.longitude = parseDouble(reader.getValue());
					matchFound = true;
				} else if (index == 3) {
					this.entityName = reader.getValue();
					matchFound = true;
				} else if (index == 4) {
					this.entityType = LocationType.parseLocationType(reader.getValue());
					matchFound = true;
				}
			}
			if (!matchFound) {
				localName = resolveName(reader);
				{
					final int resolvedIndex = names.indexOf(localName);
					if (resolvedIndex == 1) {
						this.latitude = parseDouble(reader.getValue());
					} else if (resolvedIndex == 2) {
						this.longitude = parseDouble(reader.getValue());
					} else if (resolvedIndex == 3) {
						this.entityName = reader.getValue();
					} else if (resolvedIndex == 4) {
						this.entityType = LocationType.parseLocationType(reader.getValue());
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so parseContent can
		// test isEmptyElement and read on from there.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children, and reading on would move past it into its siblings.
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// The loop ends at the end tag whose local name equals this element's, or when the input
		// runs out. When skipRead is set, the read is left out: skip already moved the reader to
		// the node after the skipped element, and a second read would pass over that node.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after an unknown element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			final int localName = names.indexOf(reader.getLocalName());
			{
				if (localName == 0) {
					// The Address constructor reads the child from the shared reader. A repeated
					// address element replaces the one read before.
					this.address = new Address(reader);
				} else {
					reader.skip();
					skipRead = true;
				}
			}
		}
	}

	public GeoLocation() {
		init();
	}

	public GeoLocation(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Attributes come before the address child because they can only be added while the start
		// tag is still open.
		if (!(DoubleUtil.isNaN(latitude)))
			writer.writeUriAttribute("latitude", NameValidator.formatDouble(latitude));
		if (!(DoubleUtil.isNaN(longitude)))
			writer.writeUriAttribute("longitude", NameValidator.formatDouble(longitude));
		writer.writeUriAttribute("entityName", this.entityName);
		// entityType has no presence test and is always written, in the form LocationType gives
		// for the stored value (0 unless an attribute set it).
		writer.writeUriAttribute("entityType", LocationType.formatLocationType(entityType));
		if (address != null)
			address.writeContent("cx", writer, "address");
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
		// Both delegates differ only in the fixed identifier that getDelegateId returns.
		this.addAddressDelegate = new Address.ValueGetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.AddAddressInternal()";
			}
		};
		this.setAddressDelegate = new Address.ValueSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.SetAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AddressElementData)";
			}
		};
	}

	private Address address;
	private double latitude;
	private double longitude;
	private String entityName;
	private int entityType;
	private Address.ValueGetter addAddressDelegate;
	private Address.ValueSetter setAddressDelegate;
}
