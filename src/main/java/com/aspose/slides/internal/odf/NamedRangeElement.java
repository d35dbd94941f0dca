/*
 * Reads and writes a named cell range with four attributes: name, cell-range-address,
 * base-cell-address and range-usable-as. parseContent calls readAttributes first, then skips child
 * elements until the closing node with the same local name. rangeUsableAs carries the default
 * "none" set in resetFields. writeContent leaves out range-usable-as while it equals "none", and
 * leaves out a null base-cell-address, but writes name and cell-range-address every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedRangeElement extends ElementBase {
	private static final NameIndex attributeNames;
	static {
		// The position of each name decides which field it fills: 0 name, 1 cell-range-address, 2
		// base-cell-address, 3 range-usable-as.
		attributeNames = new NameIndex("table:name", "table:cell-range-address", "table:base-cell-address", "table:range-usable-as");
	}
	private String name;
	private String baseCellAddress;
	private String cellRangeAddress;
	/**
	 * Stored as the raw attribute text; no check limits it to particular values.
	 */
	private String rangeUsableAs;
	public NamedRangeElement() {
		super();
		init();
	}
	public NamedRangeElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Values are stored unparsed, and when a name occurs more than once, the last occurrence wins.
	 */
	private void readAttributes(XmlReader reader) {
		for ( ; reader.moveToNextAttribute(); ) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean parsed = false;
			switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					name = reader.getValue();
					parsed = true;
					break;
				case 1:
					cellRangeAddress = reader.getValue();
					parsed = true;
					break;
				case 2:
					baseCellAddress = reader.getValue();
					parsed = true;
					break;
				case 3:
					rangeUsableAs = reader.getValue();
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
						name = reader.getValue();
						break;
					case 1:
						cellRangeAddress = reader.getValue();
						break;
					case 2:
						baseCellAddress = reader.getValue();
						break;
					case 3:
						rangeUsableAs = reader.getValue();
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
		// The only field given a default here; writeContent treats "none" as meaning the attribute
		// is absent.
		rangeUsableAs = "none";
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
					// skip() consumes the whole unknown child and leaves the reader on the next
					// node, which is why readNext is set before continuing.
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

		writer.writeUriAttribute("table:name", name);
		writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);

		if (baseCellAddress != null)
			writer.writeUriAttribute("table:base-cell-address", baseCellAddress);

		// An explicit "none" read from input is dropped on output too, so it is written the same
		// way as a missing attribute.
		if (!"none".equals(rangeUsableAs)) {
			writer.writeUriAttribute("table:range-usable-as", rangeUsableAs);
		};
		writer.writeEndElement();
	}
	@Override
	protected void onConstructed() {
	}
	@Override
	protected void initDelegates() {
	}
}
