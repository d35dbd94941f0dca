/*
 * Models one spreadsheet row: row attributes (index, span text, style index, height, outline level
 * and several flags) plus an ordered list of cells and an optional extension list. readAttributes
 * fills the attribute fields, and parseContent builds CellData and ExtensionListElementData
 * children. writeContent serializes them back, leaving out each attribute that still holds its
 * resetFields default. Absence is marked by sentinels rather than nulls: 4294967295 for the row
 * index, NaN for the height, and zero or false for the rest. Cells can also be created through the
 * delegate from getCellAdder, which appends to the same list used for parsing and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RowElement extends ElementBase
{
	/**
	 * One table serves both lookups. Indices 0 and 1 are child element names (c, extLst) and 2 to
	 * 13 are attribute names, so the switches in readAttributes and parseContent depend on this
	 * exact order.
	 */
	private static final NameIndex rowAttributes = new NameIndex("c", "extLst", "r", "spans", "s", "customFormat", "ht", "hidden", "customHeight", "outlineLevel", "collapsed", "thickTop", "thickBot", "ph");
	private CellData.CellDataFactory cellAdder;
	private boolean customHeight;
	private byte outlineLevel;
	private CellData.CellDataSetter cellAppender;
	private boolean collapsed;
	private ExtensionListElementData.ExtensionListAdder extLstAdder;
	private ExtensionListElementData.ExtensionListSetter extLstSetter;
	/**
	 * Unsigned 32-bit row number held in a long; 4294967295 means unset.
	 */
	private long rowIndex;
	private boolean thickTop;
	private long styleIndex;
	private boolean thickBot;
	private String spans;
	private boolean customFormat;
	private boolean placeholder;
	/**
	 * Row height; NaN means unset and suppresses the ht attribute.
	 */
	private double height;
	private List<CellData> cells;
		/**
		 * Appends a new empty CellData and returns it so the caller can fill it in place; reached
		 * through cellAdder.create.
		 */
		private CellData addCell()
	{
		CellData cell = new CellData();
		cells.addItem(cell);
		return cell;
	}
	private boolean hidden;
	private ExtensionListElementData extLst;
		private void setExtLst(ExtensionListElementData extLst)
	{
		this.extLst = extLst;
	}
	public RowElement()
	{
		init();
	}
	public RowElement(XmlReader reader)
	{
		parseElement(reader);
	}
	public static abstract class RowFactory extends Delegate
	{
		public abstract RowElement createRow();
	}
	public static abstract class RowCellAppenderBase extends Delegate
	{
	}
	/**
	 * Matches each attribute by local name and skips declarations with the xmlns prefix. An
	 * unknown attribute gets one retry under its resolved name and is ignored if that also misses.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}			boolean whenResult = true;
			switch(rowAttributes.indexOf(reader.getAttributeLocalName()))
			{
			case 2:
				{
					// Masking with 0xffffffffL keeps the low 32 bits as a non-negative long. A
					// parsed value whose bit pattern is 0xFFFFFFFF therefore becomes 4294967295
					// rather than -1.
					rowIndex = ((long)(NameValidator.parseUnsignedInt(reader.getAttributeValue())) & 0xffffffffL);
					break;
				}
			case 3:
				{
					spans = reader.getAttributeValue();
					break;
				}
			case 4:
				{
					styleIndex = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL);
					break;
				}
			case 5:
				{
					customFormat = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 6:
				{
					height = parseDouble(reader.getAttributeValue());
					break;
				}
			case 7:
				{
					hidden = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 8:
				{
					customHeight = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 9:
				{
					outlineLevel = NameValidator.parseUnsignedByte(reader.getAttributeValue());
					break;
				}
			case 10:
				{
					collapsed = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 11:
				{
					thickTop = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 12:
				{
					thickBot = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 13:
				{
					placeholder = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			default:
				// No local-name match, so the resolved-name lookup below runs.
				whenResult = false;
				break;
			}			if (!whenResult)
			{
				// retry with the resolved attribute name
				switch(rowAttributes.indexOf(resolveName(reader)))
				{
				case 2:
					{
						rowIndex = ((long)(NameValidator.parseUnsignedInt(reader.getAttributeValue())) & 0xffffffffL);
						break;
					}
				case 3:
					{
						spans = reader.getAttributeValue();
						break;
					}
				case 4:
					{
						styleIndex = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL);
						break;
					}
				case 5:
					{
						customFormat = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 6:
					{
						height = parseDouble(reader.getAttributeValue());
						break;
					}
				case 7:
					{
						hidden = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 8:
					{
						customHeight = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 9:
					{
						outlineLevel = NameValidator.parseUnsignedByte(reader.getAttributeValue());
						break;
					}
				case 10:
					{
						collapsed = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 11:
					{
						thickTop = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 12:
					{
						thickBot = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 13:
					{
						placeholder = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				}			}		}
		// Moves back from the last attribute to the element node, so parseContent's isEmptyElement
		// check sees the element itself.
		reader.moveToElement();
	}
	public final CellData[] getCells()
	{
		return cells.toArray(new CellData[0]);
	}
	/**
	 * Sets every attribute to its unset value and starts an empty cell list; spans and extLst are
	 * not cleared here.
	 */
	@Override
	protected void resetFields()
	{
		// 0xffffffFF is the int -1. Masked into a long it becomes 4294967295, the unset sentinel
		// that writeContent tests for.
		rowIndex = ((long)(0xffffffFF) & 0xffffffffL);
		styleIndex = 0L;
		customFormat = false;
		height = Double.NaN;
		hidden = false;
		customHeight = false;
		outlineLevel = (byte)0;
		collapsed = false;
		thickTop = false;
		thickBot = false;
		placeholder = false;
		cells = new List<CellData>();
	}
	public final void setRowIndex(long value)
	{
		rowIndex = value;
	}
	/**
	 * Collects c children as CellData in document order and keeps the last extLst. Other children
	 * are skipped with the same read and skip handling as in RichTextElement.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getName();		boolean skipToNext = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		do
		{
			if (!((skipToNext && !reader.isEndElement() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elemName))))
				break;
			skipToNext = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (rowAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							CellData cell = new CellData(reader);
							cells.addItem(cell);
							break;
						}

					case 1:
						{
							extLst = new ExtensionListElementData(reader);
							break;
						}

					default:
						reader.skip();
						skipToNext = true;
						break;

				}
			}
		} while (true);
	}
	/**
	 * Writes the attributes in a fixed order, then all cells as ssml:c, then extLst.
	 */
	@Override
	public void writeContent(String pfx, OoxmlRelationshipWriter w, String name)
	{
		w.writeStartElement(pfx, name, null);
		long idx;
		idx = rowIndex;
		// Only the low 32 bits are compared. After setRowIndex(4294967295L), or a parsed r of
		// 4294967295, no r attribute is written.
		if ((idx & 0xffffffffL) != 4294967295L)
		{
			w.writeUriAttribute("r", NameValidator.formatUnsignedInt((idx)));
		}
		if (spans != null)
			w.writeUriAttribute("spans", spans);
		// Style index 0 is the default and is left out.
		if ((styleIndex) != 0)
		{
			w.writeUriAttribute("s", NameValidator.formatUnsignedInt((styleIndex)));
		}
		// Each flag is written only when true, as "1", so a false flag and an absent one serialize
		// alike.
		if (customFormat)
		{
			w.writeUriAttribute("customFormat", customFormat ? "1" : "0");
		}
		if (!DoubleUtil.isNaN(height))
		{
			w.writeUriAttribute("ht", NameValidator.formatDouble(height));
		}
		if (hidden)
		{
			w.writeUriAttribute("hidden", hidden ? "1" : "0");
		}
		if (customHeight)
		{
			w.writeUriAttribute("customHeight", customHeight ? "1" : "0");
		}
		// Outline level 0 is left out; the byte holds the value that was parsed as unsigned.
		if ((outlineLevel) != 0)
		{
			w.writeUriAttribute("outlineLevel", NameValidator.formatUnsignedByte(outlineLevel));
		}
		if (collapsed)
		{
			w.writeUriAttribute("collapsed", collapsed ? "1" : "0");
		}
		if (thickTop)
		{
			w.writeUriAttribute("thickTop", thickTop ? "1" : "0");
		}
		if (thickBot)
		{
			w.writeUriAttribute("thickBot", thickBot ? "1" : "0");
		}
		if (placeholder)
		{
			w.writeUriAttribute("ph", placeholder ? "1" : "0");
		}
		List.Enumerator<CellData> enumerator = cells.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", w, "c");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeContent("ssml", w, "extLst");
		}
		w.writeEndElement();
	}
	public final void setHidden(boolean value)
	{
		hidden = value;
	}
	@Override
	protected void onConstructed()
	{
	}
	/**
	 * Only cellAdder and extLstSetter have bodies: cellAdder.create calls addCell, and
	 * extLstSetter.invoke calls setExtLst. The other two supply only identifier strings.
	 */
	@Override
	protected void initDelegates()
	{
		cellAdder = new CellData.CellDataFactory()
		{
			@Override
			public CellData create()
			{
				return RowElement.this.addCell();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddCInternal()";
			}
		};
		cellAppender = new CellData.CellDataSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData)";
			}
		};
		extLstAdder = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public void invoke(ExtensionListElementData data)
			{
				RowElement.this.setExtLst(data);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}
	/**
	 * Exposes the delegate whose create() appends a new empty cell to this row and returns it.
	 */
	public final CellData.CellDataFactory getCellAdder()
	{
		return cellAdder;
	}
	public final long getRowIndex()
	{
		return rowIndex;
	}
	public final boolean isHidden()
	{
		return hidden;
	}

}
