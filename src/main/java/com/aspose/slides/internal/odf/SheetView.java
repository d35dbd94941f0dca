/*
 * Models a spreadsheet sheet-view element: nineteen scalar attributes plus child elements for a
 * pane, any number of selections and pivot selections, and an extension list. parseContent reads
 * the attributes through readAttributes, then walks the children, building each recognised one
 * from the reader and skipping the rest. writeContent writes the attributes that differ from the
 * defaults set in resetFields, then the children in a fixed order. initDelegates fills a set of
 * handler fields, of which only the extension-list setter overrides invoke, storing its element in
 * extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetView extends ElementBase {
	private boolean windowProtection;

	private boolean showFormulas;

	private boolean showGridLines;

	private boolean showRowColHeaders;

	private boolean showZeros;

	private boolean rightToLeft;

	private boolean tabSelected;

	private boolean showRuler;

	private boolean showOutlineSymbols;

	private boolean defaultGridColor;

	private boolean showWhiteSpace;

	private int view;

	/**
	 * The view code for "normal": resetFields starts view from it, and writeContent writes view
	 * only when it differs.
	 */
	public static final int defaultViewType = ViewCodec.parse("normal");

	private String topLeftCell;

	/**
	 * Unsigned 32-bit attribute values are held in longs; readAttributes masks them to the low 32
	 * bits and writeContent compares them under the same mask.
	 */
	private long colorId;

	private long zoomScale;

	private long zoomScaleNormal;

	private long zoomScaleSheetLayoutView;

	private long zoomScalePageLayoutView;

	private long workbookViewId;

	/**
	 * Written as the pane child when non-null; it stays null unless a pane element was read.
	 */
	private SheetView2 pane;

	private List<PaneElement> selections;

	private List<PivotArea2> pivotSelections;

	private ExtensionListElementData extLst;

	/**
	 * One table serves both the child elements (indices 0–3, matched in parseContent) and the
	 * attributes (4–22, matched in readAttributes). An attribute that shares a child's name falls
	 * to the default branch, and reordering the array means renumbering every case.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] {"pane", "selection", "pivotSelection",
			"extLst", "windowProtection", "showFormulas", "showGridLines", "showRowColHeaders", "showZeros",
			"rightToLeft", "tabSelected", "showRuler", "showOutlineSymbols", "defaultGridColor", "showWhiteSpace",
			"view", "topLeftCell", "colorId", "zoomScale", "zoomScaleNormal", "zoomScaleSheetLayoutView",
			"zoomScalePageLayoutView", "workbookViewId"});

	public SheetView() {
		init();
	}

	/**
	 * Builds the object from the element the reader currently stands on, through the base class's
	 * parseElement.
	 */
	public SheetView(XmlReader reader) {
		parseElement(reader);
	}

	public static abstract class SetDelegate extends Delegate {
	}

	public static abstract class AddDelegate extends Delegate {
	}

	/**
	 * Reached through setExtLstHandler.invoke; parseContent assigns extLst directly instead.
	 */
	private void setExtLst(ExtensionListElementData value) {
		this.extLst = value;
	}

	/**
	 * Both switches assign the same fields from the same indices and must be kept identical; an
	 * attribute matched by neither is dropped and its field keeps its reset value.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 4:
				this.windowProtection = NameValidator.parseBoolean(reader.getValue());
				break;
			case 5:
				this.showFormulas = NameValidator.parseBoolean(reader.getValue());
				break;
			case 6:
				this.showGridLines = NameValidator.parseBoolean(reader.getValue());
				break;
			case 7:
				this.showRowColHeaders = NameValidator.parseBoolean(reader.getValue());
				break;
			case 8:
				this.showZeros = NameValidator.parseBoolean(reader.getValue());
				break;
			case 9:
				this.rightToLeft = NameValidator.parseBoolean(reader.getValue());
				break;
			case 10:
				this.tabSelected = NameValidator.parseBoolean(reader.getValue());
				break;
			case 11:
				this.showRuler = NameValidator.parseBoolean(reader.getValue());
				break;
			case 12:
				this.showOutlineSymbols = NameValidator.parseBoolean(reader.getValue());
				break;
			case 13:
				this.defaultGridColor = NameValidator.parseBoolean(reader.getValue());
				break;
			case 14:
				this.showWhiteSpace = NameValidator.parseBoolean(reader.getValue());
				break;
			case 15:
				this.view = ViewCodec.parse(reader.getValue());
				break;
			case 16:
				this.topLeftCell = reader.getValue();
				break;
			case 17:
				// Masking keeps the low 32 bits as a non-negative long, so a 32-bit result of -1
				// is stored as 4294967295 rather than as -1.
				this.colorId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			case 18:
				this.zoomScale = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			case 19:
				this.zoomScaleNormal = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			case 20:
				this.zoomScaleSheetLayoutView = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			case 21:
				this.zoomScalePageLayoutView = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			case 22:
				this.workbookViewId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			// retry with the name as resolved by the base class
			if (!handled) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 4:
					this.windowProtection = NameValidator.parseBoolean(reader.getValue());
					break;
				case 5:
					this.showFormulas = NameValidator.parseBoolean(reader.getValue());
					break;
				case 6:
					this.showGridLines = NameValidator.parseBoolean(reader.getValue());
					break;
				case 7:
					this.showRowColHeaders = NameValidator.parseBoolean(reader.getValue());
					break;
				case 8:
					this.showZeros = NameValidator.parseBoolean(reader.getValue());
					break;
				case 9:
					this.rightToLeft = NameValidator.parseBoolean(reader.getValue());
					break;
				case 10:
					this.tabSelected = NameValidator.parseBoolean(reader.getValue());
					break;
				case 11:
					this.showRuler = NameValidator.parseBoolean(reader.getValue());
					break;
				case 12:
					this.showOutlineSymbols = NameValidator.parseBoolean(reader.getValue());
					break;
				case 13:
					this.defaultGridColor = NameValidator.parseBoolean(reader.getValue());
					break;
				case 14:
					this.showWhiteSpace = NameValidator.parseBoolean(reader.getValue());
					break;
				case 15:
					this.view = ViewCodec.parse(reader.getValue());
					break;
				case 16:
					this.topLeftCell = reader.getValue();
					break;
				case 17:
					this.colorId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				case 18:
					this.zoomScale = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				case 19:
					this.zoomScaleNormal = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				case 20:
					this.zoomScaleSheetLayoutView = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				case 21:
					this.zoomScalePageLayoutView = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				case 22:
					this.workbookViewId = 0xFFFFFFFFL & NameValidator.parseUnsignedInt(reader.getValue());
					break;
				}
			}
		}
		// Moves back from the attributes to the element node, which parseContent's isEmptyElement
		// check and child walk depend on.
		reader.moveToElement();
	}

	/**
	 * These are the defaults writeContent omits: zoomScale 100 and colorId 64 are not written,
	 * while zoomScale 150 is. topLeftCell and workbookViewId are not set here. The two lists
	 * created here are appended to in parseContent and iterated in writeContent without null
	 * checks, so they must exist before either runs.
	 */
	@Override
	protected void resetFields() {
		this.windowProtection = false;
		this.showFormulas = false;
		this.showGridLines = true;
		this.showRowColHeaders = true;
		this.showZeros = true;
		this.rightToLeft = false;
		this.tabSelected = false;
		this.showRuler = true;
		this.showOutlineSymbols = true;
		this.defaultGridColor = true;
		this.showWhiteSpace = true;
		this.view = defaultViewType;
		this.colorId = 64L;
		this.zoomScale = 100L;
		this.zoomScaleNormal = 0L;
		this.zoomScaleSheetLayoutView = 0L;
		this.zoomScalePageLayoutView = 0L;
		this.selections = new List<PaneElement>();
		this.pivotSelections = new List<PivotArea2>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		boolean waiting = false;
		String rootName = reader.getNodeName();
		readAttributes(reader);
		// A self-closing sheet view has no children, so parsing ends once its attributes are read.
		if (reader.isEmptyElement())
			return;
		// waiting records whether the reader has already been moved forward. skip sets it, so the
		// next pass examines the current node instead of calling hasNextChild; every other outcome
		// clears it so that hasNextChild advances.
		while (true) {
			// after skip() the reader already stands on the following node
			if (!(waiting || reader.hasNextChild()))
				break;
			if ((reader.getNodeType() == 15) && StringUtil.isEqual(reader.getNodeName(), rootName))
				break;
			if (!(reader.getNodeType() == 1)) {
				waiting = false;
				continue;
			}
			// Children are matched by local name, so their prefix does not matter. A repeated pane
			// or extLst replaces the earlier one, while each selection and pivotSelection is
			// appended in document order. An unknown child is skipped whole.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				this.pane = new SheetView2(reader);
				waiting = false;
				break;
			case 1:
				this.selections.addItem(new PaneElement(reader));
				waiting = false;
				break;
			case 2:
				this.pivotSelections.addItem(new PivotArea2(reader));
				waiting = false;
				break;
			case 3:
				this.extLst= new ExtensionListElementData(reader);
				waiting = false;
				break;
			default:
				reader.skip();
				waiting = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
		// Boolean attributes appear only when they differ from their resetFields default, so each
		// written value is the non-default one: showGridLines, for example, is only ever written
		// as "0" and tabSelected only as "1".
		writer.writeStartElement(ns, name, null);
		if (this.windowProtection)
			writer.writeUriAttribute("windowProtection", this.windowProtection ? "1" : "0");
		if (this.showFormulas)
			writer.writeUriAttribute("showFormulas", this.showFormulas ? "1" : "0");
		if (!this.showGridLines)
			writer.writeUriAttribute("showGridLines", this.showGridLines ? "1" : "0");
		if (!this.showRowColHeaders)
			writer.writeUriAttribute("showRowColHeaders", this.showRowColHeaders ? "1" : "0");
		if (!this.showZeros)
			writer.writeUriAttribute("showZeros", this.showZeros ? "1" : "0");
		if (this.rightToLeft)
			writer.writeUriAttribute("rightToLeft", this.rightToLeft ? "1" : "0");
		if (this.tabSelected)
			writer.writeUriAttribute("tabSelected", this.tabSelected ? "1" : "0");
		if (!this.showRuler)
			writer.writeUriAttribute("showRuler", this.showRuler ? "1" : "0");
		if (!this.showOutlineSymbols)
			writer.writeUriAttribute("showOutlineSymbols", this.showOutlineSymbols ? "1" : "0");
		if (!this.defaultGridColor)
			writer.writeUriAttribute("defaultGridColor", this.defaultGridColor ? "1" : "0");
		if (!this.showWhiteSpace)
			writer.writeUriAttribute("showWhiteSpace", this.showWhiteSpace ? "1" : "0");
		if (this.view != defaultViewType)
			writer.writeUriAttribute("view", ViewCodec.format(this.view));
		if (this.topLeftCell != null)
			writer.writeUriAttribute("topLeftCell", this.topLeftCell);
		// The three other zoom scales are omitted when 0. For instance, a zoomScaleNormal of 0
		// writes nothing, while 80 writes "80".
		if ((0xFFFFFFFFL & this.colorId) != 64L)
			writer.writeUriAttribute("colorId", NameValidator.formatUnsignedInt(this.colorId));
		if ((0xFFFFFFFFL & this.zoomScale) != 100L)
			writer.writeUriAttribute("zoomScale", NameValidator.formatUnsignedInt(this.zoomScale));
		if ((0xFFFFFFFFL & this.zoomScaleNormal) != 0L)
			writer.writeUriAttribute("zoomScaleNormal", NameValidator.formatUnsignedInt(this.zoomScaleNormal));
		if ((0xFFFFFFFFL & this.zoomScaleSheetLayoutView) != 0L)
			writer.writeUriAttribute("zoomScaleSheetLayoutView",
					NameValidator.formatUnsignedInt(this.zoomScaleSheetLayoutView));
		if ((0xFFFFFFFFL & this.zoomScalePageLayoutView) != 0L)
			writer.writeUriAttribute("zoomScalePageLayoutView",
					NameValidator.formatUnsignedInt(this.zoomScalePageLayoutView));
		// workbookViewId has no default check and is written on every call, even when it is 0.
		writer.writeUriAttribute("workbookViewId", NameValidator.formatUnsignedInt(this.workbookViewId));
		// Children follow all attributes in the order pane, selections, pivot selections, extLst,
		// each passed "ssml" as its namespace argument. The order of these blocks sets the order
		// of elements in the output.
		if (this.pane != null)
			this.pane.writeContent("ssml", writer, "pane");
		List.Enumerator<PaneElement> selectionIterator = this.selections.iterator();
		try {
			while (selectionIterator.hasNext())
				selectionIterator.next().writeContent("ssml", writer, "selection");
		} finally {
			// Disposal sits in finally, so the iterator is released even when a selection's
			// writeContent throws.
			if (TypeHelper.isInstance(selectionIterator, IDisposable.class))
				selectionIterator.dispose();
		}
		List.Enumerator<PivotArea2> pivotSelectionIterator = this.pivotSelections.iterator();
		try {
			while (pivotSelectionIterator.hasNext())
				pivotSelectionIterator.next().writeContent("ssml", writer, "pivotSelection");
		} finally {
			// Released the same way as the selection iterator, including when a pivot selection's
			// writeContent throws.
			if (TypeHelper.isInstance(pivotSelectionIterator, IDisposable.class))
				pivotSelectionIterator.dispose();
		}
		if (this.extLst != null)
			this.extLst.writeContent("ssml", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Every handler returns a fixed identifier string from getDelegateId; only setExtLstHandler
	 * also overrides invoke, forwarding the element to setExtLst.
	 */
	@Override
	protected void initDelegates() {
		this.addPaneHandler = new SheetView2.SelectionHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPaneInternal()";
			}
		};
		this.setPaneHandler = new SheetView2.PaneHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetPaneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PaneElementData)";
			}
		};
		this.addSelectionHandler = new PaneElement.PaneAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddSelectionInternal()";
			}
		};
		this.appendSelectionHandler = new PaneElement.PaneSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SelectionElementData)";
			}
		};
		this.addPivotSelectionHandler = new PivotArea2.PivotAreaHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPivotSelectionInternal()";
			}
		};
		this.appendPivotSelectionHandler = new PivotArea2.PivotAreaAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendPivotSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotSelectionElementData)";
			}
		};
		this.addExtLstHandler = new ExtensionListElementData.ExtensionListAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddExtLstInternal()";
			}
		};
		this.setExtLstHandler = new ExtensionListElementData.ExtensionListSetter() {
			@Override
			public void invoke(ExtensionListElementData element) {
				SheetView.this.setExtLst(element);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * The handler fields below are assigned only in initDelegates.
	 */
	private SheetView2.SelectionHandler addPaneHandler;

	private SheetView2.PaneHandler setPaneHandler;

	private PaneElement.PaneAdder addSelectionHandler;

	private PaneElement.PaneSetter appendSelectionHandler;

	private PivotArea2.PivotAreaHandler addPivotSelectionHandler;

	private PivotArea2.PivotAreaAppender appendPivotSelectionHandler;

	private ExtensionListElementData.ExtensionListAdder addExtLstHandler;

	private ExtensionListElementData.ExtensionListSetter setExtLstHandler;
}
