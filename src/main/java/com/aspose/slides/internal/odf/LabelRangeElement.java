/*
 * Maps an ODF label-range element, made of two cell range addresses and an orientation, between
 * XML and fields. readAttributes reads the attributes, child elements are skipped whole up to the
 * matching end tag, and writeContent writes all three attributes without omitting defaults.
 * LabelRangesElement builds one of these for each label-range child it meets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LabelRangeElement extends ElementBase {


	private static final NameIndex attributeNames
			= new NameIndex("table:label-cell-range-address", "table:data-cell-range-address", "table:orientation");
	private String labelCellRangeAddress;
	/**
	 * Set to 0 by resetFields. It is stored as the int that OrientationMapper.parse returns and
	 * turned back into text by OrientationMapper.format.
	 */
	private int orientation;
	private String dataCellRangeAddress;

	public LabelRangeElement() {
		init();
	}

	public LabelRangeElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			// The raw attribute name is tried first; resolveName is used only for names this
			// lookup misses.
			switch (attributeNames.indexOf(reader.getAttributeName())) {

				case 0: {

					labelCellRangeAddress = reader.getAttributeValue();
					break;
				}

				case 1: {

					dataCellRangeAddress = reader.getAttributeValue();
					break;
				}

				case 2: {

					orientation = OrientationMapper.parse(reader.getAttributeValue());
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

						labelCellRangeAddress = reader.getAttributeValue();
						break;
					}

					case 1: {

						dataCellRangeAddress = reader.getAttributeValue();
						break;
					}

					case 2: {

						orientation = OrientationMapper.parse(reader.getAttributeValue());
						break;
					}

				}

			}

		}

		// Leaves the reader on the element after the attribute walk, which the isEmptyElement
		// check in parseContent depends on.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {

		orientation = 0;
	}

	@Override
	protected void parseContent(XmlReader reader) {

		String name = reader.getName();
		readAttributes(reader);

		// Without this return, a self-closing element would make the loop read into the content
		// that follows it.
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
		// Nothing here is conditional: the addresses are written as held and the orientation as
		// formatted.
		writer.writeUriAttribute("table:label-cell-range-address", labelCellRangeAddress);
		writer.writeUriAttribute("table:data-cell-range-address", dataCellRangeAddress);
		writer.writeUriAttribute("table:orientation", OrientationMapper.format(orientation));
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
