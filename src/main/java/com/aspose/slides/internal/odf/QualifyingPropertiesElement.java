package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.cd;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;

public class QualifyingPropertiesElement extends ElementBase
{
	private String target;
	private String id;
	private SignedPropertiesElementData signedProperties;

	/**
	 * Index 0 is the SignedProperties child. Only Target and Id (indices 1 and 2) are attributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"SignedProperties", "Target", "Id");

	public final void setTarget(String value)
	{
		target = value;
	}

	public final SignedPropertiesElementData.Adder getAddSignedPropertiesDelegate()
	{
		return addSignedPropertiesDelegate;
	}

	private SignedPropertiesElementData.Adder addSignedPropertiesDelegate;
	private SignedPropertiesElementData.Setter setSignedPropertiesDelegate;

	public static abstract class QualifyingPropertiesCreator extends c_2
	{
		public abstract QualifyingPropertiesElement createQualifyingProperties();
	}

	public static abstract class QualifyingPropertiesSetter extends c_2
	{
	}

	public QualifyingPropertiesElement()
	{
		init();
	}

	public QualifyingPropertiesElement(cd baseReader)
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
				case 1:
				{
					target = reader.catch__2();
					handled = true;
					break;
				}
				case 2:
				{
					id = reader.catch__2();
					handled = true;
					break;
				}

			}
			if (!handled)
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 1:
					{
						target = reader.catch__2();
						break;
					}
					case 2:
					{
						id = reader.catch__2();
						break;
					}

				}
			}
		}
		reader.aC_();
	}

	/**
	 * Only one SignedProperties can be added through the delegate, and a second call throws.
	 * Parsing bypasses this check: it assigns the field directly, so a repeated child simply
	 * replaces the earlier one.
	 */
	private SignedPropertiesElementData addSignedProperties()
	{
		if (signedProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <signedProperties> element can be added.");
		}
		return signedProperties = new SignedPropertiesElementData();
	}

	@Override
	protected void resetFields()
	{	}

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
			switch (attributeNames.indexOf(reader.long__2()))
			{
				case 0:
				{
					signedProperties = new SignedPropertiesElementData(reader);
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
		// The prefix argument is ignored. The element is always written as xd: in the XAdES v1.3.2
		// namespace.
		writer.writeStartElement("xd", name, "http://uri.etsi.org/01903/v1.3.2#");
		
		// The XML-DSig namespace is declared only when lookupPrefix finds none already in scope,
		// so nested writes do not repeat the declaration.
		if (writer.lookupPrefix("http://www.w3.org/2000/09/xmldsig#") == null)
		{
			writer.writeAttributeString("xmlns", "", null, "http://www.w3.org/2000/09/xmldsig#");
		}
		
		writer.writeUriAttribute("Target", target);
        
		// Id and SignedProperties are optional and are left out when null.
		if (id != null)
		    writer.writeUriAttribute("Id", id);
		
		if (signedProperties != null)
		{
		    signedProperties.writeContent("xd", writer, "SignedProperties");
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
		// Exposes addSignedProperties, which enforces the one-instance rule. getDelegateId returns
		// a fixed identifier.
		addSignedPropertiesDelegate = new SignedPropertiesElementData.Adder()
		{
			@Override
			public SignedPropertiesElementData createSignedProperties()
			{
				return addSignedProperties();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData.AddSignedPropertiesInternal()";
			}
		};
		setSignedPropertiesDelegate = new SignedPropertiesElementData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_QualifyingPropertiesElementData.SetSignedPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.xd_CT_SignedPropertiesElementData)";
			}
		};
	}
}
