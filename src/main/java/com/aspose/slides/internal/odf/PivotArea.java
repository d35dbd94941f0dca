/*
 * Holds a pivot area with twelve attributes, among them field, type, axis and several flags, and
 * with optional references and extLst child elements parsed into their own element types.
 * readAttributes fills the fields by index into one shared name table. parseContent then walks the
 * children up to the end tag, and writeContent writes all attributes before the children. The
 * defaults set in resetFields double as the omission rules in writeContent, so an attribute equal
 * to its default is never written. initDelegates builds four delegate objects, and only the extLst
 * setter does work, storing a value through setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element data of a pivot area.
 */
public class PivotArea extends ElementBase {
	private int field;
	private int type;
	private boolean dataOnly;
	private boolean labelOnly;
	private boolean grandRow;
	private boolean grandCol;
	private boolean cacheIndex;
	private boolean outline;
	/**
	 * Kept as raw text and written back unchanged; null means the attribute is absent.
	 */
	private String offset;
	private boolean collapsedLevelsAreSubtotals;
	private int axis;
	/**
	 * Unsigned 32-bit value held in a long; 4294967295 is its default and means not set when
	 * writing.
	 */
	private long fieldPosition;
	private PivotAreaReferences references;
	private ExtensionListElementData extLst;
	/**
	 * Code for the normal type, resolved once at class load and used both as the reset value and
	 * as the omission check.
	 */
	public static final int DEFAULT_TYPE = PivotAreaType.parse("normal");
	
