/*
 * Holds seven optional address attributes (address1, countryRegion, adminDistrict1,
 * adminDistrict2, postalCode, locality, isoCountryCode) that are read from one XML element and
 * written back to one. The reader constructor passes the reader to the base class's parseElement.
 * The overridden parseContent copies the attributes through readAttributes and then passes over
 * each child element without keeping it. writeContent emits only the attributes that are non-null,
 * so an attribute missing on read is also missing on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

/**
 Element with address information.
*/
public class Address extends ElementBase
{
	/**
	 * Positions in this index are the case labels in readAttributes, from address1 at 0 to
	 * isoCountryCode at 6; reordering the names would store values in the wrong fields.
	 */
	private static final com.aspose.slides.internal.util.NameIndex addressNames = new com.aspose.slides.internal.util.NameIndex("address1",
	    "countryRegion", "adminDistrict1", "adminDistrict2", "postalCode", "locality", "isoCountryCode");
	private String address1;

	private String countryRegion;

	private String adminDistrict1;

	private String adminDistrict2;

	private String postalCode;

	private String locality;

	private String isoCountryCode;

	public Address()
	{
		init();
	}

	public Address(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * No field here needs a preset value, unlike StyleEntry, which sets lineWidthScale to NaN at
	 * this point.
	 */
	@Override
	protected void resetFields()
	{

	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured up front because the loop below stops only at an end tag whose
		// local name equals it.
		String topNodeName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// the next sibling instead.
		if (reader.isEmptyElement()) return;
		nextNode:
		while (true)
		{
			// set after skip(), which already leaves the reader on the next node
			boolean readed = false;
			// node type 1 is an element, 15 an end element
			while (((readed && !reader.isEOF()) || reader.read())
					&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), topNodeName)))
			{
				// Text, whitespace and comments restart the outer loop, which clears readed so
				// that read() advances the reader.
				if (reader.getNodeType() != 1) continue nextNode;
				addressNames.indexOf(reader.getLocalName());
				// Each child element is skipped along with its subtree, because only attributes
				// are kept.
				reader.skip();
				readed = true;
			}
			// Reached at end of input or at this element's end tag, leaving the reader on that end
			// tag.
			return;
		}
	}

	@Override
	public void writeContent(String sPrefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(sPrefix, name, null);

		// Attributes are written in index order whatever their order in the source, and an unset
		// attribute is left out.
		if (this.address1 != null) writer.writeAttributeString("address1", this.address1);

		if (this.countryRegion != null) writer.writeAttributeString("countryRegion", this.countryRegion);

		if (this.adminDistrict1 != null) writer.writeAttributeString("adminDistrict1", this.adminDistrict1);

		if (this.adminDistrict2 != null) writer.writeAttributeString("adminDistrict2", this.adminDistrict2);

		if (this.postalCode != null) writer.writeAttributeString("postalCode", this.postalCode);

		if (this.locality != null) writer.writeAttributeString("locality", this.locality);

		if (this.isoCountryCode != null) writer.writeAttributeString("isoCountryCode", this.isoCountryCode);

		writer.writeEndElement();
	}

	/**
	 * Visits each attribute of the current element and stores its value in the field whose index
	 * matches. It tries the raw name first and then the name from resolveName, and it ignores
	 * names that match neither.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The break at the end makes this do/while run its body once.
		do
		{
			while (reader.moveToNextAttribute())
			{
				// Namespace declarations carry no address data and are passed over.
				if ("xmlns".equals(reader.getPrefix())) continue;
				boolean proceeded = true;
				switch (addressNames.indexOf(reader.getName()))
				{
					case 0:
						this.address1 = reader.getValue();
						break;

					case 1:
						this.countryRegion = reader.getValue();
						break;

					case 2:
						this.adminDistrict1 = reader.getValue();
						break;

					case 3:
						this.adminDistrict2 = reader.getValue();
						break;

					case 4:
						this.postalCode = reader.getValue();
						break;

					case 5:
						this.locality = reader.getValue();
						break;

					case 6:
						this.isoCountryCode = reader.getValue();
						break;

					default:
						proceeded = false;
						break;
				}

				// not matched directly: try again with the resolved attribute name
				if (!proceeded)
				{
					// This switch has no default case, so an attribute that is still unknown after
					// resolving is ignored.
					switch (addressNames.indexOf(this.resolveName(reader)))
					{
						case 0:
							this.address1 = reader.getValue();
							break;
						case 1:
							this.countryRegion = reader.getValue();
							break;
						case 2:
							this.adminDistrict1 = reader.getValue();
							break;
						case 3:
							this.adminDistrict2 = reader.getValue();
							break;
						case 4:
							this.postalCode = reader.getValue();
							break;
						case 5:
							this.locality = reader.getValue();
							break;
						case 6:
							this.isoCountryCode = reader.getValue();
							break;
					}
				}
			}
			break;
		}
		while (true);

		// Returns the reader from the last attribute to the element node, so that isEmptyElement
		// and read in parseContent work from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public static abstract class ValueSetter extends com.aspose.slides.ms.System.Delegate{}
	public static abstract class ValueGetter extends com.aspose.slides.ms.System.Delegate{}
}
