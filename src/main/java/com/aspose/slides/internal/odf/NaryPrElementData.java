/*
 * Holds the properties of an n-ary math element as six optional children: chr, limLoc, grow,
 * subHide, supHide and ctrlPr. They are parsed from a reader and written back under the m prefix.
 * The element reads no attributes, so parseContent goes straight from the start tag to the child
 * loop. Parsing and the setter delegates from initDelegates share the private setters, so both
 * replace the stored child. Of the creators, only ctrlPr's does work, and it refuses a second
 * instance. Output order is fixed by writeContent, not by the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// C# type: m:CT_NaryPr
public class NaryPrElementData extends ElementBase
{
	/**
	 * Despite the name, these are child element names. Their positions 0 to 5 are the case numbers
	 * in parseContent, so inserting a name shifts every case after it.
	 */
	private static final NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("chr", "limLoc", "grow", "subHide", "supHide", "ctrlPr"); 
	/**
	 * The ValueSetter and LimLocSetter delegates forward to the private setters, and ctrlPrCreator
	 * forwards to addCtrlPr. The other creators and ctrlPrSetter override only getDelegateId.
	 */
	private com.aspose.slides.internal.odf.OnOffElement2.ValueAdder supHideCreator;
	private com.aspose.slides.internal.odf.CharValueElement.ValueFactory chrCreator;
	private com.aspose.slides.internal.odf.CharValueElement.ValueSetter chrSetter;
	private com.aspose.slides.internal.odf.MathIntValueElement.LimLocCreator limLocCreator;
	private com.aspose.slides.internal.odf.MathIntValueElement.LimLocSetter limLocSetter;
	private com.aspose.slides.internal.odf.OnOffElement2.ValueAdder growCreator;
	private com.aspose.slides.internal.odf.OnOffElement2.ValueSetter growSetter;
	private com.aspose.slides.internal.odf.OnOffElement2.ValueAdder subHideCreator;
	private com.aspose.slides.internal.odf.OnOffElement2.ValueSetter subHideSetter;
	private com.aspose.slides.internal.odf.OnOffElement2.ValueSetter supHideSetter;
	private com.aspose.slides.internal.odf.CtrlPropertiesElement.RunPropertiesGetter ctrlPrCreator;
	private com.aspose.slides.internal.odf.CtrlPropertiesElement.RunPropertiesSetterBase ctrlPrSetter;
	
	public abstract static class NaryPrCreator extends Delegate 
	{
	
	}
	
	/**
	 * The setter's apply receives the element instance to store.
	 */
	public abstract static class NaryPrSetter extends Delegate 
	{
	
		public abstract void apply(NaryPrElementData value);	
	}
	
	private CharValueElement chr;
	private MathIntValueElement limLoc;
	private OnOffElement2 grow;
	private OnOffElement2 subHide;
	private OnOffElement2 supHide;
	private CtrlPropertiesElement ctrlPr;
	
	public final CtrlPropertiesElement getCtrlPr()
	{
		return this.ctrlPr;
	}
	
	/**
	 * At most one ctrlPr can be created through here, and a second call throws. Parsing assigns
	 * the field directly without this check, so a repeated ctrlPr child just replaces the first.
	 */
	private CtrlPropertiesElement addCtrlPr() 
	{
		if (this.ctrlPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		}
		
		this.ctrlPr = new CtrlPropertiesElement();
		
		return this.ctrlPr;
	}
	
	public final OnOffElement2.ValueSetter getSubHideSetter()
	{
		return this.subHideSetter;
	}
	
	public final OnOffElement2.ValueSetter getSupHideSetter()
	{
		return this.supHideSetter;
	}
	
	public final CtrlPropertiesElement.RunPropertiesGetter getCtrlPrCreator()
	{
		return this.ctrlPrCreator;
	}
	
	public NaryPrElementData()
	{
		this.init();
	}
	
	public NaryPrElementData(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	/**
	 * The children start null by Java default and are not cleared here, so each stays null until
	 * parsing or a setter assigns it.
	 */
	@Override
	protected void resetFields() 
	{
	
	}
	
	@Override
	protected void parseContent(XmlReader reader) 
	{
		// Kept so the loop can tell this element's own end tag apart from its children's tags.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		// One node is read per pass, except right after skip, which already left the reader on the
		// next node. For <naryPr><chr/><foo/><grow/></naryPr>, chr is stored and foo is skipped
		// with unknown set. Then grow is handled on the node skip left, and the loop ends at
		// </naryPr>.
		while (true)
		{
			// a skipped element already leaves the reader on the next node
			if (!(unknown && !reader.isEof() || reader.read()))
			{
				break;
			}
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getLocalName(), elementName)))
			{
				break;
			}
			unknown = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// A repeated child name replaces the earlier value through its setter. Names outside
			// the table are skipped whole.
			switch (NaryPrElementData.attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					setChr(new CharValueElement(reader));
					break;
				}
				case 1:
				{
					setLimLoc(new MathIntValueElement(reader));
					break;
				}
				case 2:
				{
					setGrow(new OnOffElement2(reader));
					break;
				}
				case 3:
				{
					setSubHide(new OnOffElement2(reader));
					break;
				}
				case 4:
				{
					setSupHide(new OnOffElement2(reader));
					break;
				}
				case 5:
				{
					this.ctrlPr = new CtrlPropertiesElement(reader);
					break;
				}
				default:
				{
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Reads no attributes, so the reader stays on the element node, which parseContent needs for
	 * isEmptyElement.
	 */
	private void readAttributes(XmlReader reader)
	{
	
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) 
	{
		// Children are written in this fixed order whatever order they were read in, and null ones
		// are left out. With ctrlPr and then chr parsed, the output still holds chr first. Each
		// child uses the m prefix regardless of the namespace argument.
		writer.writeStartElement(namespace, name, null);
		
		if (this.chr != null)
		{
			this.chr.writeContent("m", writer, "chr");
		}
		
		if (this.limLoc != null)
		{
			this.limLoc.writeContent("m", writer, "limLoc");
		}
		
		if (this.grow != null)
		{
			this.grow.writeContent("m", writer, "grow");
		}
		
		if (this.subHide != null)
		{
			this.subHide.writeContent("m", writer, "subHide");
		}
		
		if (this.supHide != null)
		{
			this.supHide.writeContent("m", writer, "supHide");
		}
		
		if (this.ctrlPr != null)
		{
			this.ctrlPr.writeContent("m", writer, "ctrlPr");
		}
		
		writer.writeEndElement();
	}
	
	public final CharValueElement getChr()
	{
		return this.chr;
	}
	
	public final CharValueElement.ValueSetter getChrSetter()
	{
		return this.chrSetter;
	}
	
	public final MathIntValueElement.LimLocSetter getLimLocSetter()
	{
		return this.limLocSetter;
	}
	
	public final OnOffElement2.ValueSetter getGrowSetter()
	{
		return this.growSetter;
	}
	
	public final MathIntValueElement getLimLoc()
	{
		return this.limLoc;
	}
	
	public final OnOffElement2 getGrow() 
	{
		return this.grow;
	}
	
	public final OnOffElement2 getSubHide()
	{
		return this.subHide;
	}
	
	/**
	 * For the five value children, these private setters are where parsing and the setter
	 * delegates both assign the field.
	 */
	private void setChr(CharValueElement value)
	{
		this.chr = value;
	}
	
	private void setGrow(OnOffElement2 value)
	{
		this.grow = value;
	}
	
	public final OnOffElement2 getSupHide() 
	{
		return this.supHide;
	}
	
	private void setLimLoc(MathIntValueElement value)
	{
		this.limLoc = value;
	}
	
	private void setSupHide(OnOffElement2 value)
	{
		this.supHide = value;
	}
	
	private void setSubHide(OnOffElement2 value)
	{
		this.subHide = value;
	}
	
	@Override
	protected void onConstructed() 
	{
	
	}
	
	@Override
	protected void initDelegates()
	{
		this.chrCreator = new CharValueElement.ValueFactory()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddChrInternal()";
			}
		};
		
		this.chrSetter = new CharValueElement.ValueSetter()
		{
			@Override
			public void apply(CharValueElement value)
			{
				NaryPrElementData.this.setChr(value);
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
			}
		};
		
		this.limLocCreator = new MathIntValueElement.LimLocCreator()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddLimLocInternal()";
			}
		};
		
		this.limLocSetter = new MathIntValueElement.LimLocSetter()
		{
			@Override
			public void invoke(MathIntValueElement value)
			{
				NaryPrElementData.this.setLimLoc(value);
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetLimLocInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLocElementData)";
			}
		};
		
		this.growCreator = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddGrowInternal()";
			}
		};
		
		this.growSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 value)
			{
				NaryPrElementData.this.setGrow(value);
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetGrowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};
		
		this.subHideCreator = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddSubHideInternal()";
			}
		};
		
		this.subHideSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 value)
			{
				NaryPrElementData.this.setSubHide(value);
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetSubHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};
		
		this.supHideCreator = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddSupHideInternal()";
			}
		};
		
		this.supHideSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 value)
			{
				NaryPrElementData.this.setSupHide(value);
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetSupHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};
		
		// This is the one creator that does work: its get() builds ctrlPr through addCtrlPr, so
		// calling it twice throws.
		this.ctrlPrCreator = new CtrlPropertiesElement.RunPropertiesGetter()
		{
			@Override
			public com.aspose.slides.internal.odf.CtrlPropertiesElement get()
			{
				return NaryPrElementData.this.addCtrlPr();
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddCtrlPrInternal()";
			}
		};
		
		this.ctrlPrSetter = new CtrlPropertiesElement.RunPropertiesSetterBase()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}
}
