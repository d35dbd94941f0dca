/*
 * Reads and writes an element that carries an optional persistence attribute, an optional
 * relationship id and any number of ocxPr children, each parsed as a FontOrPictureParser.
 * parseContent reads the attributes first and then walks the child nodes until the matching end
 * tag, keeping each ocxPr child and skipping any other element. writeContent writes the same state
 * back in a fixed order: persistence, then the relationship id (declaring the relationships
 * namespace if needed), then every ocxPr under the "ax" prefix. The factory delegate built in
 * initDelegates feeds the same ocxPrs list through addOcxPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontElement2 extends ElementBase
{
	/**
	 * The switches below depend on these positions: 0 is the ocxPr child element, while 1 and 2
	 * are attributes, so reordering the table breaks parsing.
	 */
	private static final NameIndex childNames = new NameIndex(new String[] {
			"ocxPr",
			"ax:persistence",
			"r:id" });

	private String relationshipId;
	/**
	 * -1 marks the attribute as absent; resetFields sets it, and writeContent omits the attribute
	 * while it stays -1.
	 */
	private int persistenceValue;
	/**
	 * Created in resetFields; addOcxPr, parseContent and writeContent all expect it to be
	 * non-null.
	 */
	private List<FontOrPictureParser> ocxPrs;

	private FontOrPictureParser.FontOrPictureFactory ocxPrFactory;
	private FontOrPictureParser.FontOrPictureAppender ocxPrSetter;

	public FontElement2()
	{
		init();
	}

	public FontElement2(final XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Appends a new empty item and returns it so the caller can fill it in place; the ocxPrFactory
	 * delegate uses it.
	 */
	private FontOrPictureParser addOcxPr()
	{
		final FontOrPictureParser item = new FontOrPictureParser();
		ocxPrs.addItem(item);
		return item;
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly "xmlns" carry no element data and are passed
			// over.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean isKnownAttribute = false;

			// XmlSchemaAttribute
			switch (childNames.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
					persistenceValue = PersistenceMapper.parse(reader.getAttributeValue());
					isKnownAttribute = true;
					break;
				case 2:
					relationshipId = reader.getAttributeValue();
					isKnownAttribute = true;
					break;
				default:
					break;
			}

			// If the local name matched nothing, a second lookup uses the name returned by
			// resolveName, so a qualified form such as "r:id" can still be recognised.
			if (!isKnownAttribute)
			{
				// XmlSchemaAnyAttribute
				switch (childNames.indexOf(resolveName(reader)))
				{
					default:
						break;
					case 1:
						persistenceValue = PersistenceMapper.parse(reader.getAttributeValue());
						break;
					case 2:
						relationshipId = reader.getAttributeValue();
						break;
				}
			}
		}
		// Moves the reader back from the last attribute to the element itself, so that
		// isEmptyElement and the child loop in parseContent start from the element.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.persistenceValue = -1;
		ocxPrs = new List<FontOrPictureParser>();
	}

	@Override
	protected void parseContent(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;

		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (skip && !reader.isEndOfChildren() || reader.read())
			{
				skip = false;
			}
			else
			{
				break;
			}

			if (reader.getNodeType() == /*XmlNodeType.EndElement*/15)
			{
				// Only an end tag with this element's own local name ends parsing; end tags of
				// nested children are passed over.
				if (StringUtil.isEqual(reader.getLocalName(), elementName))
				{
					return;
				}

				continue;
			}

			if (reader.getNodeType() != /*XmlNodeType.Element*/1)
			{
				continue;
			}

			boolean isKnownItem = false;

			// XmlSchemaElement
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					isKnownItem = true;
					final FontOrPictureParser ocxPr = new FontOrPictureParser(reader);
					ocxPrs.addItem(ocxPr);
					break;
				default:
					break;
			}

			if (!isKnownItem)
			{
				// An unknown child is skipped as a whole subtree, and the flag stops the next pass
				// from reading past the node that skip left the reader on.
				skip = true;
				reader.skip();
			}
		}
	}

	@Override
	public void writeContent(final String nsprefix, final OoxmlRelationshipWriter writer, final String elementName)
	{
		writer.writeStartElement(nsprefix, elementName, null);

		int attributeValue;

		if ((attributeValue = persistenceValue) != -1)
		{
			writer.writeUriAttribute("ax:persistence", PersistenceMapper.format(attributeValue));
		}

		if ((relationshipId) != null)
		{
			// Declares the "r" prefix only when the relationships namespace is not already in
			// scope, which avoids a duplicate declaration.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:id", relationshipId);
		}

		{
			final List.Enumerator<FontOrPictureParser> enumerator = this.ocxPrs.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					enumerator.next().writeContent("ax", writer, "ocxPr");
				}
			}
			finally
			{
				// The enumerator is disposed only when it implements IDisposable.
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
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
		// Creating a child through this delegate appends it to ocxPrs, the same list that
		// writeContent later writes.
		ocxPrFactory = new FontOrPictureParser.FontOrPictureFactory()
		{
			@Override
			public FontOrPictureParser createChild()
			{
				return addOcxPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AddOcxPrInternal()";
			}
		};
		ocxPrSetter = new FontOrPictureParser.FontOrPictureAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AppendOcxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData)";
			}
		};
	}

}
