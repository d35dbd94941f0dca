/*
 * Holds the children of an X509Data element: an optional issuer-serial element and four optional
 * text values, parsed from XML and written back in a fixed order. parseContent routes each child
 * through elementNames, every text child uses the same accumulate-until-end-tag loop, and unknown
 * children are skipped. writeContent emits only the children that are non-null, so an instance
 * with nothing set writes an empty wrapper element. The certificate text also has a getter and a
 * setter for use outside parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class X509DataElementData extends ElementBase
{
	private X509IssuerSerialElementData issuerSerial;

	private String subjectKeyId;

	private String subjectName;

	private String certificate;

	private String crl;
	
	/**
	 * Index 0 is the nested issuer-serial element, and indices 1 to 4 are the text children
	 * handled by the four text cases.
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
		String _outerXmlName = r.getName();
		readHeader(r);
		if (r.isEmptyElement()) return;
		boolean skipped = false;
		// The flag keeps a skipped child from costing an extra read(), since skip() has already
		// moved the reader on.
		while ((skipped && !r.isEof() || r.read())
				&& (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getName(), _outerXmlName)))
		{
			skipped = false;
			if (r.getNodeType() != XmlNodeKind.Element) continue;
			int index = elementNames.indexOf(r.getLocalName());
			switch (index)
			{
				case 0:
					// A repeated X509IssuerSerial replaces the earlier one; each text case also
					// overwrites its field, so only the last occurrence of a name is kept.
					this.issuerSerial = new X509IssuerSerialElementData(r);
					break;
				case 1:
					// Text is built from the first r.readString() result. Unless r.isEmptyElement() is
					// true, each further result is appended with StringUtil.concat until the current node
					// is of type 15. The same pattern repeats for the other three text children.
					this.subjectKeyId = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						// read() steps past the node where readString() stopped, so text split by
						// a comment, such as "AB" and "CD", joins as "ABCD".
						r.read();
						this.subjectKeyId = StringUtil.concat(this.subjectKeyId, r.readString());
					}
					break;
				case 2:
					this.subjectName = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						r.read();
						this.subjectName = StringUtil.concat(this.subjectName, r.readString());
					}
					break;
				case 3:
					this.certificate = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						r.read();
						this.certificate = StringUtil.concat(this.certificate, r.readString());
					}
					break;
				case 4:
					this.crl = r.readString();
					if (r.isEmptyElement())
						break;
					while (r.getNodeType() != XmlNodeKind.EndElement)
					{
						r.read();
						this.crl = StringUtil.concat(this.crl, r.readString());
					}
					break;
				default:
					r.skip();
					skipped = true;
					break;
			}
		}
	}
	
	public final void setCertificate(String certificate)
	{
		this.certificate = certificate;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		// Children appear as IssuerSerial, SKI, SubjectName, Certificate, then CRL, no matter the
		// input order.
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
		// Both delegates supply only an identifier and wrap no method of this class.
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
	
	public static abstract class AddX509IssuerSerialDelegate extends Delegate
	{
		public abstract X509DataElementData create();
	}
	
	public static abstract class SetX509IssuerSerialDelegate extends Delegate
	{
	}
	
	public final String getCertificate()
	{
		return certificate;
	}

}
