/*
 * Holds the ordered columns of a table grid. parseContent reads each gridCol child into a
 * TableColElement and appends it in document order, skipping any other child. writeContent emits
 * the columns back in list order as a:gridCol elements. addGridCol, reached through the add
 * delegate, appends a new empty column to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableGridElement extends ElementBase {
	private final static NameIndex GRID_COL_TAG = new NameIndex("gridCol");
	private List<TableColElement> gridCols;
	private TableColElement.ExtLstAdder addGridColDelegate;
	private TableColElement.ExtLstSetter appendGridColDelegate;
	
	public TableGridElement() {
		init();
	}
	
	public TableGridElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * No attributes are read, so any attribute on the grid element is ignored.
	 */
	private void readAttributes(XmlReader reader) {}
	
	private TableColElement addGridCol() {
		TableColElement tableColElementData = new TableColElement();
		this.gridCols.addItem(tableColElementData);
		return tableColElementData;
	}

	@Override
	protected void resetFields() {
		// addGridCol and parseContent both append to this list, so it must exist before either
		// runs.
		this.gridCols = new List<TableColElement>();
	}
	
	@Override
	protected void parseContent(XmlReader reader) {
		String tagName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		outer:
		while (true) {
			// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
			boolean interrupted = false;
			// Reads on unless the previous step was skip(), and stops at EOF or at the end tag
			// that carries this element's local name.
			while ((interrupted && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), tagName))) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue outer;
				}
				if (TableGridElement.GRID_COL_TAG.indexOf(reader.getLocalName()) == 0) {
					// The column parses its own subtree up to its end tag, and the next outer pass
					// then reads past it.
					TableColElement tableColElementData = new TableColElement(reader);
					this.gridCols.addItem(tableColElementData);
					continue outer;
				}
				reader.skip();
				interrupted = true;
			}
			return;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		List.Enumerator<TableColElement> tableCol = this.gridCols.iterator();
		try {
			while (tableCol.hasNext()) {
				// Every column is written with prefix a and tag gridCol, whatever prefix this
				// method was given.
				tableCol.next().writeContent("a", writer, "gridCol");
			}
		} finally {
			// The enumerator is disposed even if writing a column throws.
			if (TypeHelper.isInstanceOf(tableCol, IDisposable.class)) {
				tableCol.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {}
	
	@Override
	protected void initDelegates() {
		addGridColDelegate = new TableColElement.ExtLstAdder() {
			
			@Override
			public TableColElement create() {
				return addGridCol();
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AddGridColInternal()";
			}
		};
		
		// This setter carries only its identifying string and defines no callback method.
		appendGridColDelegate = new TableColElement.ExtLstSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableGridElementData.AppendGridColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData)";
			}
		};
	}
	
	public final TableColElement.ExtLstAdder getAddGridColDelegate() {
		return this.addGridColDelegate;
	}
	
	/**
	 * Columns come back in list order: parsed columns in document order, followed by any added
	 * through addGridCol.
	 */
	public final TableColElement[] getGridColsArray() {
		return this.gridCols.toArray(new TableColElement[0]);
	}
}
