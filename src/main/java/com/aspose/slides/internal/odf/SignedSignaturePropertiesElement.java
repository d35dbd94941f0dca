/*
 * Holds signed signature properties: an Id attribute, a signing time string, a signing certificate
 * list and a signature policy, and reads and writes them as XML. parseChildren reads only the Id
 * attribute; parseContent then turns the SigningTime, SigningCertificate and
 * SignaturePolicyIdentifier children into fields and skips any other child. writeContent emits
 * these in a fixed order under the "xd" prefix, each only when present. The adder delegates built
 * by initDelegates create the certificate list and the policy on demand and refuse a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SignedSignaturePropertiesElement extends ElementBase
{
	public SignedSignaturePropertiesElement()
	{
		init();
	}

	public SignedSignaturePropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	public static abstract class SignedPropertiesSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SignedPropertiesCreator extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignedSignaturePropertiesElement create();
	}

	private String signingTime;
	private CertIdListElement signingCertificate;
	private SignaturePolicyImpliedElementData signaturePolicy;
	private String id;

	/**
	 * Positions 0 to 2 are child element names and position 3 is the Id attribute; the switches in
	 * parseChildren and parseContent depend on these positions.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeTable = new com.aspose.slides.internal.util.NameIndex(
		"SigningTime",
		"SigningCertificate",
		"SignaturePolicyIdentifier",
		"Id");

	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data attributes, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			int handled = 0;
			switch (attributeTable.indexOf(reader.getName()))
			{
				case 3:
				{
					id = reader.getValue();
					handled = 1;
					break;
				}
			}

			// If the raw name was not Id, the resolveName form is tried; a child element name used
			// as an attribute matches no case and is ignored.
			if (handled == 0)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 3:
					{
						id = reader.getValue();
						break;
					}
				}
			}
		}

		// Returns the reader to the element node so parseContent can test isEmptyElement and read
		// the children.
		reader.moveToElement();
	}

	/**
	 * No defaults are assigned, so any part not parsed or set stays null and writeContent leaves
	 * it out.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String containerName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node
		boolean skipRead = false;

		// While skipRead is set, read() is not called, so the node skip() landed on is processed;
		// the loop ends at EOF or at the end tag whose local name equals the container's.
		while
		(
			(skipRead && !reader.isEof() || reader.read())
			&&
			(
				reader.getNodeType() != XmlNodeKind.EndElement
				||
				com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), containerName) == false
			)
		)
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// Only element nodes (kind 1) are examined; text, whitespace and comments fall
				// through to the next read.
				case 1:
				{
					String qName = reader.getLocalName();
					switch (attributeTable.indexOf(qName))
					{
						case 0:
						{
							// The first readString result is kept; unless the element was empty,
							// the loop then advances and appends each further readString result
							// until the reader stands on an end tag, joining text pieces into one
							// string.
							signingTime = reader.readString();

							if (reader.isEmptyElement())
								break;

							while (reader.getNodeType() != XmlNodeKind.EndElement)
							{
								reader.read();
								signingTime = com.aspose.slides.ms.System.Strings.concat(signingTime, reader.readString());
							}

							break;
						}
						case 1:
						{
							// The certificate list and the policy parse their own subtrees; a
							// repeated child replaces the earlier object directly, without the
							// single-instance check in the adders.
							signingCertificate = new CertIdListElement(reader);
							break;
						}
						case 2:
						{
							signaturePolicy = new SignaturePolicyImpliedElementData(reader);
							break;
						}
						// Unknown children are skipped with their subtree, and skipRead stops the
						// next pass from reading past the node skip() moved to.
						default:
						{
							reader.skip();
							skipRead = true;
							break;
						}
					}

					break;
				}
			}
		}
	}

	/**
	 * Replaces the signing time text; setting null removes the SigningTime child from the output.
	 */
	public final void setSigningTime(String signingTime)
	{
		this.signingTime = signingTime;
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// Output order is fixed, whatever the input order: Id attribute, then SigningTime,
		// SigningCertificate and SignaturePolicyIdentifier, each with prefix "xd" and each only
		// when non-null.
		if (id != null)
			writer.writeUriAttribute("Id", id);

		if (signingTime != null)
			writeTextNode("xd", writer, "SigningTime", signingTime, false);

		if (signingCertificate != null)
			signingCertificate.writeContent("xd", writer, "SigningCertificate");

		if (signaturePolicy != null)
			signaturePolicy.writeContent("xd", writer, "SignaturePolicyIdentifier");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The adder delegates route to addSigningCertificate and addSignaturePolicy on this
		// instance; the setter delegates override only getDelegateId.
		signingCertificateAdder = new CertIdListElement.CertIdListCreator()
		{
			@Override
			public CertIdListElement createCertIdList()
			{
				return SignedSignaturePropertiesElement.this.addSigningCertificate();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.AddSigningCertificateInternal()";
			}
		};
		signingCertificateSetter = new CertIdListElement.CertIdAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.SetSigningCertificateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_CertIDListElementData)";
			}
		};
		policyIdentifierAdder = new SignaturePolicyImpliedElementData.Adder()
		{
			@Override
			public SignaturePolicyImpliedElementData create()
			{
				return SignedSignaturePropertiesElement.this.addSignaturePolicy();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.AddSignaturePolicyIdentifierInternal()";
			}
		};
		policyIdentifierSetter = new SignaturePolicyImpliedElementData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedSignaturePropertiesElementData.SetSignaturePolicyIdentifierInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignaturePolicyIdentifierElementData)";
			}
		};
	}

	/**
	 * Creates the certificate list once; a later call throws because one already exists, whether
	 * it came from parsing or from an earlier call.
	 */
	private CertIdListElement addSigningCertificate()
	{
		if (signingCertificate != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <signingCertificate> element can be added.");

		signingCertificate = new CertIdListElement();
		return signingCertificate;
	}

	private CertIdListElement.CertIdListCreator signingCertificateAdder;

	private CertIdListElement.CertIdAppender signingCertificateSetter;

	/**
	 * Same single-instance rule for the signature policy: throws if one is already held, otherwise
	 * creates, stores and returns a new one.
	 */
	private SignaturePolicyImpliedElementData addSignaturePolicy()
	{
		if (signaturePolicy != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <signaturePolicyIdentifier> element can be added.");

		signaturePolicy = new SignaturePolicyImpliedElementData();
		return signaturePolicy;
	}

	/**
	 * Returns the delegate made in initDelegates; the field is null until initDelegates has run.
	 */
	public final CertIdListElement.CertIdListCreator getSigningCertificateAdder()
	{
		return signingCertificateAdder;
	}

	private SignaturePolicyImpliedElementData.Adder policyIdentifierAdder;

	private SignaturePolicyImpliedElementData.Setter policyIdentifierSetter;

	public final SignaturePolicyImpliedElementData.Adder getPolicyIdentifierAdder()
	{
		return policyIdentifierAdder;
	}
}
