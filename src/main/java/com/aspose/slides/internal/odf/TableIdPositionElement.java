/*
 * Maps an element with two attributes, table:id and table:position, to fields and back.
 * parseContent reads them, then skips each child element up to the matching end tag. writeContent
 * writes both attributes on every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableIdPositionElement extends ElementBase {


	private static final NameIndex attributeNames
			= new NameIndex("table:id", "table:position");
	private String id;
	/**
	 * Parsed with NameValidator.parseInt and written back with formatInt.
	 */
	private int position;

	public TableIdPositionElement() {
		init();
	}

	public TableIdPositionElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			// Lookup by the raw name first, then by resolveName only for names not found here.
			switch (attributeNames.indexOf(reader.getAttributeName())) {

				case 0: {

					id = reader.getAttributeValue();
					break;
				}

				case 1: {

					position = NameValidator.parseInt(reader.getAttributeValue());
					break;
				}

				default: {

					handled = false;
					break;
				}
			}

			if (!handled) {

				switch (attributeNames.indexOf(resolveName(reader))) {

					case 0: {

						id = reader.getAttributeValue();
						break;
					}

					case 1: {

						position = NameValidator.parseInt(reader.getAttributeValue());
						break;
					}

				}

			}

		}

		reader.moveToElement();
	}

	/**
	 * Nothing is reset, so id and position keep whatever values they already hold.
	 */
	@Override
	protected void resetFields() {

	}

	@Override
	protected void parseContent(XmlReader reader) {

		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// read stays set only after skip(), which already moved the reader on
		boolean read = false;
		while ((read && !reader.isDone()) || reader.read()) {

			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {

				if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
				.isEqual(reader.getName(), name))
					return;

				continue;
			}

			// The index has only attribute names and there is no case, so each child is skipped.
			int id = attributeNames.indexOf(reader.getName());
			switch (id) {

				default: {

					reader.skip();
					read = true;
					break;
				}

			}

		}

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

		writer.writeStartElement(prefix, name, null);
		// Both attributes are written unconditionally, with no default left out.
		writer.writeUriAttribute("table:id", id);
		writer.writeUriAttribute("table:position", NameValidator.formatInt(position));
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

}
