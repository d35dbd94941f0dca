/*
 * Holds a kiosk restart value taken from an unsigned 32-bit restart attribute, with 300000 as its
 * default. parseContent reads the attribute and skips every child element. writeContent writes an
 * empty element that carries restart only when the value differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class KioskElementData extends ElementBase {
	private static final NameIndex restartAttr = new NameIndex("restart");
	/**
	 * Stored as a long so the full unsigned 32-bit range fits. Both reads mask the value to its
	 * low 32 bits, so it lies between 0 and 4294967295.
	 */
	private long restartTimeout;

	public KioskElementData() {
		init();
	}

	public KioskElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean knownAttr = true;
			// The plain name is matched first, then the name from resolveName. Namespace
			// declarations and other attributes leave the value unchanged.
			switch (restartAttr.indexOf(reader.getName())) {
			case 0:
				this.restartTimeout = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			default:
				knownAttr = false;
			}
			if (knownAttr) {
				continue;
			}
			switch (restartAttr.indexOf(resolveName(reader))) {
			case 0:
				this.restartTimeout = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.restartTimeout = 300000L;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node, so no read is needed
		for (boolean readFirstNode = false; (readFirstNode && !reader.isEof())
				|| reader.read();) {
			readFirstNode = false;
			if ((reader.getNodeType() == XmlNodeKind.EndElement)
					&& (StringUtil.equals(reader.getLocalName(), name))) {
				break;
			}
			if (reader.getNodeType() == XmlNodeKind.Element) {
				// Every child element is skipped, since the switch has no case but default.
				switch (restartAttr.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					readFirstNode = true;
				}
			}
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);
		long restartTimeout = this.restartTimeout;
		// The same 32-bit mask is applied before comparing. Example: a parsed restart of 300000
		// produces no attribute, while any other value is written back through
		// NameValidator.toString.
		if (!(((restartTimeout & 0xFFFFFFFFL) == 300000L))) {
			writer.writeUriAttribute("restart", NameValidator.toString(restartTimeout));
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
