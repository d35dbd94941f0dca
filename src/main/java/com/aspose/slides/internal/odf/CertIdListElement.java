/*
 * Keeps an ordered list of certificate reference elements and writes them back as Cert children.
 * resetFields creates the list. Entries are added in two ways: while parsing, one per Cert child
 * in document order, or through the creator delegate from initDelegates, which builds an empty
 * entry and appends it. The element has no attributes, so parseAttributes does nothing.
 * writeContent writes every entry under the xd prefix, in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Represents list of xd:Cert elements. 
/// </summary>
public class CertIdListElement extends ElementBase
{
    /**
     * Entries stay in the order they were parsed or created. Duplicates are kept, because nothing
     * compares entries.
     */
    private List<CertIdElement> certs;

	private static final NameIndex attributeNames = new NameIndex(
			"Cert");

	public static abstract class CertIdListCreator extends Delegate
	{
		public abstract CertIdListElement createCertIdList();
	}

	public static abstract class CertIdAppender extends Delegate
	{
	}

	/**
	 * Callers get the delegate rather than the list itself. Each createCertId() call adds one more
	 * entry and returns it.
	 */
	public final CertIdElement.CertIdCreator getAddCertDelegate()
	{
		return addCertDelegate;
	}

	private CertIdElement.CertIdCreator addCertDelegate;
	private CertIdElement.CertIdSetter appendCertDelegate;

	public CertIdListElement()
	{
		init();
	}

	public CertIdListElement(XmlReader baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Returns the new entry after it is already in the list, so the caller fills in an element the
	 * list already holds.
	 */
	private CertIdElement addCert()
	{
		CertIdElement certId = new CertIdElement();
		certs.addItem(certId);
		return certId;
	}

	@Override
	protected void initDelegates()
	{
		// createCertId() forwards to addCert(). getDelegateId() returns a fixed identifier string.
		addCertDelegate = new CertIdElement.CertIdCreator()
		{
			@Override
			public CertIdElement createCertId()
			{
				return addCert();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData.AddCertInternal()";
			}
		};
		appendCertDelegate = new CertIdElement.CertIdSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData.AppendCertInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// The list is created here rather than where the field is declared, so each reset starts
		// from an empty list.
		certs = new List<CertIdElement>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String baseUri = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean go = false;
		do 
		{
			if (!(go && !reader.isEof() || reader.read())) break;
			go = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
				return;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// Only the local name Cert is accepted. Each match becomes its own entry, so three
			// Cert children give three entries in that order.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					CertIdElement certId = new CertIdElement(reader);
					certs.addItem(certId);
					break;
				}
				default:
				{
					// An unknown child is skipped whole, including any Cert elements nested inside
					// it.
					reader.skip();
					go = true;
					break;
				}
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		
		// The enumerator is disposed in finally when it is IDisposable, so it is released even if
		// writing an entry throws.
		List.Enumerator<CertIdElement> iterator = certs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeContent("xd", writer, "Cert");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
            {
                iterator.dispose();
            }
        }

		// With an empty list the output is just the start and end tags of the element.
		writer.writeEndElement();
	}
}
