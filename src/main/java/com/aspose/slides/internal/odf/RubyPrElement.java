/*
 * Collects six ruby property children, rubyAlign, hps, hpsRaise, hpsBaseText, lid and dirty, each
 * as its own element object, read in any order and written back in that fixed order. onConstructed
 * gives five of them empty defaults; dirty stays null unless it appears in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RubyPrElement extends ElementBase
{
	/**
	 * Position gives the parseContent case, from rubyAlign at 0 to dirty at 5.
	 */
	private static final com.aspose.slides.internal.util.NameIndex prNames = new com.aspose.slides.internal.util.NameIndex("rubyAlign", "hps", 
		"hpsRaise", "hpsBaseText", "lid", "dirty");
	private OnOffElement rubyAlign;
	
	private LongValueElement hps;
	
	private LongValueElement hpsRaise;
	
	private LongValueElement hpsBaseText;
	
	private ValElement lid;
	
	private EnumValueElement dirty;

	
	@Override
	protected void onConstructed()
	{
		// dirty gets no default, so it stays out of the output unless parsed, while the other five
		// are always written.
		rubyAlign = new OnOffElement();
		hps = new LongValueElement();
		hpsRaise = new LongValueElement();
		hpsBaseText = new LongValueElement();
		lid = new ValElement();
	}
	
	public RubyPrElement()
	{
		init();
	}
	
	@Override
	protected void initDelegates()
	{
		// Each handler only overrides getDelegateId, returning a fixed identifier string.
		addDirtyDelegate = new EnumValueElement.RemoveHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyPrElementData.AddDirtyInternal()";
			}
		};
		setDirtyDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyPrElementData.SetDirtyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
	}
	
	public RubyPrElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
	}
	
	@Override
	protected void resetFields()
	{
		
	}
	
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemName = reader.getLocalName();
		
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// after a skipped element the reader already stands on the next node
		boolean gotSmthg = false;
		while ((gotSmthg && !reader.isEof()) || reader.read())
		{
			gotSmthg = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
			{
				break;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (prNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					rubyAlign = new OnOffElement(reader);
					break;
				}
				case 1:
				{
					hps = new LongValueElement(reader);
					break;
				}
				case 2:
				{
					hpsRaise = new LongValueElement(reader);
					break;
				}
				case 3:
				{
					hpsBaseText = new LongValueElement(reader);
					break;
				}
				case 4:
				{
					lid = new ValElement(reader);
					break;
				}
				case 5:
				{
					// Here dirty becomes non-null, which is what lets writeContent emit it.
					dirty = new EnumValueElement(reader);
					break;
				}
				default:
				{
					// Unknown property elements are dropped and not written back.
					reader.skip();
					gotSmthg = true;
					break;
				}
			}
		}
	}
	
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elemName)
	{
		writer.writeStartElement(prefix, elemName, null);
		
		// The write order follows prNames, whatever order the input used; a repeated property was
		// already reduced to its last value while parsing.
		rubyAlign.writeContent("w", writer, "rubyAlign");
		
		hps.writeContent("w", writer, "hps");
		
		hpsRaise.writeContent("w", writer, "hpsRaise");
		
		hpsBaseText.writeContent("w", writer, "hpsBaseText");
		
		lid.writeContent("w", writer, "lid");
		
		// dirty is optional and only written when it was read
		if (dirty != null)
		{
			dirty.writeContent("w", writer, "dirty");
		}
		
		writer.writeEndElement();
	}
	
	private EnumValueElement.AddHandler setDirtyDelegate;
	private EnumValueElement.RemoveHandler addDirtyDelegate;
}
