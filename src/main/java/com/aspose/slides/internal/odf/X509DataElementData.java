package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Keeps one value per child kind. If a child repeats, the later occurrence overwrites the earlier
 * one, so only the last survives.
 */
public class X509DataElementData extends ElementBase
{
	private X509IssuerSerialElementData issuerSerial;

	private String subjectKeyId;

	private String subjectName;

	private String certificate;

	private String crl;
	
	/**
	 * Parsing switches on positions 0 to 4 in this list, so reordering the names changes which
	 * field each child fills.
	 */
	private static final NameIndex elementNames = new NameIndex("X509IssuerSerial", "X509SKI", "X509SubjectName",
			"X509Certificate", "X509CRL");
	
	private X509IssuerSerialElementData.AddIssuerDelegate addIssuerSerialDelegate;
	
	private X509IssuerSerialElementData.SetIssuerDelegate setIssuerSerialDelegate;
	
	public X509DataElementData()
	{
		init();
	}
	
	public X509DataElementData(XmlReader r)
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
			int index = elementNames.indexOf(r.long__2());
			switch (index)
			{
				case 0:
					this.issuerSerial = new X509IssuerSerialElementData(r);
					break;
				case 1:
					// Text is built from the first r.native__2() result. Unless r.float__2() is
					// true, each further result is appended with p.do__32 until the current node
					// is of type 15. The same pattern repeats for the other three text children.
					this.subjectKeyId = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.subjectKeyId = p.do__32(this.subjectKeyId, r.native__2());
					}
					break;
				case 2:
					this.subjectName = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.subjectName = p.do__32(this.subjectName, r.native__2());
					}
					break;
				case 3:
					this.certificate = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.certificate = p.do__32(this.certificate, r.native__2());
					}
					break;
				case 4:
					this.crl = r.native__2();
					if (r.float__2())
						break;
					while (r.else__2() != 15)
					{
						r.aD_();
						this.crl = p.do__32(this.crl, r.native__2());
					}
					break;
				default:
					r.import__2();
					skipped = true;
					break;
			}
		}
	}
	
	/**
	 * Replaces any parsed value. Null makes writeContent omit X509Certificate.
	 */
	public final void setCertificate(String certificate)
	{
		this.certificate = certificate;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		// Children are written in a fixed order: IssuerSerial, SKI, SubjectName, Certificate, CRL.
		// This holds whatever order they were parsed in. Null fields are left out entirely.
		writer.writeStartElement(prefix, tagName, null);
		if (this.issuerSerial != null)
		{
			this.issuerSerial.writeContent("", writer, "X509IssuerSerial");
		}
		if (this.subjectKeyId != null)
		{
			writeTextNode("", writer, "X509SKI", this.subjectKeyId, false);
		}
		if (this.subjectName != null)
		{
			writeTextNode("", writer, "X509SubjectName", this.subjectName, false);
		}
		if (this.certificate != null)
		{
			writeTextNode("", writer, "X509Certificate", this.certificate, false);
		}
		if (this.crl != null)
		{
			writeTextNode("", writer, "X509CRL", this.crl, false);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		addIssuerSerialDelegate = new X509IssuerSerialElementData.AddIssuerDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData.AddX509IssuerSerialInternal()";
			}
		};
		setIssuerSerialDelegate = new X509IssuerSerialElementData.SetIssuerDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509DataElementData.SetX509IssuerSerialInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_X509IssuerSerialElementData)";
			}
		};
	}
	
	public static abstract class AddX509IssuerSerialDelegate extends c_2
	{
		public abstract X509DataElementData create();
	}
	
	public static abstract class SetX509IssuerSerialDelegate extends c_2
	{
	}
	
	public final String getCertificate()
	{
		return certificate;
	}

}
