/*
 * Holds an ordered list of MasterPageName children, one per child element whose local name is
 * "page", and writes them back under one wrapper element. The element has no attributes.
 * parseContent builds a MasterPageName from the reader for each "page" child and skips every other
 * child element with its subtree. writeContent writes each stored page in list order as a
 * text:page element. initDelegates creates two callback objects that return fixed identifier
 * strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**************************************************************************************
 * <p><b>Public class</b> <b>Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData</b></p>
 * <p>ODF schema element (odftext_CT_PageSequenceElementData) data structure.</p>
 **************************************************************************************/
public class PageSequence extends ElementBase
{
	/**
	 * Matched against local names, so a "page" child is accepted whatever its prefix.
	 */
	private static final NameIndex pageAttrName = new NameIndex("page");
	/**
	 * Filled in document order by parseContent and written in the same order.
	 */
	private List<MasterPageName> pages;
	private MasterPageName.MasterPageNameSetter appendPageDelegate;
	private MasterPageName.MasterPageNameFactory addPageDelegate;

	public PageSequence()
	{
		init();
	}
	
	public PageSequence(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Reads nothing and leaves the reader on the element, so isEmptyElement below applies to it.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	@Override
	protected void resetFields()
	{
		// Starts each reset with an empty list rather than null, so writeContent can iterate it
		// without a null check.
		pages = new List<>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Stored to recognise this element's own end tag; skipped children cannot produce a match
		// first.
		String wrapperName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after skip(), which leaves the reader on the next node already
		boolean process = false;
		// Reads as (process && !isEof()) || read(): only after a skip is the current node reused
		// without advancing.
		while (process && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), wrapperName)) return;
			// Cleared on every node so that only a skip() carries its landing node into the next
			// pass.
			process = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch(pageAttrName.indexOf(reader
					.getLocalName()))
				{
				case 0:
					// The MasterPageName constructor parses the page element from the current
					// reader position, and the loop then continues with read().
					MasterPageName page = new MasterPageName(reader);
					pages.addItem(page);
					break;
				default:
					// Non-page elements are skipped with everything inside them; text between
					// children is never stored.
					reader.skip();
					process = true;
					break;

				}
			}

		}
	}
	
	@Override
	protected void onConstructed()
	{
	}

	@Override
	public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(elementPrefix, elementName, null);
		// Each page writes itself with prefix "text" and name "page", whatever name it was read
		// with.
		List.Enumerator<MasterPageName> pagesIterator = pages.iterator();
		try
		{
			while (pagesIterator.hasNext())
			{
				MasterPageName page = pagesIterator.next();
				page.writeContent("text", writer, "page");
			}
		}
		finally
		{
			// Disposes the enumerator when it implements IDisposable, also when writing throws.
			if (TypeHelper.isInstanceOf(pagesIterator, IDisposable.class)) pagesIterator.dispose();
		}
		writer.writeEndElement();
	}
	
	@Override
	protected void initDelegates()
	{
		// Each callback object only supplies an identifier string through getDelegateId.
		addPageDelegate = new MasterPageName.MasterPageNameFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AddPageInternal()";
			}

		};
		appendPageDelegate = new MasterPageName.MasterPageNameSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageSequenceElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PageElementData)";
			}

		};
	}
}
