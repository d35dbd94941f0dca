/*
 * Reads and writes one table change entry made of seven attributes (table:type, table:position,
 * table:table, table:multi-deletion-spanned, table:id, table:acceptance-state,
 * table:rejecting-change-id) and up to four child elements: change-info, dependencies, deletions
 * and cut-offs. readAttributes and parseContent fill the fields from an XmlReader. writeContent
 * sends them back to the writer and leaves out attributes that still hold their default values.
 * Attribute and element names share one NameIndex, so each switch case number is also a position
 * in that array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeInfo extends ElementBase
{
	public ChangeInfo()
	{
		init();
	}

	/**
	 * Parsing goes through the inherited parseElement. parseContent takes the reader's current
	 * name as the root, so the reader should stand on the element's start tag.
	 */
	public ChangeInfo(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Walks the attributes of the current element, passing over any whose namespace is the literal
	 * "xmlns". Only cases 4 to 10 are attributes. A name that lands on 0 to 3, or on nothing, is
	 * tried again through resolveName, and one that misses both lookups is ignored. The index
	 * stores prefixed names such as table:type, so the first pass matches only when the local name
	 * equals such an entry.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String attrNamespace = reader.getAttributeNamespace();
			if ("xmlns".equals(attrNamespace))
			{
				continue;
			}
			boolean isKnown = true;
			switch (changeInfoNames.get(reader.getLocalName()))
			{
			case 4:
				// The type text becomes an int code through ScopeMapper, and writeContent turns it
				// back into text with ScopeMapper.format.
				tableType = ScopeMapper.parse(reader.getAttributeValue());
				break;
			case 5:
				tablePosition = NameValidator.parseInt(reader.getAttributeValue());
				break;
			case 6:
				tableTable = NameValidator.parseInt(reader.getAttributeValue());
				break;
			case 7:
				multiDeletionSpanned = NameValidator.parseInt(reader.getAttributeValue());
				break;
			case 8:
				tableId = reader.getAttributeValue();
				break;
			case 9:
				// If this attribute is missing, acceptanceState stays at whatever resetFields set.
				acceptanceState = ApprovalState.parseState(reader.getAttributeValue());
				break;
			case 10:
				rejectingChangeId = reader.getAttributeValue();
				break;
			default:
				isKnown = false;
				break;
			}
			// Retry with the resolved name when the local name is not recognised.
			if (!isKnown)
			{
				switch (changeInfoNames.get(resolveName(reader)))
				{
				case 4:
					tableType = ScopeMapper.parse(reader.getAttributeValue());
					break;
				case 5:
					tablePosition = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 6:
					tableTable = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 7:
					multiDeletionSpanned = NameValidator.parseInt(reader.getAttributeValue());
					break;
				case 8:
					tableId = reader.getAttributeValue();
					break;
				case 9:
					acceptanceState = ApprovalState.parseState(reader.getAttributeValue());
					break;
				case 10:
					rejectingChangeId = reader.getAttributeValue();
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element, so parseContent can test
		// isEmptyElement and read the children from the right position.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// These are the values writeContent treats as absent: 0 for table:table and
		// multi-deletion-spanned, and pendingState for acceptance-state.
		tableType = 0;
		tableTable = 0;
		multiDeletionSpanned = 0;
		acceptanceState = pendingState;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The loop below stops at the first end tag whose qualified name equals this one.
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		// An empty element has no end tag, so reading on would consume the sibling nodes that
		// follow it.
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
				// Children are matched by local name against entries 0 to 3. A repeated child
				// replaces the earlier object in its field. Any other element is skipped together
				// with its whole subtree.
				switch (changeInfoNames.get(reader.getLocalName()))
				{
				case 0:
					officeElement = new OdfCoreProperties(reader);
					break;
				case 1:
					dependencies = new Dependencies(reader);
					break;
				case 2:
					deletions = new Deletions(reader);
					break;
				case 3:
					cutOffs = new CutOffsParser(reader);
					break;
				default:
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
		// The output order is fixed: type, position, the optional table and
		// multi-deletion-spanned, id, the optional acceptance-state and rejecting id, then the
		// children. For example, if tableTable is 0 and acceptanceState equals pendingState,
		// neither table:table nor table:acceptance-state is written.
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("table:type", ScopeMapper.format(tableType));
		writer.writeUriAttribute("table:position", NameValidator.formatInt(tablePosition));
		if (tableTable != 0)
		{
			writer.writeUriAttribute("table:table", NameValidator.formatInt(tableTable));
		}
		if (multiDeletionSpanned != 0)
		{
			writer.writeUriAttribute("table:multi-deletion-spanned", NameValidator.formatInt(multiDeletionSpanned));
		}
		writer.writeUriAttribute("table:id", tableId);
		if (acceptanceState != pendingState)
		{
			writer.writeUriAttribute("table:acceptance-state", ApprovalState.formatState(acceptanceState));
		}
		if (rejectingChangeId != null)
		{
			writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
		}
		// Written without a null check. It relies on the object from onConstructed or on one read
		// from a change-info child. The office prefix and the change-info name are fixed here.
		officeElement.writeContent("office", writer, "change-info");
		if (dependencies != null)
		{
			dependencies.writeContent("table", writer, "dependencies");
		}
		if (deletions != null)
		{
			deletions.writeContent("table", writer, "deletions");
		}
		if (cutOffs != null)
		{
			cutOffs.writeContent("table", writer, "cut-offs");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		officeElement = new OdfCoreProperties();
	}

	@Override
	protected void initDelegates()
	{
		// Each handler only returns a fixed identifier string from getDelegateId.
		addDependenciesHandler = new Dependencies.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDependenciesInternal()";
			}
		};
		setDependenciesHandler = new Dependencies.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
			}
		};
		addDeletionsHandler = new Deletions.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDeletionsInternal()";
			}
		};
		setDeletionsHandler = new Deletions.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
			}
		};
		addCutOffsHandler = new CutOffsParser.AddCutOffDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddCutOffsInternal()";
			}
		};
		setCutOffsHandler = new CutOffsParser.SetCutOffDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetCutOffsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData)";
			}
		};
	}

	/**
	 * The code that ApprovalState gives the text "pending". It is the default for acceptanceState
	 * and the value that suppresses the attribute on write.
	 */
	public static final int pendingState = ApprovalState.parseState("pending");
	/**
	 * Positions 0 to 3 are child elements and 4 to 10 are attributes. Inserting or reordering
	 * entries would shift every case number that uses them.
	 */
	private static final NameIndex changeInfoNames = new NameIndex(new String[] { "change-info", "dependencies",
		"deletions", "cut-offs", "table:type", "table:position", "table:table", "table:multi-deletion-spanned",
		"table:id", "table:acceptance-state", "table:rejecting-change-id" });
	private int tableType;
	private int tablePosition;
	private int tableTable;
	private int multiDeletionSpanned;
	private String tableId;
	private int acceptanceState;
	private String rejectingChangeId;
	private OdfCoreProperties officeElement;
	private Dependencies dependencies;
	private Deletions deletions;
	private CutOffsParser cutOffs;
	private Dependencies.AddHandler addDependenciesHandler;
	private Dependencies.SetHandler setDependenciesHandler;
	private Deletions.AddHandler addDeletionsHandler;
	private Deletions.SetHandler setDeletionsHandler;
	private CutOffsParser.AddCutOffDelegate addCutOffsHandler;
	private CutOffsParser.SetCutOffDelegate setCutOffsHandler;
}
