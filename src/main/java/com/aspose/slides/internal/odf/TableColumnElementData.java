/*
 * Reads and writes one table column element. parseContent first pulls its attributes through
 * readAttributes, then walks the child elements up to the matching end tag, storing two formulas,
 * an XML column mapping and an extension list. writeContent emits those attributes and children
 * back in a fixed order. resetFields seeds the optional numeric fields with sentinel values that
 * writeContent treats as absent, so parsing and writing share those defaults. Attribute names and
 * child names share one NameIndex table, and initDelegates builds delegate objects that carry
 * fixed string ids.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableColumnElementData extends ElementBase
{
	/**
	 * Function id for the text "none". resetFields uses it as the default, and writeContent omits
	 * totalsRowFunction while the field still equals it.
	 */
	public static final int NONE_ID = AggregateFunctions.parseFunction("none");
	private String uniqueName;
	private String name;
	private int totalsRowFunction;
	private String totalsRowLabel;
	/**
	 * Unsigned 32-bit values kept in longs. The value 0xFFFFFFFF (4294967295), set by resetFields,
	 * means absent for this field and for the three dxf ids below.
	 */
	private long queryTableFieldId;
	private long headerRowDxfId;
	private long dataDxfId;
	private long totalsRowDxfId;
	private String headerRowCellStyle;
	private String dataCellStyle;
	private String totalsRowCellStyle;
	private long id;
	private ArrayFormulaData calculatedColumnFormula;
	private ArrayFormulaData totalsRowFormula;
	private XmlColumnPr xmlColumnPr;
	private ExtensionListElementData extLst;
	// indices 0-3 are child elements, 4 and up are attributes
	private static final NameIndex attributeNames = new NameIndex("calculatedColumnFormula", "totalsRowFormula", "xmlColumnPr", "extLst", "id", "uniqueName", "name", "totalsRowFunction", "totalsRowLabel", "queryTableFieldId", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle"
	);
	public TableColumnElementData()
	{
		init();
	}
	public TableColumnElementData(XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * Delegate type whose create() returns a column. TableColumnsElementData implements it so that
	 * each call appends an empty column to its list.
	 */
	public abstract static class ColumnFactory extends Delegate
	{
		public abstract TableColumnElementData create();
	}
	public abstract static class ColumnAppender extends Delegate
	{
	}
	private void setExtLst(ExtensionListElementData value)
	{
		extLst = value;
	}
	/**
	 * Assigns each non-xmlns attribute to its field by its index, 4 to 15, in attributeNames. A
	 * name not found under reader.getName() is looked up again under resolveName(reader), and a
	 * name missing from both lookups is ignored. The method ends with moveToElement so that
	 * parseContent can test isEmptyElement and read children from the element node rather than
	 * from an attribute.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no column data, so they are never matched.
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean valid = true;
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 4:
						// Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored value
						// lies in 0..4294967295. A parsed 4294967295 equals the absent sentinel
						// and is not written back.
						id = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 5:
						uniqueName = reader.getValue();
						break;
					case 6:
						name = reader.getValue();
						break;
					case 7:
						// A value of "none" yields NONE_ID, which writeContent omits, so an
						// explicit none does not come back out as an attribute.
						totalsRowFunction = AggregateFunctions.parseFunction(reader.getValue());
						break;
					case 8:
						totalsRowLabel = reader.getValue();
						break;
					case 9:
						queryTableFieldId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 10:
						headerRowDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 11:
						dataDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 12:
						totalsRowDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 13:
						headerRowCellStyle = reader.getValue();
						break;
					case 14:
						dataCellStyle = reader.getValue();
						break;
					case 15:
						totalsRowCellStyle = reader.getValue();
						break;
					// Child-element indices 0 to 3, and names absent from the table, fall here and
					// trigger the second lookup.
					default:
						valid = false;
						break;
				}
				// retry with the name resolved by the base class
				if (!valid)
				{
					switch (attributeNames.indexOf(resolveName(reader)))
					{
						case 4:
							id = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 5:
							uniqueName = reader.getValue();
							break;
						case 6:
							name = reader.getValue();
							break;
						case 7:
							totalsRowFunction = AggregateFunctions.parseFunction(reader.getValue());
							break;
						case 8:
							totalsRowLabel = reader.getValue();
							break;
						case 9:
							queryTableFieldId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 10:
							headerRowDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 11:
							dataDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 12:
							totalsRowDxfId = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
							break;
						case 13:
							headerRowCellStyle = reader.getValue();
							break;
						case 14:
							dataCellStyle = reader.getValue();
							break;
						case 15:
							totalsRowCellStyle = reader.getValue();
							break;
						// The name is still unknown after resolving, so the attribute is dropped.
						default:
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}
	/**
	 * Sets the defaults that writeContent treats as absent: no totals function, and the 0xFFFFFFFF
	 * marker for the four optional ids. String and child fields keep null, which writeContent also
	 * skips.
	 */
	@Override
	protected void resetFields()
	{
		totalsRowFunction = NONE_ID;
		queryTableFieldId = 0xFFFFFFFFL;
		headerRowDxfId = 0xFFFFFFFFL;
		dataDxfId = 0xFFFFFFFFL;
		totalsRowDxfId = 0xFFFFFFFFL;
	}
	public final void setId(long value)
	{
		id = value;
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Remembers the local name so the loop stops only at this element's own end tag. An empty
		// element such as <tableColumn id="1" name="A"/> has no children, so the method returns
		// right after the attributes.
		String endElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean elementRead = false;
		// Continues while a node is available and that node is not the end tag named
		// endElementName. read() returning false at the end of input also stops the loop.
		while ((elementRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), endElementName)))
		{
			// Text, whitespace and nested end tags are passed over, each followed by a fresh
			// read().
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				elementRead = false;
				continue;
			}
			// Children are matched by local name, so any prefix is accepted. A repeated child
			// replaces the earlier one.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// elementRead stays false, so the next pass calls read() to move on from where
					// the child constructor left the reader.
					calculatedColumnFormula = new ArrayFormulaData(reader);
					elementRead = false;
					break;
				case 1:
					totalsRowFormula = new ArrayFormulaData(reader);
					elementRead = false;
					break;
				case 2:
					xmlColumnPr = new XmlColumnPr(reader);
					elementRead = false;
					break;
				case 3:
					extLst = new ExtensionListElementData(reader);
					elementRead = false;
					break;
				// Unknown children are skipped whole, and so is a child named like an attribute,
				// for example <id>, which maps to index 4.
				default:
					reader.skip();
					elementRead = true;
					break;
			}
		}
	}
	public final void setName(String value)
	{
		name = value;
	}
	/**
	 * All attributes are written before the first child element, because with an XML writer
	 * attributes belong to the element still open. id and name are always written; every other
	 * attribute is written only when it differs from its absent value.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer_, String tagName)
	{
		writer_.writeStartElement(prefix, tagName, null);
		writer_.writeAttribute("id", NameValidator.formatUnsigned(id));
		if (uniqueName != null)
		{
			writer_.writeAttribute("uniqueName", uniqueName);
		}
		writer_.writeAttribute("name", name);
		if (totalsRowFunction != NONE_ID)
		{
			writer_.writeAttribute("totalsRowFunction", AggregateFunctions.formatFunction(totalsRowFunction));
		}
		if (totalsRowLabel != null)
		{
			writer_.writeAttribute("totalsRowLabel", totalsRowLabel);
		}
		if ((queryTableFieldId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer_.writeAttribute("queryTableFieldId", NameValidator.formatUnsigned(queryTableFieldId));
		}
		if ((headerRowDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer_.writeAttribute("headerRowDxfId", NameValidator.formatUnsigned(headerRowDxfId));
		}
		if ((dataDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer_.writeAttribute("dataDxfId", NameValidator.formatUnsigned(dataDxfId));
		}
		if ((totalsRowDxfId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer_.writeAttribute("totalsRowDxfId", NameValidator.formatUnsigned(totalsRowDxfId));
		}
		if (headerRowCellStyle != null)
		{
			writer_.writeAttribute("headerRowCellStyle", headerRowCellStyle);
		}
		if (dataCellStyle != null)
		{
			writer_.writeAttribute("dataCellStyle", dataCellStyle);
		}
		if (totalsRowCellStyle != null)
		{
			writer_.writeAttribute("totalsRowCellStyle", totalsRowCellStyle);
		}
		// Children are always written with the ssml prefix, whatever prefix was passed for this
		// element, in the order calculatedColumnFormula, totalsRowFormula, xmlColumnPr, extLst.
		if (calculatedColumnFormula != null)
		{
			calculatedColumnFormula.writeContent("ssml", writer_, "calculatedColumnFormula");
		}
		if (totalsRowFormula != null)
		{
			totalsRowFormula.writeContent("ssml", writer_, "totalsRowFormula");
		}
		if (xmlColumnPr != null)
		{
			xmlColumnPr.writeContent("ssml", writer_, "xmlColumnPr");
		}
		if (extLst != null)
		{
			extLst.writeContent("ssml", writer_, "extLst");
		}
		writer_.writeEndElement();
	}
	@Override
	protected void onConstructed()
	{
	}
	/**
	 * Each delegate reports a fixed string id through getDelegateId. The extension-list setter
	 * also forwards its argument to setExtLst, which is the only path here that replaces extLst
	 * outside parseContent.
	 */
	@Override
	protected void initDelegates()
	{
		addCalculatedColumnFormulaDelegate = new ArrayFormulaData.ItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddCalculatedColumnFormulaInternal()";
			}
		};
		setCalculatedColumnFormulaDelegate = new ArrayFormulaData.ItemSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetCalculatedColumnFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
			}
		};
		addTotalsRowFormulaDelegate = new ArrayFormulaData.ItemAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddTotalsRowFormulaInternal()";
			}
		};
		setTotalsRowFormulaDelegate = new ArrayFormulaData.ItemSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetTotalsRowFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
			}
		};
		addXmlColumnPrDelegate = new XmlColumnPr.ColumnPrFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddXmlColumnPrInternal()";
			}
		};
		setXmlColumnPrDelegate = new XmlColumnPr.ColumnPrSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetXmlColumnPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData)";
			}
		};
		addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public void invoke(ExtensionListElementData arg1)
			{
				setExtLst(arg1);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}
	private ArrayFormulaData.ItemAdder addCalculatedColumnFormulaDelegate;
	private ArrayFormulaData.ItemSetter setCalculatedColumnFormulaDelegate;
	private ArrayFormulaData.ItemAdder addTotalsRowFormulaDelegate;
	private ArrayFormulaData.ItemSetter setTotalsRowFormulaDelegate;
	private XmlColumnPr.ColumnPrFactory addXmlColumnPrDelegate;
	private XmlColumnPr.ColumnPrSetter setXmlColumnPrDelegate;
	private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
	private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;
}
