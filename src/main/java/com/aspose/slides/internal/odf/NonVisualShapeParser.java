/*
 * Parses an element whose attributes are not read and whose two known children, cNvPr and cNvSpPr,
 * are each built from the reader by their own class; any other child is skipped. onConstructed
 * supplies empty defaults for both. writeContent always writes both, so each field must be
 * non-null by then.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualShapeParser extends BaseNonVisualElement
{
	/**
	 * The entries are matched against child element names: index 0 builds cNvPr and index 1 builds
	 * cNvSpPr.
	 */
	private static final NameIndex CNVPR_ATTRIBUTES = new NameIndex("cNvPr", "cNvSpPr");
	
	private CNvPr cNvPr;
	private CNvSpPr cNvSpPr;
	
	public NonVisualShapeParser()
	{
		init();
	}
	
	public NonVisualShapeParser(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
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
					switch (CNVPR_ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						case 0:
							this.cNvPr = new CNvPr(reader);
							// continue bypasses the skip call; done was reset to false, so the
							// next pass calls read again.
							continue;
						case 1:
							this.cNvSpPr = new CNvSpPr(reader);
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
		
		// Both children are written with the fixed prefix "dsp", not with the prefix passed in.
		this.cNvPr.writeContent("dsp", writer, "cNvPr");
		this.cNvSpPr.writeContent("dsp", writer, "cNvSpPr");
		
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
		this.cNvPr = new CNvPr();
		this.cNvSpPr = new CNvSpPr();
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	public CNvPr getCNvPr()
	{
		return this.cNvPr;
	}
	
	@Override
	public CNvSpPr getCNvSpPr()
	{
		return this.cNvSpPr;
	}
}
