/*
 * Reads and writes a select-page element: a navigation-type attribute converted to an int by
 * IntegerConverter, an optional string value and the element's text content. parseContent reads
 * the attributes, then gathers text and whitespace nodes until the matching end tag. writeContent
 * writes them back in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SelectPage extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:select-page", "text:string-value");
	
	/**
	 * Stored as the int code from IntegerConverter.parseNavigationType and turned back into text
	 * with formatNavigationType.
	 */
	private int selectPage;
	private String textContent;
	private String stringValue;

	public SelectPage()
	{
		init();
	}
  
	public SelectPage(XmlReader r)
	{
		parseElement(r);
	}
  	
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
					selectPage = IntegerConverter.parseNavigationType(reader.getValue());
					break;
				case 1:
					stringValue = reader.getValue();
					break;
				default:
						skip = false;
			}

			if (!skip)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						selectPage = IntegerConverter.parseNavigationType(reader.getValue());
						break;
					case 1:
						stringValue = reader.getValue();
						break;
				}
			} 
		}
	
		reader.moveToElement();
	}	
	
	@Override
	protected void resetFields()
	{
		// 0 is the value kept when the attribute is missing, and writeContent still writes
		// text:select-page from it.
		selectPage = 0;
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
				// Child elements are dropped along with their text. readNext keeps the node after
				// the skipped subtree from being read past.
				reader.skip();
				readNext = true;
			}
			else 
			// node types 14, 3 and 13: text and whitespace
			if (reader.getNodeType() == XmlNodeKind.SignificantWhitespace || reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace) 
			{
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
		
		w.writeUriAttribute("text:select-page", IntegerConverter.formatNavigationType(selectPage));
			
		// Only the string value and the text are optional; each is left out when it was never
		// read.
		if (stringValue != null)
			w.writeUriAttribute("text:string-value", stringValue);
		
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
