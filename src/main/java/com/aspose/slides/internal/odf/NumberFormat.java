/*
 * Reads and writes a number-format element: two style attributes plus the element's own text,
 * gathered from text and whitespace nodes. parseContent reads the attributes, then walks the
 * content until the matching end tag. writeContent writes the attributes before the text, so the
 * start tag is complete before any content follows it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberFormat extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("style:num-format", "style:num-letter-sync");
	
	private String numFormat;
	private String textContent;
	/**
	 * -1 marks the letter-sync attribute as absent; writeContent writes 1 as true and any other
	 * value as false.
	 */
	private byte numLetterSync;

	public NumberFormat()
	{
		init();
	}
  
	public NumberFormat(XmlReader r)
	{
		parseElement(r);
	}
  	
	/**
	 * Uses the same two-step lookup as the other elements: the bare local name first, then the
	 * resolveName result only when that lookup missed.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute()) 
		{
  			if ("xmlns".equals(reader.getAttributePrefix()))
  				continue;
  			
			boolean skip = true;
			
			switch (attributeNames.indexOf(reader.getLocalName())) 
			{
				case 0:
					numFormat = reader.getValue();
					break;
				case 1:
					numLetterSync = parseBoolean(reader.getValue());
					break;
				default:
					skip = false;
			}
			
			if (!skip) 
			{
				switch (attributeNames.indexOf(resolveName(reader))) 
				{
					case 0:
						numFormat = reader.getValue();
						break;
					case 1:
						numLetterSync = parseBoolean(reader.getValue());
						break;
				}
			} 
	  	}
	
		reader.moveToElement();
	}	
	
	@Override
	protected void resetFields()
	{
		numLetterSync = -1;
	}	

	@Override
	protected void parseContent(XmlReader reader)
	{
  		String endTag = reader.getName();
  		readAttributes(reader);

  		if (reader.isEmptyElement()) return;

  		boolean readNext = false;

  		while ((readNext && !reader.isEndElement()) || reader.read()) 
  		{
			readNext = false;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
  				attributeNames.indexOf(reader.getName());
				// Skipping drops a child's whole subtree, including its text. For the content
				// 1<x>2</x>3, the parts 1 and 3 are collected and 2 is not, and readNext keeps the
				// 3 from being passed over.
				reader.skip();
				readNext = true;
			}
			else 
			// node types 14, 3 and 13: text and whitespace
			if (reader.getNodeType() == XmlNodeKind.SignificantWhitespace || reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace) 
			{
				// Parts are appended in document order, so the written text keeps its original
				// whitespace.
				textContent = StringUtil.concat(textContent, reader.getValue());
			}
			else 
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), endTag)) 
			{
				break;
			}
		}
	}
  
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String tag)
	{
		w.writeStartElement(prefix, tag, null);
		
		if (numFormat != null) 
			w.writeUriAttribute("style:num-format", numFormat);
		
		if (numLetterSync != -1) 
			w.writeUriAttribute("style:num-letter-sync", (numLetterSync == 1) ? "true" : "false");
		
		if (textContent != null) 
			w.writeString(textContent);

		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{		
	}

	@Override
	protected void initDelegates()
	{		
	}

}
