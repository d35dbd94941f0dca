/*
 * Models an OLE embed element that has an optional followColorScheme attribute and an optional
 * extLst child held as an ExtensionList. readAttributes turns followColorScheme into an int
 * through FollowColorSchemeConverter. parseContent gives an extLst child to the ExtensionList
 * reader constructor and skips all other children. initDelegates wraps createExtLst and setExtLst
 * in factory and setter objects so that other code can add or replace the list. writeContent
 * writes followColorScheme only when it is not NONE, and then writes the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;

/**
 ///  Тип встраивания ole-объекта
 
*/
public class OleEmbed extends ElementBase
{
	/**
	 * One index serves two lookups: index 0 (extLst) is matched against child element names in
	 * parseContent, and index 1 (followColorScheme) against attribute names in readAttributes.
	 */
	private static final NameIndex knownAttributes = new NameIndex("extLst", "followColorScheme");

	/**
	 ///  Setter for extLst
	 
	*/
	private ExtensionCollection.ExtensionSetter extLstSetter;
	/**
	 ///  Setter для ExtLst
	 
	*/
	private void setExtLst(ExtensionCollection value)
	{
		// The cast means the value passed through the setter delegate must be an ExtensionList,
		// the same type that createExtLst and parseContent produce.
		this.extLst = (ExtensionList)value;
	}
	/**
	 ///  Extension list
	 
	*/
	private ExtensionList extLst;

	/**
	 ///  Создать элемент ExtLst
	 
	 @return Расширенный список дополнительных данных
	*/
	private ExtensionCollection createExtLst()
	{
		// Throws whenever a list is already present, including one that parseContent read from the
		// XML, so the factory can add a list only to an element that has none.
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		return extLst = new ExtensionList();
	}
	/**
	 ///  Делегат, создающий дополнительные данные.
	 
	*/
	private ExtensionCollection.ExtensionFactory extLstFactory;
	/**
	 * Used both as the value set by resetFields and as the value that writeContent omits, so a
	 * default element round-trips without the attribute.
	 */
	public static final int NONE = FollowColorSchemeConverter.parse("none");
	/** 
	 ///  Использовать цветовую схему
	*/
	private int followColorScheme;

	public OleEmbed()
	{
		init();
	}

	@Override
	protected void resetFields()
	{
		// Only the attribute is reset; extLst is left alone.
		followColorScheme = NONE;
	}

	@Override
	protected void initDelegates()
	{
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return OleEmbed.this.createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.AddExtLstInternal()";
			}
		}
;
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				OleEmbed.this.setExtLst(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		}
;
	}

	@Override
	protected void onConstructed()
	{
	}
	public OleEmbed(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;reader.moveToNextAttribute();)
		{
			String attribute = reader.getPrefix();
			// Attributes with the xmlns prefix are namespace declarations, not data, and are
			// skipped.
			if ("xmlns".equals(attribute))
			{
				continue;
			}
			switch (knownAttributes.indexOf(reader.getName()))
			{
				// Only index 1 is an attribute. An attribute named extLst matches index 0, falls
				// to the default branch, and is ignored there too.
				case 1:
					followColorScheme = FollowColorSchemeConverter.parse(reader.getValue());
					break;
				default:
				{
					// Try to resolve attribute as qualified name.
					switch(knownAttributes.indexOf(resolveName(reader)))
					{
						case 1:
							followColorScheme = FollowColorSchemeConverter.parse(reader.getValue());
							break;
						default:
							break;
					}
				}
				break;
			}
		}
		// Returns the reader to the element node so that the empty-element test and the child loop
		// that follow see the element and not its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String tagName = reader.getLocalName();
		boolean deep = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node
		while ((deep && !reader.isEof()) || reader.read())
		{
			// When a skip set deep on the previous pass, the loop looks at the node where skip
			// stopped without calling read(). Once the reader reaches end of file, read() decides
			// whether the loop ends.
			deep = false;
			switch (reader.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
					{
						return;
					}
					break;
				case 1: // element
				{
					String elementName = reader.getLocalName();
					boolean elementParsed = false;
					switch (knownAttributes.indexOf(elementName))
					{
						case 0:

							// A second extLst child replaces the first. This path does not go
							// through createExtLst, so its only-one check does not apply here.
							extLst = new ExtensionList(reader);
							elementParsed = true;
							break;
						default:
							break;
					}

					if (!elementParsed)
					{
						reader.skip();
						deep = true;
					}
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
	{
		final String stdNamespace = null;

		writer.writeStartElement(ns, tagName, stdNamespace);
		if (followColorScheme != NONE)
		{
			writer.writeUriAttribute("followColorScheme", FollowColorSchemeConverter.format(followColorScheme));
		}
		if (extLst != null)
		{
			// The child is always written with prefix p, whatever ns was passed for this element.
			extLst.writeContent("p", writer, "extLst");
		}
		writer.writeEndElement();
	}
}
