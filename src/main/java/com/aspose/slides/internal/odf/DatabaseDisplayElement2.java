/*
 * Reads and writes one database display element, keeping five attributes in fields and its mixed
 * content in an ordered list of named nodes. That content is connection-resource child elements
 * and character data. parseContent calls readAttributes, returns early for an empty element, and
 * otherwise walks child nodes until the element's own end tag. writeContent writes the attributes
 * from the fields, then replays the list in the same order, so text and child elements keep their
 * relative positions. The list must exist, which resetFields ensures, before parseContent or
 * createChild adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data for the database display attribute list. Its content mixes
 * {@code connection-resource} child elements and text, kept in document order.
 */
public class DatabaseDisplayElement2 extends ElementBase
{
	/**
	 * Positions match the switch labels below: 0 is the child element, 1 to 5 are attributes and 6
	 * tags character-data nodes, so reordering the names changes the meaning of every switch.
	 */
	private static final NameIndex attrNames = new NameIndex("connection-resource",
		"text:table-name", "text:table-type", "text:database-name", "style:data-style-name",
		"text:column-name", "_TEXT");

	/**
	 * Set in initDelegates; it hands names to createChild for callers that build the mixed content
	 * by name.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;
	private String tableName;
	private String databaseName;
	/**
	 * Zero means no table type was given, and writeContent then omits the attribute.
	 */
	private int tableType;
	private String dataStyleName;
	private String columnName;
	/**
	 * Each node is either named connection-resource with an HrefElement value or named _TEXT with
	 * a String value, and writeContent casts the value by that name.
	 */
	private List<AnimationChildNode> children;

	public DatabaseDisplayElement2()
	{
		init();
	}

	public DatabaseDisplayElement2(XmlReader reader)
	{
		parseElement(reader);
	}

    /**
     * Builds an empty child for the name and appends it before returning it, so the caller gets a
     * node already placed at the end of the list; any other name throws, e.g. "span" gives "Wrong
     * element: span".
     */
    private AnimationChildNode createChild(String name)
	{
		AnimationChildNode ret;
        switch (attrNames.indexOf(name))
		{
            case 0:
				ret = new AnimationChildNode("connection-resource", new HrefElement());
				break;
            case 6:	// "_TEXT"
				ret = new AnimationChildNode("_TEXT", StringUtil.EMPTY);
				break;
            default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
		children.addItem(ret);
		return ret;
    }

    private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			// Matched first on the name as written, e.g. text:table-name; index 0 is an element
			// name, so an attribute with that name falls through to the retry and is then ignored.
			switch (attrNames.indexOf(reader.getName()))
			{
                case 1:
                    tableName = reader.getValue();
					break;
                case 2:
                    tableType = SourceType.parse(reader.getValue());
					break;
                case 3:
                    databaseName = reader.getValue();
					break;
                case 4:
                    dataStyleName = reader.getValue();
					break;
                case 5:
                    columnName = reader.getValue();
					break;
                default:
					done = false;
                    break;
            }
			// Retry with the resolved name when the plain name did not match.
			if (!done)
			{
				// A name unmatched here too is ignored and leaves its field unchanged.
				switch (attrNames.indexOf(resolveName(reader)))
				{
                    case 1:
                        tableName = reader.getValue();
                        break;
                    case 2:
                        tableType = SourceType.parse(reader.getValue());
                        break;
                    case 3:
                        databaseName = reader.getValue();
                        break;
                    case 4:
                        dataStyleName = reader.getValue();
                        break;
                    case 5:
                        columnName = reader.getValue();
                        break;
                }
			}
		}
		// Returns the reader from the last attribute to the element node, which the emptiness test
		// and the child loop in parseContent start from.
		reader.moveToElement();
    }

    @Override
    protected void resetFields()
	{
		tableType = 0;
        children = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader)
	{
        // Taken before any child is read so the loop can recognise this element's own end tag.
        final String parentName = reader.getLocalName();

		readAttributes(reader);
		// An empty element has no end tag, so the loop below would read on into the content that
		// follows it.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so it is
		// read again only when nothing was skipped.
		for (boolean cont = false;
			(cont && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), parentName));
		)
		{
			cont = false;
            switch (reader.getNodeType())
			{
                case 1:
				{
					boolean done = true;
                    switch (attrNames.indexOf(reader.getLocalName()))
					{
						case 0:
							// Children read here are appended directly rather than through
							// createChild, in document order.
							children.addItem(new AnimationChildNode("connection-resource",
								new HrefElement(reader)));
							break;
						default:
							done = false;
							break;
                    }
					if (!done)
					{
						// skip unknown element
						reader.skip();
						cont = true;
					}
					break;
				}
                // Node kinds 3, 13 and 14 are stored alike as _TEXT nodes holding the node's
                // value; any other non-element kind is dropped.
                case 3:
                case 13:
                case 14:
					children.addItem(new AnimationChildNode("_TEXT", reader.getValue()));
					break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri,
		OoxmlRelationshipWriter writer, String localName)
	{
        // table-name and column-name are written whatever their value, while table-type,
        // database-name and data-style-name are written only when set.
        writer.writeStartElement(namespaceUri, localName, null);
        writer.writeUriAttribute("text:table-name", tableName);
        if (tableType != 0)
            writer.writeUriAttribute("text:table-type", SourceType.format(tableType));
        if (databaseName != null)
            writer.writeUriAttribute("text:database-name", databaseName);
        if (dataStyleName != null)
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        writer.writeUriAttribute("text:column-name", columnName);
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode node = enumerator.next();
	            // The cast in each case relies on the name and value pairing that createChild and
	            // parseContent keep.
	            switch (attrNames.indexOf(node.getName()))
				{
	                // A connection resource is written with prefix form under its stored name.
	                case 0:
						((HrefElement)node.getValue()).writeContent("form",
							writer, node.getName());
						break;
	                case 6:
	                    writer.writeString((String)node.getValue());
						break;
	            }
			}
		}
		finally
		{
			// Runs even when writing a child throws, and disposes the enumerator only if it
			// implements IDisposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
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
		// Binds childFactory to createChild; getDelegateId returns a fixed identifier string for
		// this delegate.
		childFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
		    public AnimationChildNode create(String parameter1)
			{
                return createChild(parameter1);
            }

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
					+ "odftext_CT_TextDatabaseDisplayAttlistElementData"
					+ ".AddMixedContentElementInternal(System.String)";
			}
		};
	}
}
