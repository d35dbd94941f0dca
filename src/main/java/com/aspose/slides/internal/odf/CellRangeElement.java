/*
 * Maps an ODF table cell-range element to four fields and back. Construction from an XmlReader
 * goes through parseElement, and parseContent reads the attributes, then passes over the body,
 * skipping each child element until the matching end tag. writeContent emits the element again and
 * leaves out each attribute whose field still holds the value resetFields gives it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellRangeElement extends ElementBase {


	/**
	 * Positions 0 to 3 in this index are the case labels in both switches of readAttributes.
	 */
	private static final NameIndex attributeNames
			= new NameIndex("table:cell-range-address", "table:direction", "table:contains-error", "table:marked-invalid");
	private String cellRangeAddress;
	private boolean containsError;
	private int direction;
	/**
	 * Three-state flag: -1 means the attribute was absent, 1 is written as true, and any other
	 * value is written as false.
	 */
	private byte markedInvalid;

	public CellRangeElement() {
		init();
	}

	public CellRangeElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

		// Each attribute is looked up first by its name as read, and the name from resolveName is
		// tried only when that misses, with the same four cases. Namespace declarations are passed
		// over, and names neither lookup finds are ignored.
		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getAttributeName())) {

				case 0: {

					cellRangeAddress = reader.getAttributeValue();
					break;
				}

				case 1: {

					direction = LinkDirection.parseDirection(reader.getAttributeValue());
					break;
				}

				case 2: {

					containsError = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}

				case 3: {

					markedInvalid = parseBoolean(reader.getAttributeValue());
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

						cellRangeAddress = reader.getAttributeValue();
						break;
					}

					case 1: {

						direction = LinkDirection.parseDirection(reader.getAttributeValue());
						break;
					}

					case 2: {

						containsError = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}

					case 3: {

						markedInvalid = parseBoolean(reader.getAttributeValue());
						break;
					}

				}

			}

		}

		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check and later reads in parseContent start from the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {

		direction = 0;
		containsError = false;
		markedInvalid = -1;
	}

	@Override
	protected void parseContent(XmlReader reader) {

		// Captured before the attributes are read so the loop can stop at the end tag with this
		// same qualified name.
		String name = reader.getName();
		readAttributes(reader);

		// A self-closing element has no end tag to wait for, so reading on here would consume the
		// nodes that follow it.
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

			// The index holds only attribute names and the switch has only a default, so each
			// child element is skipped whole.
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
		if (cellRangeAddress != null) {

			writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);
		}

		// direction 0 is the reset value and is left out; any other parsed value is written back
		// through formatDirection.
		if (direction != 0) {

			writer.writeUriAttribute("table:direction", LinkDirection.formatDirection(direction));
		}

		if (containsError) {

			writer.writeUriAttribute("table:contains-error", containsError ? "true" : "false");
		}

		if (markedInvalid != -1) {

			writer.writeUriAttribute("table:marked-invalid", markedInvalid == 1 ? "true" : "false");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

	//NOTE: delegates

	public static abstract class ElementSetter extends Delegate {


	}

	public static abstract class ElementAdder extends Delegate {


	}

}
