/*
 * Reads and writes one database next element, with four attributes in fields and at most one
 * connection-resource child in connectionResource. parseContent reads the attributes, stops for an
 * empty element, and otherwise scans child nodes up to the element's own end tag, skipping
 * elements it does not know. writeContent writes the stored attributes, then the child if one was
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data for the database next attribute list, with an optional
 * {@code connection-resource} child element.
 */
public class DatabaseNextElement extends ElementBase
{
	/**
	 * Index 0 names the child element and 1 to 4 the attributes, matching the switch labels.
	 */
	private static final NameIndex attrNames = new NameIndex("connection-resource",
		"text:table-name", "text:table-type", "text:database-name", "text:condition");

	/**
	 * Set in initDelegates; the delegate classes here override only getDelegateId.
	 */
	private HrefElement.SetDelegate connectionSetter;
	private String tableName;
	private String databaseName;
	/**
	 * Zero means unset, and writeContent omits the attribute at zero; any other value comes from
	 * SourceType.parse.
	 */
	private int tableType;
	private String condition;
	/**
	 * Null until a connection-resource child is read; a second such child replaces the first.
	 */
	private HrefElement connectionResource;
	private HrefElement.AddDelegate connectionFactory;

    public DatabaseNextElement()
	{
		init();
	}

    public DatabaseNextElement(XmlReader reader)
	{
		parseElement(reader);
	}

    private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			// The name as written is tried first; unmatched names are retried through resolveName,
			// and a name matched by neither is ignored.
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
                    condition = reader.getValue();
					break;
                default:
					done = false;
                    break;
            }
			// Retry with the resolved name when the plain name did not match.
			if (!done)
			{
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
                        condition = reader.getValue();
                        break;
                }
			}
		}
		// Back to the element node, so the following isEmptyElement test reports on the element
		// and not on an attribute.
		reader.moveToElement();
    }

    @Override
    protected void resetFields()
	{
		// Only tableType gets an explicit value here; the string fields and connectionResource are
		// left as they are.
		tableType = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
	{
        final String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		{
			// After a skip the reader already stands on the next node, so it is
			// read again only when nothing was skipped.
			for (boolean flag = false;
				(flag && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), parentName));
			)
			{
				// Cleared on each pass so the next test reads a new node unless this pass skipped
				// one.
				flag = false;
                // Only element nodes are examined; text and other nodes between children are
                // passed over.
                switch (reader.getNodeType())
				{
                    case 1:
                        if (attrNames.indexOf(reader.getLocalName()) == 0)
						{
							connectionResource = new HrefElement(reader);
							break;
						}
						// Skip unknown element.
						reader.skip();
						// skip has already moved the reader past the unknown subtree, so the next
						// loop test must not read again or it would lose a node.
						flag = true;
						break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix,
		OoxmlRelationshipWriter writer, String elementName)
	{
        // table-name is written whatever its value; table-type, database-name and condition are
        // written only when set, and the child goes last with prefix form.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeUriAttribute("text:table-name", tableName);
        if (tableType != 0)
            writer.writeUriAttribute("text:table-type", SourceType.format(tableType));
        if (databaseName != null)
            writer.writeUriAttribute("text:database-name", databaseName);
        if (condition != null)
            writer.writeUriAttribute("text:condition", condition);
        if (connectionResource != null)
            connectionResource.writeContent("form", writer, "connection-resource");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
	{
	}

    @Override
    protected void initDelegates()
	{
		// Both delegates only supply fixed identifier strings through getDelegateId.
		connectionFactory = new HrefElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
					+ ".odftext_CT_TextDatabaseNextAttlistElementData"
					+ ".AddConnectionResourceInternal()";
			}
		};

		connectionSetter = new HrefElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
					+ ".odftext_CT_TextDatabaseNextAttlistElementData"
					+ ".SetConnectionResourceInternal(Aspose.Slides"
					+ ".PptxSerialization.PartParser.XmlParser"
					+ ".odfform_CT_ConnectionResourceElementData)";
			}
		};
	}
}
