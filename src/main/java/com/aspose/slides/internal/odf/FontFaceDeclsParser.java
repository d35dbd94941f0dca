/*
 * Collects the font-face children of a declarations element into the fontFaces list in document
 * order and writes them back, each as style:font-face, inside one element whose prefix and name
 * the caller supplies. The list is created in resetFields and shared by parseContent and
 * writeContent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontFaceDeclsParser extends ElementBase
{
	private static final NameIndex elementNames = new NameIndex("font-face");

	public FontFaceDeclsParser(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	public FontFaceDeclsParser()
	{
		init();
	}
	
	private void readAttributes(XmlReader xmlReader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Replaces the list with a new empty one, discarding earlier faces; parseContent and
		// writeContent both need it to exist.
		fontFaces = new List<FontFaceElement>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element has no end tag, so returning here keeps the loop from reading
		// past it.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// set after skip(), which already moved the reader to the next node
		boolean flag = false;
		do
		{
			if (flag && !xmlReader.isEndOfData())
			{
				flag = false;
			}
			else if (xmlReader.read())
			{
				flag = false;
			}
			else
			{
				break;
			}
			// The loop stops only at the end tag whose qualified name equals the container's.
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), name))
			{
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// Any child other than font-face is skipped with its subtree. The name is compared by
			// getLocalName() alone, without the prefix.
			if (elementNames.indexOf(xmlReader.getLocalName()) != 0)
			{
				xmlReader.skip();
				flag = true;
			}
			else
			{
				// Each font-face becomes a new entry and duplicates are kept, so two identical
				// declarations are both written back.
				FontFaceElement fontFaceElement = new FontFaceElement(xmlReader);
				fontFaces.addItem(fontFaceElement);
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxWriter, String name)
	{
		oxWriter.writeStartElement(prefix, name, null);
		// With an empty list only the container's start and end are written.
		List.Enumerator<FontFaceElement> iterator = fontFaces.iterator();
		try
		{
			while (iterator.hasNext())
			{
				FontFaceElement current = iterator.next();
				current.writeContent("style", oxWriter, "font-face");
			}
		}
		finally
		{
			// Disposal sits in finally so a failing font-face write still releases the iterator.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				iterator.dispose();
			}
		}
		oxWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	private List<FontFaceElement> fontFaces;
	private FontFaceElement.DelegateSetterBase appendFontFaceDelegate;
	private FontFaceElement.DelegateAdderBase addFontFaceDelegate;

	@Override
	protected void initDelegates()
	{
		addFontFaceDelegate = new FontFaceElement.DelegateAdderBase() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData.AddFontFaceInternal()"; }};
		appendFontFaceDelegate = new FontFaceElement.DelegateSetterBase() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData.AppendFontFaceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData)"; }};
	}

	public abstract static class FontFaceAppendDelegate extends Delegate
	{
	}

	public abstract static class FontFaceAddDelegate extends Delegate
	{
	}
}
