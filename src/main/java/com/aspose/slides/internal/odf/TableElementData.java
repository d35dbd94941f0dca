package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** 
 <summary>
 Table</summary>
*/
public class TableElementData extends ElementBase
{
	/** 
	 <summary>
	 Represents the enumeration member (worksheet) associated with this object.</summary>
	*/
	public static final int worksheetType = TableEnums.parse("worksheet");
	/**
	 * One index serves two lookups. Positions 0 to 4 are the child element names matched in
	 * parseContent, and positions 5 to 26 are the attributes matched in readAttributes. Inserting
	 * or reordering a name shifts every case number in both methods.
	 */
	private static final NameIndex attributeNames = new NameIndex("autoFilter", "sortState", "tableColumns", "tableStyleInfo", "extLst", "id", "name", "displayName", "comment", "ref", "tableType", "headerRowCount", "insertRow", "insertRowShift", "totalsRowCount", "totalsRowShown", "published", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowBorderDxfId", "tableBorderDxfId", "totalsRowBorderDxfId", "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle", "connectionId");
	private TableStyleInfo.AddDelegate tableStyleInfoAdder;
	private long dataDxfId;
	/** 
	 <summary>
	 Data field: tableType</summary>
	*/
	private int tableType;
	private long headerRowCount;
	private long totalsRowDxfId;
	/** 
	 <summary>
	 Data field: insertRow</summary>
	*/
	private boolean insertRow;
	/** 
	 <summary>
	 Data field: headerRowBorderDxfId</summary>
	*/
	private long headerRowBorderDxfId;
	/** 
	 <summary>
	 Data field: tableBorderDxfId</summary>
	*/
	private long tableBorderDxfId;
	private TableStyleInfo.ApplyDelegate tableStyleInfoSetter;
	private SortState sortState;
	private boolean insertRowShift;
	private ExtensionListElementData.ExtensionListAdder extLstAdder;
	private long totalsRowBorderDxfId;
	private ExtensionListElementData.ExtensionListSetter extLstSetter;
	private String headerRowCellStyle;
	private String name;
	private long totalsRowCount;
	private long id;
	private TableColumnsElementData tableColumns;
	private String displayName;
	private boolean totalsRowShown;
	/** 
	 <summary>
	 Data field: tableStyleInfo</summary>
	*/
	private TableStyleInfo tableStyleInfo;
	private String comment;
	private ExtensionListElementData extLst;
	private AutoFilterElement.AutoFilterFactory autoFilterAdder;
	private String dataCellStyle;
	private AutoFilterElement.AutoFilterBinder autoFilterSetter;
	private String totalsRowCellStyle;
	private SortState.SortStateAdder sortStateAdder;
	private boolean published;
	private long connectionId;
	private SortState.SortStateAppender sortStateSetter;
	private String ref;
	private long headerRowDxfId;
	private AutoFilterElement autoFilter;

	public TableElementData()
	{
		init();
	}

	public TableElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	private void setSortState(SortState sortState)
	{
		this.sortState = sortState;
	}

	private void setTableStyleInfo(TableStyleInfo tableStyleInfo)
	{
		this.tableStyleInfo = tableStyleInfo;
	}

	private void setAutoFilter(AutoFilterElement autoFilter)
	{
		this.autoFilter = autoFilter;
	}

	private void setExtLst(ExtensionListElementData extLst)
	{
		this.extLst = extLst;
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the current element. Namespace declarations (prefix xmlns)
		// carry no table data and are passed over.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;

			// The name is first matched as written, prefix included. Only on a miss is it retried
			// through resolveName, so a prefixed attribute can still reach the same field.
			switch (attributeNames.indexOf(reader.getName()))
			{
				// Masking with 0xffffffffL keeps the stored value in 0 to 4294967295. A 32-bit
				// result of -1 becomes 4294967295, the value resetFields uses to mark the DxfId
				// and connectionId fields as unset.
				case 5: this.id = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 6: this.name = reader.getValue(); break;
				case 7: this.displayName = reader.getValue(); break;
				case 8: this.comment = reader.getValue(); break;
				case 9: this.ref = reader.getValue(); break;
				case 10: this.tableType = TableEnums.parse(reader.getValue()); break;
				case 11: this.headerRowCount = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 12: this.insertRow = NameValidator.toBoolean(reader.getValue()); break;
				case 13: this.insertRowShift = NameValidator.toBoolean(reader.getValue()); break;
				case 14: this.totalsRowCount = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 15: this.totalsRowShown = NameValidator.toBoolean(reader.getValue()); break;
				case 16: this.published = NameValidator.toBoolean(reader.getValue()); break;
				case 17: this.headerRowDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 18: this.dataDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 19: this.totalsRowDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 20: this.headerRowBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 21: this.tableBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 22: this.totalsRowBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 23: this.headerRowCellStyle = reader.getValue(); break;
				case 24: this.dataCellStyle = reader.getValue(); break;
				case 25: this.totalsRowCellStyle = reader.getValue(); break;
				case 26: this.connectionId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				// Names outside positions 5 to 26, including the child element names at 0 to 4,
				// fall through to the resolved-name lookup.
				default: processed = false; break;
			}

			if (!processed)
			{
				// A name unknown here as well is ignored, and every field keeps its earlier value.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 5: this.id = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 6: this.name = reader.getValue(); break;
					case 7: this.displayName = reader.getValue(); break;
					case 8: this.comment = reader.getValue(); break;
					case 9: this.ref = reader.getValue(); break;
					case 10: this.tableType = TableEnums.parse(reader.getValue()); break;
					case 11: this.headerRowCount = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 12: this.insertRow = NameValidator.toBoolean(reader.getValue()); break;
					case 13: this.insertRowShift = NameValidator.toBoolean(reader.getValue()); break;
					case 14: this.totalsRowCount = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 15: this.totalsRowShown = NameValidator.toBoolean(reader.getValue()); break;
					case 16: this.published = NameValidator.toBoolean(reader.getValue()); break;
					case 17: this.headerRowDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 18: this.dataDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 19: this.totalsRowDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 20: this.headerRowBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 21: this.tableBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 22: this.totalsRowBorderDxfId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
					case 23: this.headerRowCellStyle = reader.getValue(); break;
					case 24: this.dataCellStyle = reader.getValue(); break;
					case 25: this.totalsRowCellStyle = reader.getValue(); break;
					case 26: this.connectionId = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL; break;
				}

			}

		}

