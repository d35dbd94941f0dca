/*
 * Holds the issuer name and serial number of an X509IssuerSerial element, read from its two text
 * children and written back with both children present. parseContent uses the same skip-aware loop
 * and text accumulation as X509DataElementData, and the two setters let callers fill the values
 * without parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class X509IssuerSerialElementData extends ElementBase
{
	private String issuerName;

	private String serialNumber;
	
	/**
	 * Index 0 is the issuer name and index 1 the serial number; other names are skipped.
	 */
	private static final NameIndex issuerNames = new NameIndex("X509IssuerName", "X509SerialNumber");
	
	public X509IssuerSerialElementData()
	{
		init();
	}
	
	public X509IssuerSerialElementData(XmlReader r)
	{
		parseElement(r);
	}
	
	private void readHeader(XmlReader r)
	{
	}
	
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String _outerXmlName = r.getName();
		readHeader(r);
		if (r.isEmptyElement()) return;
		boolean skipped = false;
		while ((skipped && !r.isEof() || r.read())
				&& (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getName(), _outerXmlName)))
		{
			skipped = false;
			if (r.getNodeType() != XmlNodeKind.Element) continue;
			int index = issuerNames.indexOf(r.getLocalName());
			switch (index)
			{
				case 0:
					// Text is accumulated as in X509DataElementData. The first r.readString()
					// result is extended with StringUtil.concat until a type-15 node, unless r.isEmptyElement()
					// is true.
					this.issuerName = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						r.read();
						this.issuerName = StringUtil.concat(this.issuerName, r.readString());
					}
					break;
				case 1:
					// As with the issuer name, a repeated X509SerialNumber element replaces the
					// earlier value instead of joining it.
					this.serialNumber = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						r.read();
						this.serialNumber = StringUtil.concat(this.serialNumber, r.readString());
					}
					break;
				default:
					r.skip();
					skipped = true;
					break;
			}
		}
	}
	
	public final void setIssuerName(String issuerName)
	{
		this.issuerName = issuerName;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// Unlike the children of X509DataElementData, both values are written on every call with
		// no null check here, issuer name first.
		writeTextNode("", writer, "X509IssuerName", this.issuerName, false);
		writeTextNode("", writer, "X509SerialNumber", this.serialNumber, false);
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	public static abstract class AddIssuerDelegate extends Delegate
	{
	}
	
	public static abstract class SetIssuerDelegate extends Delegate
	{
	}

	public final void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

}
