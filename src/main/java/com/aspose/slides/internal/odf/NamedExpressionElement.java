/*
 * Holds one named formula taken from the name, expression and base-cell-address attributes, and
 * writes it back as an element with the same attributes. A reader-built instance fills its fields
 * in readAttributes, which parseContent calls, and then skips any child elements. A default-built
 * instance starts with all three fields null until they are filled elsewhere. writeContent always
 * writes name and expression, but writes base-cell-address only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedExpressionElement extends ElementBase {
	/**
	 * Indices 0, 1 and 2 of this table select the name, expression and base-cell-address fields in
	 * both lookups of readAttributes.
	 */
	private static final NameIndex attributeNames;
	static {
		attributeNames = new NameIndex("table:name", "table:expression", "table:base-cell-address");
	}
	private String name;
	private String baseCellAddress;
	private String expression;
	public NamedExpressionElement() {
		super();
		init();
	}
	public NamedExpressionElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Walks every attribute of the element. A repeated attribute overwrites the earlier value.
	 * Namespace declarations (prefix xmlns) are passed over so they never reach a field.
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
					expression = reader.getValue();
					parsed = true;
					break;
				case 2:
					baseCellAddress = reader.getValue();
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
						expression = reader.getValue();
						break;
					case 2:
						baseCellAddress = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement in parseContent reports on the element itself and not on an attribute.
		reader.moveToElement();
	}
	@Override
	protected void resetFields() {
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
		// When readNext is true and the stream is not at its end, the reader already sits on the
		// next node and read() is not called. Otherwise read() advances it, and a false result
		// ends the loop.
		for ( ; ( readNext && !reader.isEof() || reader.read()); ) {
			readNext = false;
			switch (reader.getNodeType()) {
				case 1:
					this.attributeNames.indexOf(reader.getLocalName());
					reader.skip();
					readNext = true;
					continue;
				case 15:
					// A node of type 15 whose local name equals this element's own name closes the
					// element, so parsing stops. Type-15 nodes with other names are passed over.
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
		writer.writeUriAttribute("table:expression", expression);

		if (baseCellAddress != null)
			writer.writeUriAttribute("table:base-cell-address", baseCellAddress);

		writer.writeEndElement();
	}
	@Override
	protected void onConstructed() {
	}
	@Override
	protected void initDelegates() {
	}
}
