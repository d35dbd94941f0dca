/*
 * Holds one style label read from XML: a name attribute, up to six color-list children and an
 * optional extension list. Constructing from an XmlReader parses the element, with readAttributes
 * filling the name and parseContent storing each recognized child list in its own field.
 * writeContent emits the element again with the name attribute first and the children in a fixed
 * order under the dgm prefix, leaving out absent ones. The delegates built in initDelegates carry
 * identifier strings, and the extLst pair routes to addExtLst and setExtLst, which together allow
 * a single extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleLabelElementData extends ElementBase
{
	/**
	 * One lookup serves both children and attributes: indexes 0 to 6 are child element names and 7
	 * is the name attribute, so the case numbers in parseContent and readAttributes must stay in
	 * step with this order.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("fillClrLst", "linClrLst", "effectClrLst",
		"txLinClrLst", "txFillClrLst", "txEffectClrLst", "extLst", "name");

	/**
	 * Each child slot holds at most one element: a repeated child in the input replaces the
	 * earlier one, and a null slot is skipped on writing.
	 */
	private ColorsElementData fillClrLst;
	private ColorsElementData linClrLst;
	private ColorsElementData effectClrLst;
	private ColorsElementData txLinClrLst;
	private ColorsElementData txFillClrLst;
	private ColorsElementData txEffectClrLst;
	private ExtensionList2 extLst;
	private String name;

	/**
	 * Assigns nothing, so every field stays at its Java default of null until parsing or setExtLst
	 * fills it.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each child list gets one adder and one setter; the color-list delegates override only
		// getDelegateId, while the extLst pair also forwards create and setExtension to this
		// instance.
		fillClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddFillClrLstInternal()";
			}
		};
		fillClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		linClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddLinClrLstInternal()";
			}
		};
		linClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		effectClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddEffectClrLstInternal()";
			}
		};
		effectClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		txLinClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxLinClrLstInternal()";
			}
		};
		txLinClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		txFillClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxFillClrLstInternal()";
			}
		};
		txFillClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		txEffectClrLstAdder = new ColorsElementData.ColorAdderBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxEffectClrLstInternal()";
			}
		};
		txEffectClrLstSetter = new ColorsElementData.ColorsSetterBase()
		{
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		// create goes through addExtLst, so a call on an instance that already has an extension
		// list throws.
		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return StyleLabelElementData.this .addExtLst();
			}
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				StyleLabelElementData.this .setExtLst(extension);
			}
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The qualified name is kept so the loop below can stop at the end tag with the same name.
		String name = reader.getName();
		// readAttributes ends with moveToElement, which puts the reader back on the element, so
		// isEmptyElement tests the element itself rather than its last attribute.
		readAttributes(reader);
		// A self-closing element has no children to read, so every child slot keeps its current
		// value.
		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		while (true)
		{
			// After a skipped child, jumpBack is tried first: if it returns false, the node
			// reader.skip() left the reader on is examined without reading another; otherwise, or
			// when nothing was skipped, readNode advances, and the loop ends once it returns
			// false.
			if (skip && !reader.jumpBack() || reader.readNode())
			{
				if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
					break;

				// Text, comments and other non-element nodes are passed over and clear the skip
				// flag.
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					skip = false;
				}
				else
				{
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
					{
						case 0: //"fillClrLst")
							// The ColorsElementData constructor consumes the child element from
							// the reader; the same holds for the other cases.
							this.fillClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 1: //"linClrLst")
							this.linClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 2: //"effectClrLst")
							this.effectClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 3: //"txLinClrLst")
							this.txLinClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 4: //"txFillClrLst")
							this.txFillClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 5: //"txEffectClrLst")
							this.txEffectClrLst = new ColorsElementData(reader);
							skip = false;
							break;
						case 6: //"extLst")
							this.extLst = new ExtensionList2(reader);
							skip = false;
							break;
						// An unknown child is skipped together with its subtree, and setting skip
						// sends the next pass through the jumpBack check above.
						default:
							reader.skip();
							skip = true;
							break;
					}
				}
			}
			else
				break;
		}
	}

	/**
	 * Writes the element under the given prefix and name; children always use the dgm prefix and
	 * follow field order, so input that listed them differently is written back reordered.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The name attribute is written on every call, before any child element.
		writer.writeUriAttribute("name", this.name);

		if (fillClrLst != null)
			fillClrLst.writeContent("dgm", writer, "fillClrLst");
		if (linClrLst != null)
			linClrLst.writeContent("dgm", writer, "linClrLst");
		if (effectClrLst != null)
			effectClrLst.writeContent("dgm", writer, "effectClrLst");
		if (txLinClrLst != null)
			txLinClrLst.writeContent("dgm", writer, "txLinClrLst");
		if (txFillClrLst != null)
			txFillClrLst.writeContent("dgm", writer, "txFillClrLst");
		if (txEffectClrLst != null)
			txEffectClrLst.writeContent("dgm", writer, "txEffectClrLst");
		if (extLst != null)
			extLst.writeContent("dgm", writer, "extLst");

		writer.writeEndElement();
	}

	/**
	 * Returns null when the parsed element carried no name attribute.
	 */
	public final String getName()
	{
		return name;
	}

	public final ColorsElementData getFillClrLst()
	{
		return fillClrLst;
	}

	public final ColorsElementData getLinClrLst()
	{
		return linClrLst;
	}

	public final ColorsElementData getTxFillClrLst()
	{
		return txFillClrLst;
	}
	
	/**
	 * Builds an instance through ElementBase.init; the reader form parses one element instead.
	 */
	public StyleLabelElementData()
	{
		init();
	}

	public StyleLabelElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Delegate fields assigned in initDelegates.
	 */
	private ExtensionCollection.ExtensionFactory extLstAdder;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ColorsElementData.ColorsSetterBase effectClrLstSetter;
	private ColorsElementData.ColorsSetterBase linClrLstSetter;
	private ColorsElementData.ColorAdderBase txEffectClrLstAdder;
	private ColorsElementData.ColorAdderBase txLinClrLstAdder;
	private ColorsElementData.ColorAdderBase txFillClrLstAdder;
	private ColorsElementData.ColorsSetterBase txEffectClrLstSetter;
	private ColorsElementData.ColorAdderBase linClrLstAdder;
	private ColorsElementData.ColorsSetterBase fillClrLstSetter;
	private ColorsElementData.ColorsSetterBase txFillClrLstSetter;
	private ColorsElementData.ColorAdderBase effectClrLstAdder;
	private ColorsElementData.ColorsSetterBase txLinClrLstSetter;
	private ColorsElementData.ColorAdderBase fillClrLstAdder;

	/**
	 * Creates the extension list on the first call and throws on any call while one is set, so an
	 * instance holds at most one.
	 */
	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
			throw new Exception("Only one <extLst> element can be added.");

		this.extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ExtensionCollection extLst)
	{
		// Any ExtensionCollection that is not an ExtensionList2 fails this cast with
		// ClassCastException.
		this.extLst = (ExtensionList2)extLst;
	}

	/**
	 * Empty Delegate subtypes with no members here.
	 */
	public static abstract class Setter extends Delegate
	{
	}

	public static abstract class Adder extends Delegate
	{
	}

	/**
	 * Reads every attribute of the current element, ignoring xmlns declarations. The local name is
	 * tried first, and only when it is not name is the name from resolveName looked up, so another
	 * form of the name can still set the field; other attributes are dropped.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean recognized = true;
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				// Only index 7 counts here; an attribute whose local name matches a child element
				// name falls to default.
				case 7: //"name")
					this.name = reader.getValue();
					break;
				default:
					recognized = false;
					break;
			}

			if (recognized)
				continue;

			switch (ELEMENT_NAMES.indexOf(resolveName(reader)))
			{
				case 7: //"name")
					this.name = reader.getValue();
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}
}
