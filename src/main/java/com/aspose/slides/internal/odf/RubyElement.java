/*
 * Models a ruby annotation as three parts, rubyPr, rt and rubyBase, read from child elements in
 * any order and written back in the fixed order rubyPr, rt, rubyBase. rt and rubyBase both use
 * RubyContentElement, and unknown children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RubyElement extends ElementBase
{
	/**
	 * Indices 0 to 2 are the parseContent cases; the field order below does not follow this list.
	 */
	private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("rubyPr", "rt", "rubyBase");
	private RubyPrElement rubyPr;
	
	private RubyContentElement rubyBase;
	
	private RubyContentElement rt;

	
	@Override
	protected void onConstructed()
	{
		// Empty defaults for all three parts, which writeContent calls without null checks.
		rubyPr = new RubyPrElement();
		rt = new RubyContentElement();
		rubyBase = new RubyContentElement();
	}
	
	public RubyElement()
	{
		init();
	}
	
	@Override
	protected void initDelegates()
	{
		
	}
	
	
	public RubyElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// A repeated child replaces the earlier one, so only the last of each name is
					// kept.
					rubyPr = new RubyPrElement(reader);
					break;
				}
				case 1:
				{
					rt = new RubyContentElement(reader);
					break;
				}
				case 2:
				{
					rubyBase = new RubyContentElement(reader);
					break;
				}
				default:
				{
					// Children other than the three known names are dropped and not written back.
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
		
		// The output order is fixed here, whatever order the children were read in.
		rubyPr.writeContent("w", writer, "rubyPr");
		
		rt.writeContent("w", writer, "rt");
		
		rubyBase.writeContent("w", writer, "rubyBase");
		
		writer.writeEndElement();
	}
}
