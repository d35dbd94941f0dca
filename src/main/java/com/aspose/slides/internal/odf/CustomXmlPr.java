/*
 * Holds the properties of a custom XML element, an optional placeholder child and an ordered list
 * of attr children, and moves them between an XmlReader and an OoxmlRelationshipWriter.
 * parseContent walks the child elements and fills the two fields, and writeContent emits them back
 * inside one start/end element pair. The attrs list is created in resetFields, so it must exist
 * before parsing or writing touches it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Custom XML element properties: an optional placeholder and a list of attributes.
/// </summary>
public class CustomXmlPr extends ElementBase
{
	/**
	 * Index 0 is placeholder and index 1 is attr; parseContent switches on these positions, so
	 * reordering the names changes which branch each tag reaches.
	 */
	private static final NameIndex tagNames = new NameIndex("placeholder", "attr");

	/**
	 * The last placeholder read wins: a second placeholder element replaces the first rather than
	 * being kept.
	 */
	private ValElement2 placeholder;
	private ValElement2.ContentDelegate addPlaceholderDelegate;

	/**
	 * Keeps attr children in document order, duplicates included; writeContent emits them in this
	 * order.
	 */
	private List<Relationship> attrs;

	private ValElement2.AddDelegate setPlaceholderDelegate;
	private Relationship.AddDelegate addAttrDelegate;
	private Relationship.AppendDelegate appendAttrDelegate;

	public CustomXmlPr()
	{
		init();
	}

	/**
	 * Builds the instance from the element the reader stands on, with parseElement driving the
	 * read.
	 */
	public CustomXmlPr(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Both parseContent and writeContent dereference attrs, so this list must exist before
		// either of them runs.
		attrs = new List<Relationship>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The qualified name is kept so the loop below can recognise this element's closing tag by
		// name.
		String elementName = reader.getName2();

		readAttributes(reader);

		// An empty element has no children, so attrs stays empty and placeholder is not assigned.
		if (reader.getIsEmptyElement())
			return;

		// After a skipped subtree the reader already stands on the next node, so no read is needed
		boolean skipped = false;
		// The loop ends at end of input, or on a node of type 15 whose name equals elementName.
		while ((skipped && !reader.getEof() || reader.read()) && (reader.nodeType() != 15 || !StringUtil.equals(reader.getName2(), elementName)))
		{
			skipped = false;
			// Only nodes of type 1 are dispatched; every other node kind is passed over by the
			// next read.
			if (reader.nodeType() == 1)
			{
				switch (tagNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						ValElement2 placeholderElement = new ValElement2(reader);
						placeholder = placeholderElement;
						break;
					}

					case 1:
					{
						Relationship attrElement = new Relationship(reader);
						attrs.addItem(attrElement);
						break;
					}

					default:
						// An unknown child is consumed whole, nested content included, in one
						// step.
						reader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String nsPfx, OoxmlRelationshipWriter writer, String nodeName)
	{
		writer.writeStartElement(nsPfx, nodeName, null);

		// Placeholder is written before all attrs, whatever their order in the source.
		if (placeholder != null)
		{
			placeholder.writeContent("w", writer, "placeholder");
		}

		List.Enumerator<Relationship> enumerator = attrs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("w", writer, "attr");
			}
		}
		finally
		{
			// Disposal sits in finally so the enumerator is released even when a child's
			// writeContent throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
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
		addPlaceholderDelegate = new ValElement2.ContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AddPlaceholderInternal()";
			}


		};
		setPlaceholderDelegate = new ValElement2.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.SetPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}


		};
		addAttrDelegate = new Relationship.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AddAttrInternal()";
			}


		};
		appendAttrDelegate = new Relationship.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AppendAttrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_AttrElementData)";
			}


		};
	}

	/**
	 * Delegate types used by CustomXmlRun for its addPrDelegate and setPrDelegate fields.
	 */
	public abstract static class AppendDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}
}
