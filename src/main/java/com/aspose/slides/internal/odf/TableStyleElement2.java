/*
 * Carries four style-name references, two in the table namespace and two in the text namespace,
 * read from attributes and written back as one element. readAttributes stores each value by its
 * index in attributeNames. parseContent calls readAttributes, then skips every child element until
 * the closing node with the same local name. writeContent writes all four attributes in a fixed
 * order and asserts before each one that it is set. Only the table style name and the text style
 * name are exposed through getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleElement2 extends ElementBase {
	private static final NameIndex attributeNames;
	static {
		// Index order differs from the order the fields are declared in: 0 table style, 1 table
		// paragraph style, 2 text style, 3 text paragraph style.
		attributeNames = new NameIndex("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");
	}
	private String tableStyleName;
	private String textStyleName;
	private String tableParagraphStyleName;
	private String textParagraphStyleName;
	public TableStyleElement2() {
		super();
		init();
	}
	public TableStyleElement2(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * The first lookup uses the qualified name from getName(), so the prefix is part of the key:
	 * "table:style-name" fills index 0 and "text:style-name" fills index 2.
	 */
	private void readAttributes(XmlReader reader) {
		for ( ; reader.moveToNextAttribute(); ) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean parsed = false;
			switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					tableStyleName = reader.getValue();
					parsed = true;
					break;
				case 1:
					tableParagraphStyleName = reader.getValue();
					parsed = true;
					break;
				case 2:
					textStyleName = reader.getValue();
					parsed = true;
					break;
				case 3:
					textParagraphStyleName = reader.getValue();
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
						tableStyleName = reader.getValue();
						break;
					case 1:
						tableParagraphStyleName = reader.getValue();
						break;
					case 2:
						textStyleName = reader.getValue();
						break;
					case 3:
						textParagraphStyleName = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		
		reader.moveToElement();
	}
	/**
	 * Sets nothing, so none of the four values that writeContent asserts on is set until
	 * readAttributes or other code stores it.
	 */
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

		// Each attribute is checked just before it is written, and the message names the property,
		// so a failure points at the first missing value in this order.
		Debug.assertTrueWithMessage(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
		writer.writeUriAttribute("table:style-name", tableStyleName);
		Debug.assertTrueWithMessage(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
		Debug.assertTrueWithMessage(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
		writer.writeUriAttribute("text:style-name", textStyleName);
		Debug.assertTrueWithMessage(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);

		writer.writeEndElement();
	}
	@Override
	protected void onConstructed() {
	}
	@Override
	protected void initDelegates() {
	}
	
	/**
	 * Returns whatever readAttributes last stored from table:style-name.
	 */
	public final String getTableStyleName() { return tableStyleName; }
	
	/**
	 * Returns whatever readAttributes last stored from text:style-name.
	 */
	public final String getTextStyleName() { return textStyleName; }
	public static abstract class SetDelegate extends Delegate {
	}
	public static abstract class AddDelegate extends Delegate {
	}
}
