package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the issuer name and serial number as text. A repeated child overwrites the earlier value.
 */
public class X509IssuerSerialElementData extends ElementBase
{
	private String issuerName;

	private String serialNumber;
	
	/**
	 * Parsing switches on positions 0 and 1 of this list, so the order must match the case labels.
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
		String _outerXmlName = r.long__2();
		readHeader(r);
		if (r.float__2()) return;
		boolean skipped = false;
		// node types: 1 = element, 15 = end element
		while ((skipped && !r.while__2() || r.aD_())
				&& (r.else__2() != 15 || !p.new__5(r.long__2(), _outerXmlName)))
		{
			skipped = false;
			if (r.else__2() != 1) continue;
			int index = issuerNames.indexOf(r.long__2());
			switch (index)
			{
				case 0:
					// Text is accumulated as in X509DataElementData. The first r.native__2()
					// result is extended with p.do__32 until a type-15 node, unless r.float__2()
					// is true.
					this.issuerName = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.issuerName = p.do__32(this.issuerName, r.native__2());
					}
					break;
				case 1:
					this.serialNumber = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.serialNumber = p.do__32(this.serialNumber, r.native__2());
					}
					break;
				default:
					r.import__2();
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
		// Both children are always written here without a null check, unlike the optional children
		// of X509DataElementData.
		writer.writeStartElement(prefix, tagName, null);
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
	
	public static abstract class AddIssuerDelegate extends c_2
	{
	}
	
	public static abstract class SetIssuerDelegate extends c_2
	{
	}

	public final void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

}
