package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.cd;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;

public class CertIdElement extends ElementBase
{
	private DigestInfo certDigest;
	private X509IssuerSerialElementData issuerSerial;
	private String uri;

	/**
	 * Only "URI" (index 2) is an attribute. Indices 0 and 1 name child elements that are handled
	 * in parseContent.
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

	public static abstract class CertIdCreator extends c_2
	{
		public abstract CertIdElement createCertId();
	}

	public static abstract class CertIdSetter extends c_2
	{
	}

	public CertIdElement()
	{
		init();
	}

	public CertIdElement(cd baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(cd reader)
	{
		while (reader.aB_())
		{
			if ("xmlns".equals(reader.void__2()))
				continue;

			boolean handled = false;

			switch (attributeNames.indexOf(reader.goto__2()))
			{
				case 2:
				{
					uri = reader.catch__2();
					handled = true;
					break;
				}

			}
			if (!handled)
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 2:
					{
						uri = reader.catch__2();
						break;
					}

				}
			}
		}
		reader.aC_();
	}

	@Override
	protected void onConstructed()
	{
		// writeContent writes both children with no null check. They therefore start as empty
		// objects, in case no such child is parsed.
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
	protected void parseContent(cd reader)
	{
		String baseUri = reader.long__2();
		parseAttributes(reader);
		if (reader.float__2())
			return;
		boolean go = false;
		do
		{
			if (!(go && !reader.while__2() || reader.aD_()))
				break;
			go = false;
			if (reader.else__2() == 15 && p.new__5(reader.long__2(), baseUri))
				return;
			if (reader.else__2() != 1) // Element?
				continue;
			// A repeated CertDigest or IssuerSerial child replaces the earlier one.
			switch (attributeNames.indexOf(reader.long__2()))
			{
				case 0:
				{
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
					reader.import__2();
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
        
        // URI is optional and is omitted when null. The children always use the "xd" prefix,
        // whatever prefix is passed in.
        if (uri != null)
		    writer.writeUriAttribute("URI", uri);
		
		certDigest.writeContent("xd", writer, "CertDigest");
        
        issuerSerial.writeContent("xd", writer, "IssuerSerial");

		writer.writeEndElement();
	}
}
