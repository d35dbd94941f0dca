/*
 * Holds the list of workbook view definitions. parseContent creates one BookView for each
 * workbookView child, in document order, and skips any other child. writeContent emits the wrapper
 * element, then each stored view under the ssml prefix with the element name workbookView.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BookViews extends ElementBase
{
	public BookViews()
	{
		init();
	}
	
	public BookViews(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Collection of workbook view definitions.
	 */
	private List<BookView> workbookViews;

	/**
	 * Reads nothing, so any attribute on the wrapper element is dropped.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Starts with an empty list, so a reset instance writes just an empty wrapper element.
	 */
	@Override
	protected void resetFields()
	{
		workbookViews = new List<BookView>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readChild = false;
		do
		{
			// After a skip the reader already stands on the next node
			if (!readChild)
			{
				if (!reader.read())
				{
					return;
				}
			}
			readChild = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.isEqual(reader.getElementName(), elementName))
				{
					return;
				}
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (workbookViewName.indexOf(reader.getLocalName()))
				{
				case 0:
					// Each workbookView becomes a BookView appended at the end of the list, which
					// keeps document order.
					BookView workbookView = new BookView(reader);
					workbookViews.addItem(workbookView);
					break;
				default:
					reader.skip();
					readChild = true;
					break;
				}
			}
		} while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// An empty list writes only the start and end tags.
		List.Enumerator<BookView> enumerator = workbookViews.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", writer, "workbookView");
			}
		}
		finally
		{
			// Disposes the enumerator only if it implements IDisposable; the finally block runs
			// this check even when writing a view throws.
			if (TypeCheck.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Index 0 is the only entry, so every other child name falls to the skip branch in
	 * parseContent.
	 */
	private static final NameIndex workbookViewName = new NameIndex("workbookView");

	private BookView.AddExtLstDelegate addWorkbookViewDelegate;
	private BookView.SetExtLstDelegate appendWorkbookViewDelegate;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		addWorkbookViewDelegate = new BookView.AddExtLstDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AddWorkbookViewInternal()";
			}
		};
		appendWorkbookViewDelegate = new BookView.SetExtLstDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AppendWorkbookViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData)";
			}
		};
	}

	public static abstract class AddWorkbookViewDelegate extends Delegate
	{
	}
	public static abstract class AppendWorkbookViewDelegate extends Delegate
	{
		public abstract void invoke(BookViews args);
	}
}
