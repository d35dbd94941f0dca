/*
 * Reads and writes a shape element made of a modelId attribute and up to six child elements
 * (nvSpPr, spPr, style, txBody, txXfrm and extLst), each parsed by its own class. onConstructed
 * provides default nvSpPr and spPr objects, which writeContent always writes. The other four stay
 * null unless parsed or added, and are written only when present. initDelegates wraps the private
 * add methods and the txBody, txXfrm and extLst setters in delegate objects, so callers can create
 * or replace the optional children. Each add method throws if its child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeElementParser2 extends PropertyAccessor
{
	/**
	 * Indexes 0 to 5 are child element names used by parseContent, and index 6 is the modelId
	 * attribute used by readAttributes. So an attribute named spPr or a child named modelId
	 * matches nothing and is ignored or skipped.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("nvSpPr", "spPr", "style", "txBody", "txXfrm", "extLst", "modelId");
	
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ExtensionList2 extLst;
	private StyleReferences.Factory styleFactory;
	private StyleReferences.Setter styleSetter;
	private String modelId;
	private TextBodyData.TextBodyFactory txBodyFactory;
	private ShapeProperties spPr;
	private TextBodyData.TextBodyVisitor txBodySetter;
	private NonVisualShapeParser nvSpPr;
	private StyleReferences style;
	private Transform2D.Transform2DFactory txXfrmFactory;
	private TextBodyData txBody;
	private Transform2D.Transform2DSetter txXfrmSetter;
	private Transform2D txXfrm;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	
	public ShapeElementParser2()
	{
		init();
	}
	
	public ShapeElementParser2(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void setExtLst(ExtensionCollection value)
	{
		// Because of the cast, only an ExtensionList2 can be stored; any other ExtensionCollection
		// subtype raises ClassCastException.
		this.extLst = (ExtensionList2) value;
	}
	
	private void setTxBody(TextBodyData value)
	{
		this.txBody = value;
	}
	
	private void setTxXfrm(Transform2D value)
	{
		this.txXfrm = value;
	}
	
	private StyleReferences addStyle()
	{
		// The guard makes a second call fail rather than replace the first style: calling create
		// on styleFactory twice returns a new object once, then throws.
		if (this.style != null)
			throw new Exception("Only one <style> element can be added.");
		
		this.style = new StyleReferences();
		return this.style;
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			
			// Match by local name first, then by the resolved name.
			boolean done = false;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
			{
				case 6:
					done = true;
					this.modelId = reader.getValue();
					break;
			}
			
			if (done)
				continue;
			
			// Fallback for a modelId attribute whose local name did not match, using the name that
			// resolveName returns.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
			{
				case 6:
					this.modelId = reader.getValue();
					break;
			}
		}
		// Returns the reader to the element, so parseContent's empty-element check applies to the
		// element rather than its last attribute.
		reader.moveToElement();
	}
	
	private TextBodyData addTxBody()
	{
		// Same single-instance rule as addStyle; a txBody already set by parsing or by the setter
		// also makes this throw.
		if (this.txBody != null)
			throw new Exception("Only one <txBody> element can be added.");
		
		this.txBody = new TextBodyData();
		return this.txBody;
	}
	
	private Transform2D addTxXfrm()
	{
		if (this.txXfrm != null)
			throw new Exception("Only one <txXfrm> element can be added.");
		
		this.txXfrm = new Transform2D();
		return this.txXfrm;
	}
	
	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		
		this.extLst = new ExtensionList2();
		return this.extLst;
	}
	
	@Override
	public StyleReferences.Factory getStyleFactory()
	{
		return this.styleFactory;
	}
	
	@Override
	public TextBodyData getTxBody()
	{
		return this.txBody;
	}
	
	@Override
	public TextBodyData.TextBodyFactory getTxBodyFactory()
	{
		return this.txBodyFactory;
	}
	
	@Override
	public String getModelId()
	{
		return this.modelId;
	}
	
	@Override
	public Transform2D getTxXfrm()
	{
		return this.txXfrm;
	}
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String parsingName = reader.getLocalName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// Set after an unknown child was skipped, as the reader then already stands on the next node.
		boolean done = false;
		do
		{
			if (done && !reader.isEndElement() || reader.read())
			{
				if (reader.getNodeType() == XmlNodeKind.EndElement)
				{
					if (StringUtil.isEqual(reader.getLocalName(), parsingName))
						return;
				}
				
				done = false;
				if (reader.getNodeType() == XmlNodeKind.Element)
				{
					// Fields are assigned directly, not through the add methods, so a repeated
					// child such as a second txBody replaces the first instead of throwing.
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
							this.nvSpPr = new NonVisualShapeParser(reader);
							// After a known child is parsed, continue bypasses the skip call; done
							// stays false, so the next pass reads a fresh node.
							continue;
						case 1:
							this.spPr = new ShapeProperties(reader);
							continue;
						case 2:
							this.style = new StyleReferences(reader);
							continue;
						case 3:
							this.txBody = new TextBodyData(reader);
							continue;
						case 4:
							this.txXfrm = new Transform2D(reader);
							continue;
						case 5:
							this.extLst = new ExtensionList2(reader);
							continue;
					}
					
					reader.skip();
					done = true;
				}
			}
			else
			{
				return;
			}
		} while (true);
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parsingName)
	{
		writer.writeStartElement(prefix, parsingName, null);
		// modelId is written before any child, as attributes must precede element content.
		writer.writeUriAttribute("modelId", this.modelId);
		
		// nvSpPr and spPr are written without null checks, so both must be set, either by
		// onConstructed or by parsing. Output order is fixed as nvSpPr, spPr, style, txBody,
		// txXfrm, extLst, whatever order the input used, and every child uses the prefix "dsp".
		this.nvSpPr.writeContent("dsp", writer, "nvSpPr");
		this.spPr.writeContent("dsp", writer, "spPr");
		
		if (this.style != null)
			this.style.writeContent("dsp", writer, "style");
		
		if (this.txBody != null)
			this.txBody.writeContent("dsp", writer, "txBody");
		
		if (this.txXfrm != null)
			this.txXfrm.writeContent("dsp", writer, "txXfrm");
		
		if (this.extLst != null)
			this.extLst.writeContent("dsp", writer, "extLst");
		
		writer.writeEndElement();
	}
	
	@Override
	public ExtensionCollection getExtLst()
	{
		return this.extLst;
	}
	
	@Override
	public Transform2D.Transform2DSetter getTxXfrmSetter()
	{
		return this.txXfrmSetter;
	}
	
	@Override
	protected void onConstructed()
	{
		// Only the two required children get defaults; style, txBody, txXfrm and extLst stay null
		// and are left out of the output.
		this.nvSpPr = new NonVisualShapeParser();
		this.spPr = new ShapeProperties();
	}
	
	@Override
	public void setModelId(String value)
	{
		this.modelId = value;
	}
	
	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return this.extLstSetter;
	}
	
	@Override
	protected void initDelegates()
	{
		{
			// create on this factory goes through addStyle, so the new style is stored in this
			// instance and the one-only check applies.
			this.styleFactory = new StyleReferences.Factory()
			{
				@Override
				public StyleReferences create()
				{
					return ShapeElementParser2.this.addStyle();
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddStyleInternal()";
				}
			};
			this.styleSetter = new StyleReferences.Setter()
			{
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
				}
			};
			this.txBodyFactory = new TextBodyData.TextBodyFactory()
			{
				@Override
				public TextBodyData create()
				{
					return ShapeElementParser2.this.addTxBody();
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxBodyInternal()";
				}
			};
			// apply replaces txBody directly, without the one-only check that create on
			// txBodyFactory applies.
			this.txBodySetter = new TextBodyData.TextBodyVisitor()
			{
				@Override
				public void apply(TextBodyData e)
				{
					ShapeElementParser2.this.setTxBody(e);
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
				}
			};
			this.txXfrmFactory = new Transform2D.Transform2DFactory()
			{
				@Override
				public Transform2D create()
				{
					return ShapeElementParser2.this.addTxXfrm();
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxXfrmInternal()";
				}
			};
			// Like txBodySetter, apply overwrites txXfrm with no check for an existing one.
			this.txXfrmSetter = new Transform2D.Transform2DSetter()
			{
				@Override
				public void apply(Transform2D e)
				{
					ShapeElementParser2.this.setTxXfrm(e);
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
				}
			};
			this.extLstFactory = new ExtensionCollection.ExtensionFactory()
			{
				@Override
				public ExtensionCollection create()
				{
					return ShapeElementParser2.this.addExtLst();
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddExtLstInternal()";
				}
			};
			// Routes through setExtLst, so passing anything but an ExtensionList2 fails in the
			// cast there.
			this.extLstSetter = new ExtensionCollection.ExtensionSetter()
			{
				@Override
				public void setExtension(ExtensionCollection e)
				{
					ShapeElementParser2.this.setExtLst(e);
				}
				
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
			};
		}
	}
	
	/**
	 * Returned as the base type BaseNonVisualElement, which the stored NonVisualShapeParser
	 * extends.
	 */
	@Override
	public BaseNonVisualElement getNvSpPr()
	{
		return this.nvSpPr;
	}
	
	@Override
	public ShapeProperties getSpPr()
	{
		return this.spPr;
	}
	
	@Override
	public StyleReferences getStyle()
	{
		return this.style;
	}
}
