/*
 * Reads and writes a list of fill elements with an optional count attribute. parseContent reads
 * the attributes, then turns each fill child into a FillElement2 and appends it to fills in
 * document order, skipping every other child. writeContent emits count only when it differs from
 * the unset marker, then writes every stored fill under the ssml prefix. fills must already exist,
 * as resetFields creates it, before parseContent appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FillsElement extends ElementBase {

	/**
	 * One table serves both roles: index 0 matches the fill child element, and index 1 matches the
	 * count attribute.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("fill", "count");

	public FillsElement() {
		init();
	}

	public FillsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * An unsigned 32-bit count held in a long; 4294967295 marks it as not given.
	 */
	private long count;

	private FillElement2.AddDelegate addFillDelegate;

	private FillElement2.ChildAppender appendFillDelegate;

	private List<FillElement2> fills;

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Attributes are matched by local name first and, failing that, by the name resolveName
		// returns; an attribute named exactly xmlns is passed over.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;


			boolean parsed = true;
			switch (elementNames.indexOf(reader.getAttributeLocalName())) {
				case 1:
					// The mask keeps the low 32 bits as a non-negative value: a parsed result that
					// comes back as the int -1 becomes 4294967295.
					this.count = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;

				default:
					parsed = false;
					break;
			}
			if (!parsed) {
				switch (elementNames.indexOf(resolveName(reader))) {
					case 1:
						this.count = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getAttributeValue()) & 0xffffffffL;
						break;

					default:
						break;
				}
			}
		}
		// Puts the reader back on the element node after the attribute walk, so that
		// isEmptyElement in parseContent tests the element rather than its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// 4294967295 is the all-ones 32-bit value used as the unset marker; a count read with that
		// same value is treated as unset and is not written back.
		this.count = 4294967295L;
		this.fills = new List<>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;


		// after a skip the reader already stands on the next node
		boolean skipped = false;
		while (((skipped && !reader.wasSkipped()) || reader.hasNextNode())) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementName))
				break;


			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					// The FillElement2 constructor parses each fill child in full, and each one is
					// kept, so repeated fills stay in their input order.
					FillElement2 contentChild = new FillElement2(reader);
					this.fills.addItem(contentChild);
					skipped = false;
					break;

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

		// The mask keeps only the low 32 bits before the comparison with the unset marker.
		if ((this.count & 0xffffffffL) != 4294967295l)
			writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.NameValidator.toUnsignedString(this.count));

		// Every fill is written under the name fill. The enumerator is disposed in the finally
		// block when it is IDisposable, even if writing throws.
		List.Enumerator<FillElement2> enumerator = this.fills.iterator();
		try {
			while (enumerator.hasNext()) {
				FillElement2 contentElement = enumerator.next();
				contentElement.writeContent("ssml", writer, "fill");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both delegates created here override only getDelegateId, returning a fixed identifier
		// string.
		addFillDelegate = new FillElement2.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AddFillInternal()";
			}
		};
		appendFillDelegate = new FillElement2.ChildAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AppendFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
			}
		};
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(FillsElement data);
	}
}
