/*
 * Holds three integer positions read from the position, start-position and end-position
 * attributes, and writes them back. readAttributes converts each value with NameValidator.toInt32
 * as it is read. parseContent calls readAttributes, then skips any child elements until the
 * matching closing node. resetFields sets all three positions to 0, and writeContent treats 0 as
 * "not set", so it writes only the non-zero positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TablePositionElement extends ElementBase {
	private static final NameIndex attributeNames;
	static {
		attributeNames = new NameIndex("table:position", "table:start-position", "table:end-position");
	}
	/**
	 * Zero doubles as the unset marker, so a position of 0 read from input is not written out
	 * again.
	 */
	private int position;
	private int endPosition;
	private int startPosition;
	public TablePositionElement() {
		super();
		init();
	}
	public TablePositionElement(XmlReader reader) {
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader) {
		for ( ; reader.moveToNextAttribute(); ) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean parsed = false;
			// Conversion happens here, at read time, so the fields hold integers and writeContent
			// turns them back into text with NameValidator.toString. A repeated attribute keeps
			// its last value.
			switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					position = NameValidator.toInt32(reader.getValue());
					parsed = true;
					break;
				case 1:
					startPosition = NameValidator.toInt32(reader.getValue());
					parsed = true;
					break;
				case 2:
					endPosition = NameValidator.toInt32(reader.getValue());
					parsed = true;
					break;
				default:
					break;
			}
			
			if (!parsed) {
				// retry with the name as resolved by the base element
				String attributeName = this.resolveName(reader);
				switch (attributeNames.indexOf(attributeName)) {
					case 0:
						position = NameValidator.toInt32(reader.getValue());
						break;
					case 1:
						startPosition = NameValidator.toInt32(reader.getValue());
						break;
					case 2:
						endPosition = NameValidator.toInt32(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		
		reader.moveToElement();
	}
	@Override
	protected void resetFields() {
		// Sets every position to the value writeContent treats as absent, so an instance left in
		// this state writes an element with no attributes.
		position = 0;
		startPosition = 0;
		endPosition = 0;
	}
	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// true once skip() has already moved the reader on, so no read() is needed
		boolean readNext = false;
		for ( ; ( readNext && !reader.isEof() || reader.read()); ) {
			readNext = false;
			switch (reader.getNodeType()) {
				case 1:
					this.attributeNames.indexOf(reader.getLocalName());
					reader.skip();
					readNext = true;
					continue;
				case 15:
					if (StringUtil.equals(reader.getLocalName(), elementName)) {
						return;
					}
					break;
				default:
					break;
			}
		}
	}
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(nsPrefix, elementName, null);

		// Example: position 4, startPosition 0 and endPosition 9 produce an element with only the
		// position and end-position attributes.
		if (position != 0)
			writer.writeUriAttribute("table:position", NameValidator.toString(position));

		if (startPosition != 0)
			writer.writeUriAttribute("table:start-position", NameValidator.toString(startPosition));

		if (endPosition != 0)
			writer.writeUriAttribute("table:end-position", NameValidator.toString(endPosition));

		writer.writeEndElement();
	}
	@Override
	protected void onConstructed() {
	}
	@Override
	protected void initDelegates() {
	}
}
