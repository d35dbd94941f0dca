package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 <summary>
 Class RelationTable.
 Fields:
 extType
 rel
 </summary>
 */
public class RelationTable extends ElementBase
{
	public abstract static class RelationFactory extends Delegate
	{
	}

	public abstract static class RelationAppender extends Delegate
	{
		public abstract void append(RelationTable relationTable);
	}

	/** <summary>The names</summary> */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("rel", "v:ext");

	/** <summary>Gets or sets the type of the extension.</summary> */
	private int extType;

	/** <summary>Gets the relations.</summary> */
	private List<ConnectorLink> relations;

	/** <summary>Delegate that creates a relation and adds it to this table.</summary> */
	private ConnectorLink.ConnectionFactory relFactory;

	/** <summary>Delegate for appending a relation.</summary> */
	private ConnectorLink.ConnectionBase relAppender;

	/** <summary>Initializes a new instance of the <see cref="RelationTable"/> class.</summary> */
	public RelationTable()
	{
		this.init();
	}

	/**
	 <summary>Initializes a new instance of the <see cref="RelationTable" /> class.</summary>
	 <param name="reader">The reader.</param>
	 */
	public RelationTable(XmlReader reader)
	{
		this.parseElement(reader);
	}

	/**
	 <summary>Parses the attributes.</summary>
	 <param name="reader">The reader.</param>
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;

			// Only index 1, v:ext, is an attribute. Index 0, rel, is the child element name, so an
			// attribute called rel matches no case and is ignored.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 1:
				{
					this.extType = ExtConverter.parse(reader.getValue());
					break;
				}

				default:
				{
					processed = false;
					break;
				}
			}

			if (!processed)
			{
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveName(reader)))
				{
					case 1:
					{
						this.extType = ExtConverter.parse(reader.getValue());
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	/** <summary>Creates a relation and adds it to the table.</summary> */
	private ConnectorLink createRelation()
	{
		// relations is created in resetFields, which must have run before this is called.
		ConnectorLink child = new ConnectorLink();
		this.relations.addItem(child);
		return child;
	}

	/** <summary>Resets the fields.</summary> */
	@Override
	protected void resetFields()
	{
		this.extType = 0;
		// A fresh list is made, so a reset drops every link, including those added through
		// relFactory.
		this.relations = new List<ConnectorLink>();
	}

	/**
	 <summary>Sets the type of the extension.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setExtType(int value)
	{
		this.extType = value;
	}

	/**
	 <summary>Parses the content.</summary>
	 <param name="reader">The reader.</param>
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String closingTagName = reader.getLocalName();

		this.parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				case 15:
				{
					if (StringUtil.areEqual(reader.getLocalName(), closingTagName))
					{
						return;
					}

					break;
				}

				case 1:
				{
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						// A rel child becomes a ConnectorLink that reads up to its own end tag.
						// The next read therefore continues after it, and skipRead stays false.
						case 0:
						{
							ConnectorLink child = new ConnectorLink(reader);
							this.relations.addItem(child);
							break;
						}

						default:
						{
							// Any other child element is dropped with its subtree.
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
	 <summary>Writes the content.</summary>
	 <param name="idPrefix">The identifier prefix.</param>
	 <param name="aWriter">A writer.</param>
	 <param name="name">The name.</param>
	 */
	@Override
	public void writeContent(String idPrefix, OoxmlRelationshipWriter aWriter, String name)
	{
		aWriter.writeStartElement(idPrefix, name, null);

		if (this.extType != 0)
		{
			aWriter.writeUriAttribute("v:ext", ExtConverter.format(this.extType));
		}

		List.Enumerator<ConnectorLink> enumerator = this.relations.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ConnectorLink item = enumerator.next();

				// Every link is written as o:rel, whatever prefix it had when read.
				item.writeContent("o", aWriter, "rel");
			}
		}
		finally
		{
			// The enumerator is disposed even when writing a link throws.
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		aWriter.writeEndElement();
	}

	/** <summary>Nothing to do for this element.</summary> */
	@Override
	protected void onConstructed()
	{
	}

	/** <summary>Initializes the delegates.</summary> */
	@Override
	protected void initDelegates()
	{
		// Each call to this factory creates a link and adds it to relations.
		this.relFactory = new ConnectorLink.ConnectionFactory()
		{
			@Override
			public ConnectorLink createConnection()
			{
				return RelationTable.this.createRelation();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AddRelInternal()";
			}
		};

		// This delegate has only an identifier and no method of its own.
		this.relAppender = new ConnectorLink.ConnectionBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AppendRelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationElementData)";
			}
		};
	}

	public final ConnectorLink.ConnectionFactory getRelFactory()
	{
		return this.relFactory;
	}

	public final ConnectorLink[] getRelations()
	{
		return this.relations.toArray(new ConnectorLink[0]);
	}
}
