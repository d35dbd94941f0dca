/*
 * Keeps an ordered, mixed list of cell-content-deletion and change-deletion children. Each child
 * is wrapped in an AnimationChildNode that pairs its tag name with its data object. parseContent
 * builds items from the reader. createItem, reached through the itemHandler factory, builds empty
 * items by name. writeContent walks the list in order and lets each data object write itself under
 * the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Deletions extends ElementBase
{
	public Deletions()
	{
		init();
	}

	public Deletions(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Makes a new data object through its no-argument constructor, appends the wrapper to items
	 * and returns it for the caller to fill. A name that matches neither tag throws, whereas
	 * parseContent skips unknown tags.
	 */
	private AnimationChildNode createItem(String name)
	{
		AnimationChildNode item;
		switch (elementNames.get(name))
		{
			case 0  :
				item = new AnimationChildNode("cell-content-deletion", new CellContentDeletionData());
				break;

			case 1  :
				item = new AnimationChildNode("change-deletion", new DependencyData());
				break;

			default :
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		items.addItem(item);
		return item;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Creates a new empty list each time, so items is non-null before parseContent or
		// writeContent use it.
		items = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is only read again otherwise.
		while ((wasNormalized && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || (!StringExtensions.equals(reader.getName(), rootName))))
		{
			wasNormalized = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Children keep their document order. For example, cell-content-deletion,
				// change-deletion, cell-content-deletion gives three items, written back in the
				// same order.
				switch (elementNames.get(reader.getLocalName()))
				{
					case 0  :
					{
						AnimationChildNode item = new AnimationChildNode("cell-content-deletion",
							new CellContentDeletionData(reader));
						items.addItem(item);
						break;
					}
					case 1  :
					{
						AnimationChildNode item = new AnimationChildNode("change-deletion", new DependencyData(reader));
						items.addItem(item);
						break;
					}
					default :
						reader.skip();
						wasNormalized = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			List.Enumerator<AnimationChildNode> enumerator = items.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					AnimationChildNode item = enumerator.next();
					// Dispatch uses the stored tag name, which is also the element name written
					// out. An item whose name matches neither entry produces no output.
					switch (elementNames.get(item.getName()))
					{
						case 0  :
							((CellContentDeletionData) item.getValue()).writeContent("table", writer, item.getName());
							break;
						case 1  :
							((DependencyData) item.getValue()).writeContent("table", writer, item.getName());
							break;
						default :
							break;
					}
				}
			}
			finally
			{
				// Runs in finally, so the enumerator is released even if a child write throws.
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
		// Factory that turns a tag name into a new list item through createItem, so an unknown tag
		// throws.
		itemHandler = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String tagName)
			{
				return Deletions.this.createItem(tagName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData.AddItemsInternal(System.String)";
			}
		};
	}

	private static final NameIndex elementNames = new NameIndex(new String[] { "cell-content-deletion",
		"change-deletion" });
	private List<AnimationChildNode> items;
	private AnimationChildNode.NamedValueFactory itemHandler;

	/**
	 * Delegate types with no members. ChangeInfo uses them as the types of its handler fields.
	 */
	public static abstract class SetHandler extends Delegate
	{
	}

	public static abstract class AddHandler extends Delegate
	{
	}
}