		// Moves the reader back from the last attribute to the element node. parseContent relies
		// on this before asking isEmptyElement and reading children.
		reader.moveToElement();
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's child element: tableStyleInfo.</summary>
	*/
	public final TableStyleInfo getTableStyleInfo()
	{
		return tableStyleInfo;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: insertRow.</summary>
	*/
	public final boolean isInsertRow()
	{
		return this.insertRow;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's binder for child element: extLst.</summary>
	*/
	public final ExtensionListElementData.ExtensionListSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowBorderDxfId.</summary>
	*/
	public final void setHeaderRowBorderDxfId(long value)
	{
		this.headerRowBorderDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowCellStyle.</summary>
	*/
	public final void setTotalsRowCellStyle(String value)
	{
		this.totalsRowCellStyle = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: id.</summary>
	*/
	public final long getId()
	{
		return this.id;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: tableBorderDxfId.</summary>
	*/
	public final void setTableBorderDxfId(long value)
	{
		this.tableBorderDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: insertRowShift.</summary>
	*/
	public final boolean isInsertRowShift()
	{
		return this.insertRowShift;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: name.</summary>
	*/
	public final String getName()
	{
		return this.name;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowBorderDxfId.</summary>
	*/
	public final void setTotalsRowBorderDxfId(long value)
	{
		this.totalsRowBorderDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowCount.</summary>
	*/
	public final long getTotalsRowCount()
	{
		return this.totalsRowCount;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowShown.</summary>
	*/
	public final boolean isTotalsRowShown()
	{
		return this.totalsRowShown;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's child element: extLst.</summary>
	*/
	public final ExtensionListElementData getExtLst()
	{
		return extLst;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowBorderDxfId.</summary>
	*/
	public final long getTotalsRowBorderDxfId()
	{
		return this.totalsRowBorderDxfId;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: displayName.</summary>
	*/
	public final String getDisplayName()
	{
		return this.displayName;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: connectionId.</summary>
	*/
	public final void setConnectionId(long value)
	{
		this.connectionId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: published.</summary>
	*/
	public final boolean isPublished()
	{
		return this.published;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowDxfId.</summary>
	*/
	public final long getHeaderRowDxfId()
	{
		return this.headerRowDxfId;
	}

	/** 
	 <summary>
	 Creates the required child element tableColumns.</summary>
	*/
	@Override
	protected void onConstructed()
	{
		// writeContent writes tableColumns without a null check, so this required child must exist
		// before any write. A tableColumns element met during parsing replaces it.
		this.tableColumns = new TableColumnsElementData();
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowCount.</summary>
	*/
	public final void setTotalsRowCount(long value)
	{
		this.totalsRowCount = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: comment.</summary>
	*/
	public final void setComment(String value)
	{
		this.comment = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowShown.</summary>
	*/
	public final void setTotalsRowShown(boolean value)
	{
		this.totalsRowShown = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: comment.</summary>
	*/
	public final String getComment()
	{
		return this.comment;
	}

	/** 
	 <summary>
	 Initializes <b>this</b> instance's delegates.</summary>
	*/
	@Override
	protected void initDelegates()
	{
		// The adder delegates carry only an identifier. The setter delegates hand a finished child
		// to the matching private setter, replacing any earlier child.
		this.autoFilterAdder = new AutoFilterElement.AutoFilterFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddAutoFilterInternal()";
			}
		};
		this.autoFilterSetter = new AutoFilterElement.AutoFilterBinder()
		{
			@Override
			public void bindTo(AutoFilterElement item)
			{
				setAutoFilter(item);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetAutoFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData)";
			}
		};
		this.sortStateAdder = new SortState.SortStateAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddSortStateInternal()";
			}
		};
		this.sortStateSetter = new SortState.SortStateAppender()
		{
			@Override
			public void apply(SortState item)
			{
				setSortState(item);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetSortStateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData)";
			}
		};
		this.tableStyleInfoAdder = new TableStyleInfo.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddTableStyleInfoInternal()";
			}
		};
		this.tableStyleInfoSetter = new TableStyleInfo.ApplyDelegate()
		{
			@Override
			public void apply(TableStyleInfo item)
			{
				setTableStyleInfo(item);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetTableStyleInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleInfoElementData)";
			}
		};
		this.extLstAdder = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.AddExtLstInternal()";
			}
		};
		this.extLstSetter = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public void invoke(ExtensionListElementData item)
			{
				setExtLst(item);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}


	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowCount.</summary>
	*/
	public final void setHeaderRowCount(long value)
	{
		this.headerRowCount = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: displayName.</summary>
	*/
	public final void setDisplayName(String value)
	{
		this.displayName = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: insertRowShift.</summary>
	*/
	public final void setInsertRowShift(boolean value)
	{
		this.insertRowShift = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowCellStyle.</summary>
	*/
	public final String getHeaderRowCellStyle()
	{
		return this.headerRowCellStyle;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's binder for child element: autoFilter.</summary>
	*/
	public final AutoFilterElement.AutoFilterBinder getAutoFilterSetter()
	{
		return autoFilterSetter;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowDxfId.</summary>
	*/
	public final void setHeaderRowDxfId(long value)
	{
		this.headerRowDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: ref.</summary>
	*/
	public final void setRef(String value)
	{
		this.ref = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: published.</summary>
	*/
	public final void setPublished(boolean value)
	{
		this.published = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: ref.</summary>
	*/
	public final String getRef()
	{
		return this.ref;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: dataCellStyle.</summary>
	*/
	public final String getDataCellStyle()
	{
		return this.dataCellStyle;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's binder for child element: sortState.</summary>
	*/
	public final SortState.SortStateAppender getSortStateSetter()
	{
		return sortStateSetter;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: dataDxfId.</summary>
	*/
	public final void setDataDxfId(long value)
	{
		this.dataDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowCellStyle.</summary>
	*/
	public final void setHeaderRowCellStyle(String value)
	{
		this.headerRowCellStyle = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowCellStyle.</summary>
	*/
	public final String getTotalsRowCellStyle()
	{
		return this.totalsRowCellStyle;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: connectionId.</summary>
	*/
	public final long getConnectionId()
	{
		return this.connectionId;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: dataDxfId.</summary>
	*/
	public final long getDataDxfId()
	{
		return this.dataDxfId;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's child element: autoFilter.</summary>
	*/
	public final AutoFilterElement getAutoFilter()
	{
		return autoFilter;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowDxfId.</summary>
	*/
	public final long getTotalsRowDxfId()
	{
		return this.totalsRowDxfId;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's child element: sortState.</summary>
	*/
	public final SortState getSortState()
	{
		return sortState;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: tableType.</summary>
	*/
	public final int getTableType()
	{
		return this.tableType;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowBorderDxfId.</summary>
	*/
	public final long getHeaderRowBorderDxfId()
	{
		return this.headerRowBorderDxfId;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's child element: tableColumns.</summary>
	*/
	public final TableColumnsElementData getTableColumns()
	{
		return tableColumns;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's binder for child element: tableStyleInfo.</summary>
	*/
	public final TableStyleInfo.ApplyDelegate getTableStyleInfoSetter()
	{
		return tableStyleInfoSetter;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: totalsRowDxfId.</summary>
	*/
	public final void setTotalsRowDxfId(long value)
	{
		this.totalsRowDxfId = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: dataCellStyle.</summary>
	*/
	public final void setDataCellStyle(String value)
	{
		this.dataCellStyle = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: headerRowCount.</summary>
	*/
	public final long getHeaderRowCount()
	{
		return this.headerRowCount;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: tableBorderDxfId.</summary>
	*/
	public final long getTableBorderDxfId()
	{
		return this.tableBorderDxfId;
	}

	/** 
	 <summary>
	 Resets the fields.</summary>
	*/
	@Override
	protected void resetFields()
	{
		// These defaults equal the values writeContent leaves out, so a freshly reset instance
		// writes no optional attribute. 4294967295, the largest unsigned 32-bit value, marks a
		// style or connection id as absent. id, the names, ref and the cell style strings are not
		// touched here.
		this.tableType = worksheetType;
		this.headerRowCount = 1L;
		this.insertRow = false;
		this.insertRowShift = false;
		this.totalsRowCount = 0L;
		this.totalsRowShown = true;
		this.published = false;
		this.headerRowDxfId = 4294967295L;
		this.dataDxfId = 4294967295L;
		this.totalsRowDxfId = 4294967295L;
		this.headerRowBorderDxfId = 4294967295L;
		this.tableBorderDxfId = 4294967295L;
		this.totalsRowBorderDxfId = 4294967295L;
		this.connectionId = 4294967295L;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: tableType.</summary>
	*/
	public final void setTableType(int value)
	{
		this.tableType = value;
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: id.</summary>
	*/
	public final void setId(long value)
	{
		this.id = value;
	}

	/** 
	 <summary>
	 Parses the content.</summary>
	
	 <param name="reader">Xml reader.
	 </param>
	*/
	@Override
	protected void parseContent(XmlReader reader)
	{
		// The start element's local name is kept so the loop stops at its own end tag.
		String name = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag of its own. Reading on would
		// consume nodes that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipped = false;

		// After skip() the reader already stands on the next node, so read() is only called otherwise.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name))
			{
				break;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			// Child names go through the shared index, and only positions 0 to 4 build a child. An
			// element named like an attribute is skipped as unknown. A repeated child element
			// replaces the earlier one.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0: this.autoFilter = new AutoFilterElement(reader); break;
				case 1: this.sortState = new SortState(reader); break;
				case 2: this.tableColumns = new TableColumnsElementData(reader); break;
				case 3: this.tableStyleInfo = new TableStyleInfo(reader); break;
				case 4: this.extLst = new ExtensionListElementData(reader); break;
				// skip() passes the whole unknown subtree and leaves the reader on the next node,
				// which is why skipped suppresses the next read().
				default: reader.skip(); skipped = true; break;
			}

		}

	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: name.</summary>
	*/
	public final void setName(String value)
	{
		this.name = value;
	}

	/** 
	 <summary>
	 Writes the contents of an object to xml.</summary>
	
	 <param name="prefix">The namespace prefix associated with the element.
	 </param>
	 <param name="writer">The writer.
	 </param>
	 <param name="name">Element name.
	 </param>
	*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// The prefix argument is not used here. The element is always written with prefix ssml in
		// the SpreadsheetML main namespace, and each child receives ssml as well.
		writer.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		// id, displayName and ref are written on every call. The remaining attributes are written
		// only when they are non-null or differ from the resetFields defaults.
		writer.writeUriAttribute("id", NameValidator.toString(this.id));

		if (this.name != null)
		{
			writer.writeUriAttribute("name", this.name);
		}

		writer.writeUriAttribute("displayName", this.displayName);

		if (this.comment != null)
		{
			writer.writeUriAttribute("comment", this.comment);
		}

		writer.writeUriAttribute("ref", this.ref);

		if (this.tableType != worksheetType)
		{
			writer.writeUriAttribute("tableType", TableEnums.format(this.tableType));
		}

		// Only the low 32 bits are compared, and 1 is the sole value treated as the default header
		// row count. A count of 0 or 2 is therefore written out.
		if ((this.headerRowCount & 0xffffffffL) != (1 & 0xffffffffL))
		{
			writer.writeUriAttribute("headerRowCount", NameValidator.toString(this.headerRowCount));
		}

		if (this.insertRow)
		{
			// Inside this branch insertRow is always true, so "1" is written.
			writer.writeUriAttribute("insertRow", (this.insertRow ? "1" : "0"));
		}

		if (this.insertRowShift)
		{
			writer.writeUriAttribute("insertRowShift", (this.insertRowShift ? "1" : "0"));
		}

		if ((this.totalsRowCount & 0xffffffffL) != (0 & 0xffffffffL))
		{
			writer.writeUriAttribute("totalsRowCount", NameValidator.toString(this.totalsRowCount));
		}

		if (!this.totalsRowShown)
		{
			// Inside this branch totalsRowShown is always false, so "0" is written. The default
			// true is never emitted.
			writer.writeUriAttribute("totalsRowShown", (this.totalsRowShown ? "1" : "0"));
		}

		if (this.published)
		{
			writer.writeUriAttribute("published", (this.published ? "1" : "0"));
		}

		// Only 4294967295 counts as absent. Any other value, 0 included, is written.
		if ((this.headerRowDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("headerRowDxfId", NameValidator.toString(this.headerRowDxfId));
		}

		if ((this.dataDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("dataDxfId", NameValidator.toString(this.dataDxfId));
		}

		if ((this.totalsRowDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("totalsRowDxfId", NameValidator.toString(this.totalsRowDxfId));
		}

		if ((this.headerRowBorderDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("headerRowBorderDxfId", NameValidator.toString(this.headerRowBorderDxfId));
		}

		if ((this.tableBorderDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("tableBorderDxfId", NameValidator.toString(this.tableBorderDxfId));
		}

		if ((this.totalsRowBorderDxfId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("totalsRowBorderDxfId", NameValidator.toString(this.totalsRowBorderDxfId));
		}

		if (this.headerRowCellStyle != null)
		{
			writer.writeUriAttribute("headerRowCellStyle", this.headerRowCellStyle);
		}

		if (this.dataCellStyle != null)
		{
			writer.writeUriAttribute("dataCellStyle", this.dataCellStyle);
		}

		if (this.totalsRowCellStyle != null)
		{
			writer.writeUriAttribute("totalsRowCellStyle", this.totalsRowCellStyle);
		}

		if ((this.connectionId & 0xffffffffL) != (4294967295L & 0xffffffffL))
		{
			writer.writeUriAttribute("connectionId", NameValidator.toString(this.connectionId));
		}

		// Children are written in a fixed order: autoFilter, sortState, tableColumns,
		// tableStyleInfo, extLst. Moving one of these blocks changes the element order in the
		// output.
		if (this.autoFilter != null)
		{
			this.autoFilter.writeContent("ssml", writer, "autoFilter");
		}

		if (this.sortState != null)
		{
			this.sortState.writeContent("ssml", writer, "sortState");
		}

		// Written unconditionally, so tableColumns must be non-null by this point.
		this.tableColumns.writeContent("ssml", writer, "tableColumns");

		if (this.tableStyleInfo != null)
		{
			this.tableStyleInfo.writeContent("ssml", writer, "tableStyleInfo");
		}

		if (this.extLst != null)
		{
			this.extLst.writeContent("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/** 
	 <summary>
	 Provides access to <b>this</b> element's attribute values associated with: insertRow.</summary>
	*/
	public final void setInsertRow(boolean value)
	{
		this.insertRow = value;
	}
}
