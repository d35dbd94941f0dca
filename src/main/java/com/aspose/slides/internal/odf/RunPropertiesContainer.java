/*
 * Wraps a single rPr child that holds original run properties. onConstructed supplies an empty
 * default properties object; parseContent replaces it when an rPr child is read and skips any
 * other child element. writeContent emits the wrapper start tag, the properties under the "w"
 * prefix and the end tag, dereferencing runProperties without a null check, so onConstructed must
 * have run or an rPr child must have been parsed first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RunPropertiesContainer extends ElementBase {
	public abstract static class SetRPrOriginalDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class AddRPrOriginalDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	private static final com.aspose.slides.internal.util.NameIndex rPrName = new com.aspose.slides.internal.util.NameIndex(
			"rPr");
	/**
	 * The only content, replaced by each rPr child found, so with several rPr children the last
	 * one wins.
	 */
	private RunPropertiesOriginalElementData runProperties;


	public RunPropertiesContainer() {
		this.init();
	}

	public RunPropertiesContainer(XmlReader r) {
		this.parseElement(r);
	}

	private void parseAttributes(XmlReader r) {
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader r) {
		String endName = r.getLocalName();
		this.parseAttributes(r);
		if (r.isEmptyElement()) {
			return;
		}

		// empty is true when a skip already moved the reader onto the next node
		for (boolean empty = false; (empty && !r.isEof()) || r.read();) {
			if (r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(),
					endName)) {
				break;
			} else {
				empty = false;
				if (r.getNodeType() != XmlNodeKind.Element) {
					continue;
				}

				switch (rPrName.indexOf(r.getLocalName())) {
					case 0:
						// Parsing rPr leaves empty false so the next pass calls r.read() to move
						// on from where the nested parse stopped.
						this.runProperties = new RunPropertiesOriginalElementData(r);
						empty = false;
						break;
					default:
						// Any child other than rPr is skipped whole, and empty is set so the loop
						// does not read again before looking at the node skip landed on.
						r.skip();
						empty = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(nsPrefix, localName, null);
		this.runProperties.writeContent("w", writer, "rPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		// Empty default so writeContent always has an object to write when no rPr child is parsed.
		this.runProperties = new RunPropertiesOriginalElementData();
	}

	@Override
	protected void initDelegates() {

	}
}
