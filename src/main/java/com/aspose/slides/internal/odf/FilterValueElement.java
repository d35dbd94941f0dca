/*
 * Represents an element that carries one optional val attribute as a string. readAttributes stores
 * val, and parseContent skips every child element. writeContent writes the element with val, if
 * one was read, and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FilterValueElement extends ElementBase {

	/**
	 * Holds the single attribute name; no child element names are listed, so content parsing
	 * recognises none.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("val");

	public FilterValueElement() {
		init();
	}

	public FilterValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The raw val text, kept unparsed; null means no val attribute was read, and then none is
	 * written.
	 */
	private String value;

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;


			boolean parsed = true;
			switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
				case 0:
					this.value = reader.getAttributeValue();
					break;

				default:
					parsed = false;
					break;
			}
			if (!parsed) {
				switch (attributeNames.indexOf(resolveName(reader))) {
					case 0:
						this.value = reader.getAttributeValue();
						break;

					default:
						break;
				}
			}
		}
		// Moves the reader back from the attributes onto the element before parseContent checks
		// isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;


		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// When the previous child was skipped and wasSkipped is false, short-circuiting means
		// hasNextNode is not called, so the current node is examined as it stands.
		while (((skipped && !reader.wasSkipped()) || reader.hasNextNode())) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementName))
				break;


			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			// The switch has only a default branch, so every child element, whatever its name, is
			// handed to reader.skip and dropped.
			switch (attributeNames.indexOf(reader.getName())) {
				default:
					skipped = true;
					reader.skip();
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);

		if (this.value != null)
			writer.writeUriAttribute("val", this.value);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
