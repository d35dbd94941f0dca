/*
 * Holds the sheetView children as SheetView objects plus an optional extension list, and writes
 * them back. Parsing builds a SheetView for each sheetView child, stores an extLst child through
 * setExtLstInternal and skips the rest. Writing emits all views first and then the extension list
 * if one is set. The setExtLstDelegate created in initDelegates calls the same setter, so parsed
 * and delegate-set lists share one field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SheetViews extends ElementBase {
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.SheetView> sheetViews;
	private com.aspose.slides.internal.odf.ExtensionListElementData extLst;

	public SheetViews() {
		init();
	}

	public SheetViews(com.aspose.slides.ms.System.Xml.XmlReader r) {
		parseElement(r);
	}

	/**
	 * Plain assignment: a later call replaces the earlier list, and null makes writeContent omit
	 * extLst.
	 */
	private void setExtLstInternal(com.aspose.slides.internal.odf.ExtensionListElementData extLst) {
		this.extLst = extLst;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
	}

	@Override
	protected void resetFields() {
		// Only the view list is created here; extLst stays null until something sets it.
		this.sheetViews = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.SheetView>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		String elName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean rdr = false;
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName))) {
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;
			// Matched by local name: index 0 is sheetView and index 1 is extLst.
			switch (sheetViewKeys.indexOf(r.getLocalName())) {
				case 0:
					this.sheetViews.addItem(new com.aspose.slides.internal.odf.SheetView(r));
					break;
				case 1:
					// If several extLst children occur, only the last one is kept.
					setExtLstInternal(new com.aspose.slides.internal.odf.ExtensionListElementData(r));
					break;
				default:
					// Unknown children are skipped whole, and rdr stops the loop from advancing
					// past the node skip lands on.
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName) {
		part.writeStartElement(ownerNs, elemName, null);
		List.Enumerator<com.aspose.slides.internal.odf.SheetView> enumerator = this.sheetViews.iterator();
		try {
			while (enumerator.hasNext()) {
				// Each view is written with the "ssml" namespace argument and the fixed name
				// sheetView.
				enumerator.next().writeContent("ssml", part, "sheetView");
			}
		} finally {
			// Disposal happens in finally, and only when the enumerator implements IDisposable.
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		// Output order is fixed. For example, input of extLst, sheetView, sheetView writes back as
		// sheetView, sheetView, extLst.
		if (this.extLst != null)
			this.extLst.writeContent("ssml", part, "extLst");
		part.writeEndElement();
	}

	private com.aspose.slides.internal.odf.SheetView.AddDelegate addSheetViewDelegate;
	private com.aspose.slides.internal.odf.SheetView.SetDelegate appendSheetViewDelegate;
	private com.aspose.slides.internal.odf.ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
	private com.aspose.slides.internal.odf.ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Three of the four delegates only return an identifier; setExtLstDelegate also implements
		// invoke.
		addSheetViewDelegate = new com.aspose.slides.internal.odf.SheetView.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddSheetViewInternal()";
			}
		};
		appendSheetViewDelegate = new com.aspose.slides.internal.odf.SheetView.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AppendSheetViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData)";
			}
		};
		addExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionListElementData.ExtensionListAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new com.aspose.slides.internal.odf.ExtensionListElementData.ExtensionListSetter() {
			@Override
			public void invoke(com.aspose.slides.internal.odf.ExtensionListElementData value) {
				// Routes the delegate call to setExtLstInternal on the enclosing SheetViews.
				SheetViews.this.setExtLstInternal(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Subclasses supply apply to act on a given SheetViews.
	 */
	public static abstract class ExtLstSetter extends com.aspose.slides.ms.System.Delegate {

		public abstract void apply(com.aspose.slides.internal.odf.SheetViews container);
	}

	public static abstract class SheetViewAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}


	private static final com.aspose.slides.internal.util.NameIndex sheetViewKeys = new com.aspose.slides.internal.util.NameIndex(
			"sheetView",	// 0
			"extLst"	// 1
	);

}
