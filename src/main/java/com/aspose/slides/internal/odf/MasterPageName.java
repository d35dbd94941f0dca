/*
 * Reads and writes an element that carries a single text:master-page-name attribute.
 * readAttributes stores the attribute, parseContent skips any child content up to the element's
 * end tag, and writeContent emits the attribute again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MasterPageName extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex("text:master-page-name");
	
	private String masterPageName;

	public MasterPageName()
	{
		init();
	}
  
	public MasterPageName(XmlReader r)
	{
		parseElement(r);
	}
  	
	/**
	 * The name is tried first as the local name. Only when that fails is the name returned by
	 * resolveName tried; other attributes and xmlns declarations are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute()) 
		{
  			if ("xmlns".equals(reader.getAttributePrefix()))
  				continue;
  			
			boolean skip = true;
			
			if (attributeNames.indexOf(reader.getLocalName()) == 0) 
			{
				masterPageName = reader.getValue();
			}
			else 
			{
			  	skip = false;
			}
			
			if (!skip) 
			{
				if (attributeNames.indexOf(resolveName(reader)) == 0) 
				{
					masterPageName = reader.getValue();
				}
			} 
	  	}
	
		reader.moveToElement();
	}	
	
	@Override
	protected void resetFields()
	{	
	}	

	@Override
	protected void parseContent(XmlReader reader)
	{
  		String endTag = reader.getName();
  		readAttributes(reader);

  		// A self-closing element has no end tag to stop the loop, so parsing ends here.
  		if (reader.isEmptyElement()) return;

  		boolean readNext = false;

  		while ((readNext && !reader.isEndElement()) || reader.read()) 
  		{
			readNext = false;

			if (reader.getNodeType() == XmlNodeKind.Element) 
			{
				attributeNames.indexOf(reader.getName());
				// Child elements carry no data here. After skip the reader already rests on the
				// next node, so readNext stops the loop from reading past it.
				reader.skip();
				readNext = true;
			}
			else if (reader.getNodeType() == XmlNodeKind.EndElement
			           && StringUtil.areEqual(reader.getName(), endTag))
			{
			   break;
			}
		}
	}
  
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String tag)
	{
		w.writeStartElement(prefix, tag, null);
		// Written every time; masterPageName stays null when the attribute was absent, since
		// resetFields sets nothing.
		w.writeUriAttribute("text:master-page-name", masterPageName);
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

	public static abstract class MasterPageNameFactory extends Delegate
    {
    }

    public static abstract class MasterPageNameSetter extends Delegate
    {
    }}
