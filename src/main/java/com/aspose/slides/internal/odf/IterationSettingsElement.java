/*
 * Maps ODF iteration settings, which are a status, a step count and a maximum difference, between
 * XML attributes and fields. parseContent reads the attributes and skips each child element until
 * its own end tag. writeContent writes only the attributes that differ from the resetFields
 * values, so a freshly reset element writes as an empty tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IterationSettingsElement extends ElementBase {


	/**
	 * Parsed once at class load from the literal status name; it is both the reset status and the
	 * value writeContent omits.
	 */
	public static final int DISABLED_STATUS = EnableStateMapper.parse("disable");
	private static final NameIndex attributeNames
			= new NameIndex("table:status", "table:steps", "table:maximum-difference");
	private long steps;
	private int status;
	private double maximumDifference;

	public IterationSettingsElement() {
		init();
	}

	public IterationSettingsElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getAttributeName())) {

				case 0: {

					status = EnableStateMapper.parse(reader.getAttributeValue());
					break;
				}

				case 1: {

					// The mask keeps the low 32 bits, so steps holds an unsigned value in a long.
					steps = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				}

				case 2: {

					maximumDifference = parseDouble(reader.getAttributeValue());
					break;
				}

				default: {

					handled = false;
					break;
				}
			}

			if (!handled) {

				// Fallback lookup through resolveName when the raw attribute name is not in the
				// index.
				switch (attributeNames.indexOf(resolveName(reader))) {

					case 0: {

						status = EnableStateMapper.parse(reader.getAttributeValue());
						break;
					}

					case 1: {

						steps = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
						break;
					}

					case 2: {

						maximumDifference = parseDouble(reader.getAttributeValue());
						break;
					}

				}

			}

		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields() {

		// These three values are the ones writeContent tests against. If one changes here, the
		// matching test there must change too, or defaults start being written.
		status = DISABLED_STATUS;
		steps = 100;
		maximumDifference = 0.001;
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

			// No case exists, so each child element is skipped together with its content.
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
		if (status != DISABLED_STATUS) {

			writer.writeUriAttribute("table:status", EnableStateMapper.format(status));
		}

		if ((steps & 0xFFFFFFFFL) != 100) {

			writer.writeUriAttribute("table:steps", NameValidator.formatUnsignedInt(steps));
		}

		// Exact comparison: text that parses to the same double as 0.001 is left out, while a
		// value such as 0.0005 is written through formatDouble.
		if (maximumDifference != 0.001) {

			writer.writeUriAttribute("table:maximum-difference", NameValidator.formatDouble(maximumDifference));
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
