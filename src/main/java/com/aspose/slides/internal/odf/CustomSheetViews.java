/*
 * Holds a list of custom sheet view elements that are read from XML and written back to it.
 * parseContent walks the children of the current element: it builds a CustomSheetView from each
 * child named customSheetView and skips any other child. writeContent writes a start element, then
 * every stored view in list order, then the end element. resetFields creates the list, so it must
 * run before either method uses it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomSheetViews extends ElementBase {
	public abstract static class AddCustomSheetViewsDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class AppendCustomSheetViewsDelegate extends com.aspose.slides.ms.System.Delegate {
		public abstract void invoke(CustomSheetViews ax);
	}

	private static final com.aspose.slides.internal.util.NameIndex elementName = new com.aspose.slides.internal.util.NameIndex(
			"customSheetView");

	public CustomSheetViews() {
		init();
	}

	public CustomSheetViews(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Views are kept in the order they appear in the document, and duplicate children stay as
	 * separate entries. An empty element leaves the list empty.
	 */
	private List<CustomSheetView> sheetViews;

	/**
	 * Reads nothing, so any attributes on this element are dropped on parse and are not written
	 * back.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

	}

	@Override
	protected void resetFields() {
		sheetViews = new List<CustomSheetView>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children to walk, and reading on from it would step into
		// its siblings.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean checkEndElement = false;

		// When the previous pass skipped a child and the reader is not at EOF, the short-circuit
		// means read() is not called, so the node that skip() landed on is examined. After a known
		// child is parsed, the flag stays false and read() advances as usual.
		while ((checkEndElement && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name)) {
				break;
			}

			checkEndElement = false;

			// Runs at most once because every path leaves with break; text, comments and other
			// non-element nodes are passed over.
			while (true) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					break;
				}
				// elementName holds a single name, so index 0 matches only customSheetView
				// children.
				if (elementName.indexOf(reader.getLocalName()) == 0) {
					CustomSheetView value = new CustomSheetView(reader);
					sheetViews.addItem(value);
				} else {
					reader.skip();
					// skip() already moved to the next node, so no read is needed unless at the end
					checkEndElement = true;
				}
				break;
			}
		}
	}

	private CustomSheetView.AdderDelegate addDelegate;
	private CustomSheetView.SetterDelegate appendDelegate;

	@Override
	public void writeContent(String alias, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String name) {
		writer.writeStartElement(alias, name, null);

		List.Enumerator<CustomSheetView> enumerator = sheetViews.iterator();
		try {
			while (enumerator.hasNext()) {
				// Every child is written with the ssml alias, whatever alias was passed in for
				// this element.
				enumerator.next().writeContent("ssml", writer, "customSheetView");
			}
		} finally {
			// Disposal sits in finally so the enumerator is released even if writing a child
			// throws.
			if (com.aspose.slides.internal.runtime.TypeCheck.isInstanceOf(enumerator, IDisposable.class)) {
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

		addDelegate = new CustomSheetView.AdderDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewsElementData.AddCustomSheetViewInternal()";
			}
		};

		appendDelegate = new CustomSheetView.SetterDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewsElementData.AppendCustomSheetViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData)";
			}
		};

	}
}
