/*
 * Holds the query side of a location lookup: four optional text attributes for a country or
 * region, two administrative districts and a postal code, plus an entity type. readAttributes
 * matches attributes by name, and parseContent passes over every child element. writeContent
 * writes back each text attribute that was set, followed by the entity type. Only attributes
 * survive a read and write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoLocationQuery extends ElementBase {

	@Override
	protected void resetFields() {
		// Only the entity type gets a default. The four text fields stay null until an attribute
		// sets them, and a null field is left out of the output.
		entityType = 0;
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("countryRegion", "adminDistrict1", "adminDistrict2",
			"postalCode", "entityType");

	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String localName = reader.getName();
			boolean matchFound = false;
			{
				// The branch indices follow the order of the names list, from 0 for the country or
				// region through 4 for the entity type. Every entry is an attribute, so any of
				// them can match here.
				final int index = names.indexOf(localName);
				if (index == 0) {
					this.countryRegion = reader.getValue();
					matchFound = true;
				} else if (index == 1) {
					this.adminDistrict1 = reader.getValue();
					matchFound = true;
				} else if (index == 2) {
					this.adminDistrict2 = reader.getValue();
					matchFound = true;
				} else if (index == 3) {
					this.postalCode = reader.getValue();
					matchFound = true;
				} else if (index == 4) {
					this.entityType = LocationType.parseLocationType(reader.getValue());
					matchFound = true;
				}
			}
			if (!matchFound) {
				// This retry under the name from resolveName lets an attribute that missed under
				// its reported name still set the same field.
				localName = resolveName(reader);
				{
					final int resolvedIndex = names.indexOf(localName);
					if (resolvedIndex == 0) {
						this.countryRegion = reader.getValue();
					} else if (resolvedIndex == 1) {
						this.adminDistrict1 = reader.getValue();
					} else if (resolvedIndex == 2) {
						this.adminDistrict2 = reader.getValue();
					} else if (resolvedIndex == 3) {
						this.postalCode = reader.getValue();
					} else if (resolvedIndex == 4) {
						this.entityType = LocationType.parseLocationType(reader.getValue());
					}
				}
			}
		}
		// Moves the reader back from the attributes to the element node, so the empty-element test
		// and the child loop start from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// The loop stops at this element's own end tag or at end of input. The read is held back
		// once after a skip, because skip has already advanced the reader.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after a child element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// child elements are never kept
			names.indexOf(reader.getLocalName());
			// skip leaves the reader on the node after the child, which is why skipRead stops the
			// next loop test from reading again.
			reader.skip();
			skipRead = true;
		}
	}

	public GeoLocationQuery() {
		init();
	}

	public GeoLocationQuery(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Each text attribute is written only when set. An empty string counts as set and is still
		// written.
		if (this.countryRegion != null)
			writer.writeUriAttribute("countryRegion", this.countryRegion);
		if (this.adminDistrict1 != null)
			writer.writeUriAttribute("adminDistrict1", this.adminDistrict1);
		if (this.adminDistrict2 != null)
			writer.writeUriAttribute("adminDistrict2", this.adminDistrict2);
		if (this.postalCode != null)
			writer.writeUriAttribute("postalCode", this.postalCode);
		// The entity type has no such test and is always written.
		writer.writeUriAttribute("entityType", LocationType.formatLocationType(entityType));
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
	}

	private String countryRegion;
	private String adminDistrict1;
	private String adminDistrict2;
	private String postalCode;
	private int entityType;
}
