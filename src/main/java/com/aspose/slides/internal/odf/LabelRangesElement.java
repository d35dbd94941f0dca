/*
 * Collects the label-range children of an ODF label-ranges element into an ordered list and writes
 * them back in that order. parseContent matches children by local name, builds a LabelRangeElement
 * from the reader for each one, and skips any other child. The element has no attributes of its
 * own, so readAttributes does nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LabelRangesElement extends ElementBase {


	private static final NameIndex attributeNames
			= new NameIndex("label-range");
	private List<LabelRangeElement> labelRanges;
	private LabelRangeElement.ElementSetter labelRangeAppender;
	private LabelRangeElement.ElementAdder labelRangeAdder;

	public LabelRangesElement() {
		init();
	}

	public LabelRangesElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

	}

	@Override
	protected void resetFields() {

		// A fresh list on each reset, so ranges from earlier parsing are not kept.
		labelRanges = new List<LabelRangeElement>();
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

			// Matched by local name, so the prefix on label-range does not matter when reading.
			int id = attributeNames.indexOf(reader.getLocalName());
			switch (id) {

				case 0: {

					LabelRangeElement labelRange = new LabelRangeElement(reader);
					// Appended in document order, which is the order writeContent uses.
					labelRanges.addItem(labelRange);
					break;
				}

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
		// Each item is written as table:label-range, whatever prefix it was read with.
		List.Enumerator<LabelRangeElement> enumerator = labelRanges.iterator();
		try {

			while (enumerator.hasNext()) {

				enumerator.next().writeContent("table", writer, "label-range");
			}

		} finally {

			// Disposal runs in finally, so the enumerator is released even if writing an item
			// throws.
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

		// Both handlers only override getDelegateId with a fixed identifier string.
		labelRangeAdder = new LabelRangeElement.ElementAdder() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AddLabelRangeInternal()";
			}

		};

		labelRangeAppender = new LabelRangeElement.ElementSetter() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AppendLabelRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangeElementData)";
			}

		};

	}

	//NOTE: delegates

	public static abstract class ElementSetter extends Delegate {


	}

	public static abstract class ElementAdder extends Delegate {


	}

}
