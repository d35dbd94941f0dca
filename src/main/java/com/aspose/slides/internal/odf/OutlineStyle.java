/*
 * Holds an ordered list of outline level styles. parseContent turns each outline-level-style child
 * into a ListLevelStyle, which parses its own subtree, and writeContent writes them back in the
 * same order under the text prefix. The element reads no attributes of its own, so readAttributes
 * does nothing. levelStyles must exist before parsing starts, because parseContent appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OutlineStyle extends ElementBase
{
	private static final NameIndex elementName = new NameIndex("outline-level-style");
	
	private List<ListLevelStyle> levelStyles;
	private ListLevelStyle.ListLevelStyleAppender appendDelegate;
	private ListLevelStyle.ListLevelStyleFactory addDelegate;

	public OutlineStyle()
	{
		init();
	}
  
	public OutlineStyle(XmlReader r)
	{
		parseElement(r);
	}
  
	private void readAttributes(XmlReader reader)
	{

	}	

	@Override
	protected void resetFields()
	{
		// Creates a fresh list on each reset. parseContent calls addItem on this list, so without
		// it the first child would hit a null list.
		levelStyles = new List<ListLevelStyle>();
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
				if (elementName.indexOf(reader.getLocalName()) == 0)
				{
			  		// ListLevelStyle consumes the child through its own reader loop. Other
			  		// children are skipped whole, and readNext keeps the node that follows them.
			  		ListLevelStyle style = new ListLevelStyle(reader);
			  		levelStyles.addItem(style);
				}
				else
				{
		  			reader.skip();
		  			readNext = true;
				}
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
		// An empty list still produces the start and end tags.
		w.writeStartElement(prefix, tag, null);

		List.Enumerator<ListLevelStyle> enumerator = levelStyles.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().writeContent("text", w, "outline-level-style");
		}
		finally
		{
			// The enumerator is disposed in finally only when it implements IDisposable, so an
			// exception while writing a level still releases it.
			if (TypeUtil.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		w.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{		
	}

	@Override
	protected void initDelegates()
	{	  
		// Both delegates only report a fixed identifier.
		addDelegate = new ListLevelStyle.ListLevelStyleFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AddOutlineLevelStyleInternal()";
			}
		};
		
		appendDelegate = new ListLevelStyle.ListLevelStyleAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AppendOutlineLevelStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData)";
			}
		};
	}
}