	/**
	 * Indices 0 and 1 are child element names used in parseContent; indices 2 to 13 are attribute
	 * names used in readAttributes, in the same order as the switch cases.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("references", "extLst", "field", "type", "dataOnly", "labelOnly", "grandRow", "grandCol", "cacheIndex", "outline", "offset", "collapsedLevelsAreSubtotals", "axis", "fieldPosition");
	
	private PivotAreaReferences.PivotAreaReferencesAddDelegate addReferencesDelegate;
	private PivotAreaReferences.PivotAreaReferencesAppendDelegate setReferencesDelegate;
	private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
	private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;
	
	public PivotArea()
	{
		init();
	}
	
	public PivotArea(XmlReader reader)
	{
		super();
		parseElement(reader);
	}
	
	/**
	 * Its only caller in this class is the extLst setter delegate built in initDelegates.
	 */
	private void setExtLst(ExtensionListElementData value)
	{
		extLst = value;
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are never looked up in the name table.
			if ("xmlns".equals(reader.getLocalName()))
				continue;
			boolean is_found = false;
			int attribute_idx = ATTRIBUTE_NAMES.indexOf(reader.getAttributeName());
			// Any index outside 2..13, including the child element names, leaves is_found false
			// and falls back to the second lookup below.
			switch (attribute_idx)
			{
		        case 2:
		        {
		            is_found = true;
		            field = NameValidator.parseInt(reader.readValue());
		            break;
		        }
		        case 3:
		        {
		            is_found = true;
		            type = PivotAreaType.parse(reader.readValue());
		            break;
		        }
		        case 4:
		        {
		            is_found = true;
		            dataOnly = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 5:
		        {
		            is_found = true;
		            labelOnly = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 6:
		        {
		            is_found = true;
		            grandRow = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 7:
		        {
		            is_found = true;
		            grandCol = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 8:
		        {
		            is_found = true;
		            cacheIndex = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 9:
		        {
		            is_found = true;
		            outline = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 10:
		        {
		            is_found = true;
		            offset = reader.readValue();
		            break;
		        }
		        case 11:
		        {
		            is_found = true;
		            collapsedLevelsAreSubtotals = NameValidator.parseBoolean(reader.readValue());
		            break;
		        }
		        case 12:
		        {
		            is_found = true;
		            axis = AxisType.parse(reader.readValue());
		            break;
		        }
		        case 13:
		        {
		            is_found = true;
		            // Masking keeps the low 32 bits, so a value parsed as int -1 is stored as
		            // 4294967295, which equals the not-set default.
		            fieldPosition = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
		            break;
		        }
			}
			if (!is_found)
			{
				// Second lookup through the inherited resolveName, mapping the same indices to the
				// same fields when the raw attribute name misses.
				int bad_attribute = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
				switch (bad_attribute)
				{
			        case 2:
			        {
			            field = NameValidator.parseInt(reader.readValue());
			            break;
			        }
			        case 3:
			        {
			            type = PivotAreaType.parse(reader.readValue());
			            break;
			        }
			        case 4:
			        {
			            dataOnly = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 5:
			        {
			            labelOnly = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 6:
			        {
			            grandRow = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 7:
			        {
			            grandCol = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 8:
			        {
			            cacheIndex = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 9:
			        {
			            outline = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 10:
			        {
			            offset = reader.readValue();
			            break;
			        }
			        case 11:
			        {
			            collapsedLevelsAreSubtotals = NameValidator.parseBoolean(reader.readValue());
			            break;
			        }
			        case 12:
			        {
			            axis = AxisType.parse(reader.readValue());
			            break;
			        }
			        case 13:
			        {
			            fieldPosition = NameValidator.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
			            break;
			        }
				}
			}
		}
		// Moves back to the element node so parseContent can test isEmptyElement on the element
		// and not on an attribute.
		reader.moveToElement();
	}

    @Override
    protected void resetFields()
    {
        field = 0;
        type = DEFAULT_TYPE;
        // dataOnly and outline default to true and every other flag to false; writeContent writes
        // a flag only when it differs from this default.
        dataOnly = true;
        labelOnly = false;
        grandRow = false;
        grandCol = false;
        cacheIndex = false;
        outline = true;
        collapsedLevelsAreSubtotals = false;
        axis = 0;
        // Equals 0xffffffff, the largest unsigned 32-bit value, used as the marker for no field
        // position.
        fieldPosition = 4294967295L;
    }

    @Override
	protected void parseContent(XmlReader reader)
	{
		String element_name = reader.getName();
		readAttributes(reader);
		// A self-closing pivot area has no children to read, and looping would run past its end.
		if (reader.isEmptyElement())
			return;
		boolean is_empty_need = false;
		// Runs until the end tag (node type 15) of this element; only element nodes (type 1) are handled.
		while ((is_empty_need && !reader.isEmptyNode() || reader.read()) && !(15 == reader.getNodeType() && StringUtil.equals(reader.getName(), element_name)))
		{
			is_empty_need = false;
			if (1 != reader.getNodeType())
				continue;
			String _tempVar_local_name = reader.getName();
			int element_idx = ATTRIBUTE_NAMES.indexOf(_tempVar_local_name);
			switch (element_idx)
			{
				case 0:
				{
					references = new PivotAreaReferences(reader);
					continue;
				}
				case 1:
				{
					extLst = new ExtensionListElementData(reader);
					continue;
				}
			}
			// After skip() the reader already sits on the next node, so the flag stops the next
			// test from calling read() and passing over it.
			is_empty_need = true;
			reader.skip();
		}
	}

	@Override
	public void writeContent(String ns_prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns_prefix, name, null);
		if (field != 0)
		{
			writer.writeAttributeString("field", NameValidator.formatInt(field));
		}
		if (type != DEFAULT_TYPE)
		{
			writer.writeAttributeString("type", PivotAreaType.format(type));
		}
		if (!dataOnly)
		{
			// Reached only when dataOnly is false, so this always writes "0"; the same pattern
			// below writes "1" for labelOnly, grandRow, grandCol, cacheIndex and
			// collapsedLevelsAreSubtotals, and "0" for outline.
			writer.writeAttributeString("dataOnly", dataOnly ? "1" : "0");
		}
		if (labelOnly)
		{
			writer.writeAttributeString("labelOnly", labelOnly ? "1" : "0");
		}
		if (grandRow)
		{
			writer.writeAttributeString("grandRow", grandRow ? "1" : "0");
		}
		if (grandCol)
		{
			writer.writeAttributeString("grandCol", grandCol ? "1" : "0");
		}
		if (cacheIndex)
		{
			writer.writeAttributeString("cacheIndex", cacheIndex ? "1" : "0");
		}
		if (!outline)
		{
			writer.writeAttributeString("outline", outline ? "1" : "0");
		}
		if (null != (offset))
		{
			writer.writeAttributeString("offset", offset);
		}
		if (collapsedLevelsAreSubtotals)
		{
			writer.writeAttributeString("collapsedLevelsAreSubtotals", collapsedLevelsAreSubtotals ? "1" : "0");
		}
		if (axis != 0)
		{
			writer.writeAttributeString("axis", AxisType.format(axis));
		}
		// Only the low 32 bits are compared; for example, a parsed 4294967295 matches the default
		// and is left out, while 5 is written.
		if (((fieldPosition & 0xffffffffL)) != 4294967295L)
		{
			writer.writeAttributeString("fieldPosition", NameValidator.formatLong(fieldPosition));
		}
		// Children come after all attributes and use the fixed ssml prefix, with references
		// written before extLst.
		if (null != (references))
		{
			references.writeContent("ssml", writer, "references");
		}
		if (null != (extLst))
		{
			extLst.writeContent("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The two add delegates and the references setter only report identifier strings; the
		// extLst setter also implements invoke.
		addReferencesDelegate = new PivotAreaReferences.PivotAreaReferencesAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddReferencesInternal()";
			}
		};

		setReferencesDelegate = new PivotAreaReferences.PivotAreaReferencesAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetReferencesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData)";
			}
		};

		addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.AddExtLstInternal()";
			}
		};

		setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public void invoke(ExtensionListElementData value)
			{
				setExtLst(value);
			}
		
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}
}
