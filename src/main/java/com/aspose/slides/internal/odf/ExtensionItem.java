package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One extension (an ext element with its uri) of an extension list. The whole element is kept as
 * an XML document, so content of any kind survives: readers look it up by its uri attribute and
 * replace it with setContent.
 */
public class ExtensionItem extends ElementBase
{
	private XmlDocument document;

	public ExtensionItem()
	{
		init();
	}

	public ExtensionItem(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		document = new XmlDocument();
	}

	/**
	 * The document whose element is the extension element.
	 */
	public final XmlDocument getDocument()
	{
		return document;
	}

	public final void setDocument(XmlDocument value)
	{
		document = value;
	}

	public final XmlDocument getXmlDocument()
	{
		return document;
	}

	/**
	 * The extension element as XML text, or null when the item has no element yet.
	 */
	public final String getContent()
	{
		return document.getDocumentElement() == null ? null : document.getDocumentElement().getOuterXml();
	}

	public final String getInnerXml()
	{
		return document.getInnerXml();
	}

	/**
	 * Replaces the extension element with the one in xml. Null or empty text leaves the item
	 * without an element, so nothing is written for it.
	 */
	public final void setContent(String xml)
	{
		document = new XmlDocument();
		if (!StringUtil.isNullOrEmpty(xml))
		{
			document.loadXml(xml);
		}
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		setContent(reader.readOuterXml());
	}

	/**
	 * The element is written as kept, under its own name; prefix and name are not used.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		if (document.getDocumentElement() != null)
		{
			document.getDocumentElement().writeTo(writer);
		}
	}

	@Override
	protected void onConstructed()
	{
		// An empty document is made by resetFields.
	}

	@Override
	protected void initDelegates()
	{
		// No child delegates.
	}

	/**
	 * Adds a new, empty extension to its list and returns it.
	 */
	public static abstract class ExtensionItemFactory extends Delegate
	{
		public abstract ExtensionItem create();
	}

	/**
	 * Stores an extension read or made elsewhere in its owner.
	 */
	public static abstract class ExtensionItemSetter extends Delegate
	{
		public abstract void set(ExtensionItem value);
	}
}
