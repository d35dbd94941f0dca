/*
 * Models a page-setup element whose data lies entirely in its attributes, stored in typed fields.
 * readAttributes fills the fields by position in ATTRIBUTE_NAMES, and parseContent then skips any
 * child elements. writeContent writes an attribute only when its field differs from the default
 * set in resetFields. An attribute that parses to its default value is therefore dropped on
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageSetup2 extends ElementBase {
	/**
	 * Converter code for the text "default". It serves as the reset orientation and as the test
	 * that leaves orientation out on write.
	 */
	public static final int DEFAULT_ORIENTATION = PageOrientationConverter.parse("default");
	/**
	 * Order matters: case N in both switches of readAttributes handles the Nth name here; for
	 * example, "orientation" is index 2.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("paperSize", "firstPageNumber", "orientation",
			"blackAndWhite", "draft", "useFirstPageNumber", "horizontalDpi", "verticalDpi", "copies");

	private boolean useFirstPageNumber;

	private int horizontalDpi;
	private int verticalDpi;

	/**
	 * The three unsigned 32-bit attributes are kept in longs, so values above Integer.MAX_VALUE
	 * stay positive.
	 */
	private long copies;
	private long firstPageNumber;
	private long paperSize;

	private int orientation;

	private boolean blackAndWhite;
	private boolean draft;

	public PageSetup2() {
		init();
	}

	public PageSetup2(XmlReader reader) {
		super();
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean readAttr = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
			case 0:
				// The mask keeps the low 32 bits, so the field lies in 0..4294967295; an int
				// result of -1 is stored as 4294967295.
				paperSize = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
				break;
			case 1:
				firstPageNumber = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
				break;
			case 2:
				orientation = PageOrientationConverter.parse(reader.getAttributeValue());
				break;
			case 3:
				blackAndWhite = NameValidator.parseBoolean(reader.getAttributeValue());
				break;
			case 4:
				draft = NameValidator.parseBoolean(reader.getAttributeValue());
				break;
			case 5:
				useFirstPageNumber = NameValidator.parseBoolean(reader.getAttributeValue());
				break;
			case 6:
				// The DPI values are parsed as signed ints with no mask, unlike the unsigned
				// fields.
				horizontalDpi = NameValidator.parseInt(reader.getAttributeValue());
				break;
			case 7:
				verticalDpi = NameValidator.parseInt(reader.getAttributeValue());
				break;
			case 8:
				copies = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
				break;
			default:
				readAttr = false;
			}

			// Unknown local name: retry with the resolved attribute name
			if (!readAttr) {
				// Makes the same assignments as the first switch, keyed on resolveName(reader); a
				// name that neither lookup matches is ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
				case 0:
					paperSize = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				case 1:
					firstPageNumber = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				case 2:
					orientation = PageOrientationConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					blackAndWhite = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				case 4:
					draft = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				case 5:
					useFirstPageNumber = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				case 6:
					horizontalDpi = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 7:
					verticalDpi = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 8:
					copies = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// writeContent compares each field against these defaults, so changing one here also
		// changes which attributes are omitted on output.
		paperSize = 1;
		firstPageNumber = 1;
		orientation = DEFAULT_ORIENTATION;
		blackAndWhite = false;
		draft = false;
		useFirstPageNumber = false;
		horizontalDpi = 600;
		verticalDpi = 600;
		copies = 1;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String mainName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean read = false;
		while (((read && !reader.isEOF()) || (reader.read()))
				&& ((reader.getNodeType() != 15) || (!StringUtil.equals(reader.getName(), mainName)))) {
			read = false;
			if (reader.getNodeType() != 1) {
				continue;
			}

			// The names in this index are attribute names, so even a child with such a name takes
			// the default branch; every child element is skipped.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			default:
				reader.skip();
				read = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String defaultPrefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(defaultPrefix, name, null);
		// Each test compares a field with its default from resetFields; for example, horizontalDpi
		// 300 is written as "300", while 600 is left out. The unsigned fields are masked to 32
		// bits the same way as when they are read.
		if ((paperSize & 0xFFFFFFFFL) != 1L) {
			w.writeUriAttribute("paperSize", NameValidator.formatUnsignedInt(paperSize));
		}
		if ((firstPageNumber & 0xFFFFFFFFL) != 1L) {
			w.writeUriAttribute("firstPageNumber", NameValidator.formatUnsignedInt(firstPageNumber));
		}
		if (orientation != DEFAULT_ORIENTATION) {
			w.writeUriAttribute("orientation", PageOrientationConverter.format(orientation));
		}
		if (blackAndWhite) {
			// A boolean appears only when true, and then always as "1"; false is never written.
			w.writeUriAttribute("blackAndWhite", (blackAndWhite) ? "1" : "0");
		}
		if (draft) {
			w.writeUriAttribute("draft", (draft) ? "1" : "0");
		}
		if (useFirstPageNumber) {
			w.writeUriAttribute("useFirstPageNumber", (useFirstPageNumber) ? "1" : "0");
		}
		if (horizontalDpi != 600) {
			w.writeUriAttribute("horizontalDpi", NameValidator.formatInt(horizontalDpi));
		}
		if (verticalDpi != 600) {
			w.writeUriAttribute("verticalDpi", NameValidator.formatInt(verticalDpi));
		}
		if ((copies & 0xFFFFFFFFL) != 1L) {
			w.writeUriAttribute("copies", NameValidator.formatUnsignedInt(copies));
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

	}

	public static abstract class ChildFactory extends Delegate {

	}

	public static abstract class ChildSetter extends Delegate {

	}
}
