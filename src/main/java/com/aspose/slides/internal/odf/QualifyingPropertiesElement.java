/*
 * Holds a qualifying-properties element with a Target attribute, an optional Id attribute and at
 * most one SignedProperties child. The child comes either from parseContent, which builds it from
 * the reader, or from the adder delegate, which creates an empty one through addSignedProperties
 * and refuses a second. writeContent always opens the element with the xd prefix in its own
 * namespace. It declares the xmldsig namespace when the writer has no prefix for it, then writes
 * the attributes and the child if one exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class QualifyingPropertiesElement extends ElementBase
{
	/**
	 * Written on every writeContent with no null check, unlike id, which is written only when set.
	 */
	private String target;
	private String id;
	private SignedPropertiesElementData signedProperties;

	/**
	 * Position 0 names a child element. Positions 1 and 2 are the attributes read in
	 * parseAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"SignedProperties", "Target", "Id");

	public final void setTarget(String value)
	{
		target = value;
	}

	/**
	 * Callers create the single SignedProperties child through this delegate, and a second
	 * create() call throws.
	 */
	public final SignedPropertiesElementData.Adder getAddSignedPropertiesDelegate()
	{
		return addSignedPropertiesDelegate;
	}

	private SignedPropertiesElementData.Adder addSignedPropertiesDelegate;
	private SignedPropertiesElementData.Setter setSignedPropertiesDelegate;

	public static abstract class QualifyingPropertiesCreator extends Delegate
	{
		public abstract QualifyingPropertiesElement createQualifyingProperties();
	}

	public static abstract class QualifyingPropertiesSetter extends Delegate
	{
	}

	public QualifyingPropertiesElement()
	{
		init();
	}

	public QualifyingPropertiesElement(XmlReader baseReader)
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

			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					target = reader.getValue();
					handled = true;
					break;
				}
				case 2:
				{
					id = reader.getValue();
					handled = true;
					break;
				}

			}
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 1:
					{
						target = reader.getValue();
						break;
					}
					case 2:
					{
						id = reader.getValue();
						break;
					}

				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Throws whenever a child already exists, whether it came from an earlier call or from
	 * parsing. For example, after a parsed SignedProperties, create() throws at once.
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
					// Assigned directly rather than through addSignedProperties, so a repeated
					// SignedProperties child replaces the earlier one without throwing.
					signedProperties = new SignedPropertiesElementData(reader);
					break;
				}
				default:
				{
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
		// The prefix argument is not used here. The element always gets the xd prefix together
		// with its fixed namespace URI.
		writer.writeStartElement("xd", name, "http://uri.etsi.org/01903/v1.3.2#");
		
		// A null from lookupPrefix means no enclosing scope has bound the xmldsig namespace, so an
		// xmlns declaration for it is added on this element. When a prefix already exists, no
		// second declaration is written.
		if (writer.lookupPrefix("http://www.w3.org/2000/09/xmldsig#") == null)
		{
			writer.writeAttributeString("xmlns", "", null, "http://www.w3.org/2000/09/xmldsig#");
		}
		
		writer.writeUriAttribute("Target", target);
        
		if (id != null)
		    writer.writeUriAttribute("Id", id);
		
		// No child is written when neither parsing nor the delegate created one.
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
		// create() forwards to addSignedProperties, so the one-child rule also holds for callers
		// using the delegate. getDelegateId() returns a fixed string.
		addSignedPropertiesDelegate = new SignedPropertiesElementData.Adder()
		{
			@Override
			public SignedPropertiesElementData create()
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
