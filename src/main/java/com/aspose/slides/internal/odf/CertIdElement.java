/*
 * Holds one certificate reference, made of a digest child, an issuer-and-serial child and an
 * optional URI attribute. onConstructed gives both children empty objects, so writeContent has
 * something to write even when parsing found neither. parseContent reads the URI through
 * parseAttributes. It builds a fresh child object for each CertDigest or IssuerSerial element by
 * passing the reader to that child's constructor, and skips every other child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class CertIdElement extends ElementBase
{
	private DigestInfo certDigest;
	private X509IssuerSerialElementData issuerSerial;
	private String uri;

	/**
	 * Only position 2 (URI) is read as an attribute. Positions 0 and 1 are matched against child
	 * element names in parseContent.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"CertDigest", "IssuerSerial", "URI");

	public final DigestInfo getCertDigest()
	{
		return certDigest;
	}

	public final X509IssuerSerialElementData getIssuerSerial()
	{
		return issuerSerial;
	}

	/**
	 * Delegate type whose createCertId() returns a CertIdElement. The implementation in
	 * CertIdListElement also appends that element to its list.
	 */
	public static abstract class CertIdCreator extends Delegate
	{
		public abstract CertIdElement createCertId();
	}

	public static abstract class CertIdSetter extends Delegate
	{
	}

	public CertIdElement()
	{
		init();
	}

	public CertIdElement(XmlReader baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = false;

			// URI is the only attribute recognised, tried by local name first and by resolveName
			// second.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 2:
				{
					uri = reader.getValue();
					handled = true;
					break;
				}

			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 2:
					{
						uri = reader.getValue();
						break;
					}

				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void onConstructed()
	{
		certDigest = new DigestInfo();
		issuerSerial = new X509IssuerSerialElementData();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void resetFields()
	{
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
			if (!(go && !reader.isEof() || reader.read()))
				break;
			go = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
				return;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// The child's constructor takes the reader positioned on this element. A
					// repeated CertDigest replaces the earlier object, and go stays false, so the
					// next pass calls read().
					certDigest = new DigestInfo(reader);
					break;
				}
				case 1:
				{
					issuerSerial = new X509IssuerSerialElementData(reader);
					break;
				}
				default:
				{
					// skip() already leaves the reader on the following node, so go keeps the loop
					// from calling read() one time too many.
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
        
        // URI is written only when it has been set. Both children are always written, under the xd
        // prefix, whatever prefix was passed in.
        if (uri != null)
		    writer.writeUriAttribute("URI", uri);
		
		certDigest.writeContent("xd", writer, "CertDigest");
        
        issuerSerial.writeContent("xd", writer, "IssuerSerial");

		writer.writeEndElement();
	}
}
