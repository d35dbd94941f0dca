/*
 * Reads the "v:ext" and "type" attributes of a shape element from an XmlReader into two int fields
 * and writes them back, using zero as the unset value for both. parseContent calls readAttributes,
 * then passes over any child elements until the element's own end element. writeContent emits an
 * attribute only when its field is nonzero. The class also declares four empty abstract Delegate
 * subclasses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * extended shape options
 */
public class ShapeExtensionOptions extends ElementBase {

	/**
	 * Position gives the case number in both switches of readAttributes: 0 for "v:ext", 1 for
	 * "type".
	 */
	private static final NameIndex extensionAttributeNames = new NameIndex("v:ext", "type");

	private int extension;
	private int type;

	public abstract static class ExtensionBaseA extends Delegate {
	}

	public abstract static class ExtensionBaseB extends Delegate {
	}

	public ShapeExtensionOptions(final XmlReader reader) {
		parseElement(reader);
	}

	public ShapeExtensionOptions() {
		init();
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean found = true;

			// The first lookup uses the qualified name, so "v:ext" matches only when it is written
			// with exactly that prefix.
			switch (extensionAttributeNames.indexOf(reader.getName())) {
			case 0:
				this.extension = ExtConverter.parse(reader.getValue());
				break;

			case 1:
				this.type = FillType3.parse(reader.getValue());
				break;

			default:
				found = false;
				break;
			}

			// unknown name: retry with the name resolved by the base class
			if (!found) {
				// Repeats the first switch against the name from resolveName. A name unmatched
				// both times is ignored, and a repeated attribute overwrites the earlier value.
				switch (extensionAttributeNames.indexOf(resolveName(reader))) {
				case 0:
					this.extension = ExtConverter.parse(reader.getValue());
					break;

				case 1:
					this.type = FillType3.parse(reader.getValue());
					break;

				default:
					break;
				}
			}
		}

		// Returns to the element node so that parseContent's isEmptyElement check applies to the
		// element, not to its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.extension = 0;
		this.type = 0;
	}

	@Override
	protected void parseContent(final XmlReader reader) {
		final String startName = reader.getLocalName();
		boolean parsed = false;

		readAttributes(reader);

		// A self-closing element has no end element, so the child loop must not run for it.
		if (reader.isEmptyElement()) {
			return;
		}

		// skip child elements until the matching end element; after a skip the reader is already on the next node
		while ((parsed && !reader.isEOF()) || reader.read()) {
			switch (reader.getNodeType()) {
			// Node type 1 is an element start; the child is skipped whole and not kept.
			case 1:
				extensionAttributeNames.indexOf(reader.getLocalName());
				reader.skip();
				parsed = true;
				break;

			// Node type 15 is an end element, and the method returns only when its local name
			// matches the starting element's.
			case 15:
				String name = reader.getLocalName();
				if (StringUtil.equals(name, startName)) {
					return;
				}
				parsed = false;
				break;

			default:
				parsed = false;
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String parentNamespace) {
		writer.writeStartElement(ns, parentNamespace, null);

		// Each attribute is written only when its field is nonzero, and always between the start
		// and end element calls.
		if (this.extension != 0) {
			writer.writeAttributeString("v:ext", ExtConverter.format(this.extension));
		}

		if (this.type != 0) {
			writer.writeAttributeString("type", FillType3.format(this.type));
		}

		writer.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * The owner's hook for this element (FillFactory).
	 */
	public abstract static class FillFactory extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The owner's hook for this element (FillSetter).
	 */
	public abstract static class FillSetter extends com.aspose.slides.ms.System.Delegate {
	}
}
