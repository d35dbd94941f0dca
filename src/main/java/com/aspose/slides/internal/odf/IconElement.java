/*
 * Maps one element with two attributes to fields and back: an icon set code and an unsigned 32-bit
 * icon id. Attributes are matched by local name, with a second try on the name from resolveName.
 * All child elements are skipped. On write, iconId is left out while it still holds the sentinel
 * 4294967295 that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IconElement extends ElementBase {
	private static final NameIndex attributeIndex = new NameIndex("iconSet",
			"iconId");
	private int iconSet;
	private long iconId;

	public IconElement(XmlReader reader) {
		parseElement(reader);
	}

	public IconElement() {
		init();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean done = true;
			// A local name not found in attributeIndex sets done to false, so the fallback below
			// retries the match using resolveName.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName())) {
			case 0:
				this.iconSet = IconSetType.fromName(reader.getAttributeValue());
				break;
			case 1:
				// Masking with 0xFFFFFFFFL keeps the low 32 bits as a non-negative long, so iconId
				// stays between 0 and 4294967295.
				this.iconId = (NameValidator.parseUnsignedInt(reader
						.getAttributeValue()) & 0xFFFFFFFFL);
				break;
			default:
				done = false;
			}
			if (!done) {
				int index = attributeIndex.indexOf(resolveName(reader));
				if (index == 0)
					this.iconSet = IconSetType.fromName(reader.getAttributeValue());
				else
					if (index == 1)
						this.iconId = (NameValidator.parseUnsignedInt(reader
								.getAttributeValue()) & 0xFFFFFFFFL);
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.iconSet = 0;
		// 4294967295 marks iconId as absent. writeContent compares against this value and omits
		// the attribute when it matches.
		this.iconId = 4294967295L;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node
		boolean read = false;
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName))
				return;
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				int i = attributeIndex.indexOf(reader.getLocalName());
				switch (i) {
				// No child name is recognized, so every child element is skipped and read is set
				// for the loop header.
				default:
					reader.skip();
				}

				read = true;
			}
		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);
		// iconSet is always written, even when it still holds the reset value 0.
		relationshipWriter.writeUriAttribute("iconSet",
				IconSetType.toName(this.iconSet));

		if ((this.iconId & 0xFFFFFFFFL) != 4294967295L) {
			relationshipWriter.writeUriAttribute("iconId",
					NameValidator.formatUnsignedInt(this.iconId));
		}
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
