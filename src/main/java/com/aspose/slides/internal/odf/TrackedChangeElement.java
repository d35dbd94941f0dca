/*
 * Models one tracked change in a table: three attributes (id, acceptance state, rejecting-change
 * id) plus child elements for the source range, the target range, change information, and optional
 * dependencies and deletions. A single attributeNames table serves both passes: readAttributes
 * matches indices 5 to 7 against attribute names, and parseContent matches indices 0 to 4 against
 * child local names, building each child from the reader. onConstructed supplies empty source,
 * target and change-info objects. writeContent writes those three without null checks, and writes
 * dependencies and deletions only when they are present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedChangeElement extends ElementBase {
	private static final NameIndex attributeNames;
	static {
		// Entries 0 to 4 are unprefixed child element names and entries 5 to 7 are prefixed
		// attribute names. Both switches rely on these positions, so inserting an entry shifts
		// every case.
		attributeNames = new NameIndex("source-range-address", "target-range-address", "change-info", "dependencies", "deletions", "table:id", "table:acceptance-state", "table:rejecting-change-id");
	}
	private OdfCoreProperties changeInfo;
	private Dependencies dependencies;
	private Deletions deletions;
	private Dependencies.AddHandler addDependenciesDelegate;
	private int acceptanceState;
	private Dependencies.SetHandler setDependenciesDelegate;
	private String tableId;
	private String rejectingChangeId;
	private Deletions.AddHandler addDeletionsDelegate;
	private TableRangeAttributes sourceRangeAddress;
	private Deletions.SetHandler setDeletionsDelegate;
	private TableCellRange targetRangeAddress;
	/**
	 * Computed once from the text "pending" through ApprovalState, so comparisons use the same
	 * parsed form that readAttributes stores.
	 */
	public static final int PENDING;
	static {
		PENDING = ApprovalState.parseState("pending");
	}
	public TrackedChangeElement() {
		super();
		init();
	}
	public TrackedChangeElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Only indices 5, 6 and 7 are handled. An attribute whose name matches one of the child
	 * element entries falls to default and is ignored.
	 */
	private void readAttributes(XmlReader reader) {
		for ( ; reader.moveToNextAttribute(); ) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean parsed = false;
			switch (attributeNames.indexOf(reader.getName())) {
				case 5:
					tableId = reader.getValue();
					parsed = true;
					break;
				case 6:
					// Parsed into an int at read time, and turned back into text with
					// ApprovalState.formatState on write.
					acceptanceState = ApprovalState.parseState(reader.getValue());
					parsed = true;
					break;
				case 7:
					rejectingChangeId = reader.getValue();
					parsed = true;
					break;
				default:
					break;
			}
			
			if (!parsed) {
				// retry with the name as resolved by the base element
				String attributeName = this.resolveName(reader);
				switch (attributeNames.indexOf(attributeName)) {
					case 5:
						tableId = reader.getValue();
						break;
					case 6:
						acceptanceState = ApprovalState.parseState(reader.getValue());
						break;
					case 7:
						rejectingChangeId = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		
		reader.moveToElement();
	}
	@Override
	protected void resetFields() {
		// Sets the default that writeContent compares against to decide whether to omit the
		// acceptance-state attribute.
		acceptanceState = PENDING;
	}
	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// true once skip() has already moved the reader on, so no read() is needed
		boolean readNext = false;
		for ( ; ( readNext && !reader.isEof() || reader.read()); ) {
			readNext = false;
			switch (reader.getNodeType()) {
				case 1:
					// Each recognized child replaces whatever object its field held, so a repeated
					// child keeps only its last occurrence.
					switch (this.attributeNames.indexOf(reader.getLocalName())) {
						case 0:
							sourceRangeAddress = new TableRangeAttributes(reader);
							continue;
						case 1:
							targetRangeAddress = new TableCellRange(reader);
							continue;
						case 2:
							changeInfo = new OdfCoreProperties(reader);
							continue;
						case 3:
							dependencies = new Dependencies(reader);
							continue;
						case 4:
							deletions = new Deletions(reader);
							continue;
						default:
							// Unrecognized children are skipped as a whole. Setting readNext stops
							// the next pass from reading past the node that skip() landed on.
							readNext = true;
							reader.skip();
							continue;
					}
				case 15:
					if (StringUtil.equals(reader.getLocalName(), elementName)) {
						return;
					}
					break;
				default:
					break;
			}
		}
	}
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(nsPrefix, elementName, null);

		// All attributes are written before any child element, since a start tag's attributes must
		// come before its content.
		writer.writeUriAttribute("table:id", tableId);
		if (acceptanceState != PENDING)
			writer.writeUriAttribute("table:acceptance-state", ApprovalState.formatState(acceptanceState));

		if (rejectingChangeId != null)
			writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);

		// These three are called unconditionally, so they must be non-null here, as onConstructed
		// or parseContent makes them.
		sourceRangeAddress.writeContent("table", writer, "source-range-address");
		targetRangeAddress.writeContent("table", writer, "target-range-address");
		changeInfo.writeContent("office", writer, "change-info");
		// Optional children: when never read or set they stay null, and no element is written for
		// them.
		if (dependencies != null) {
			dependencies.writeContent("table", writer, "dependencies");
		};
		if (deletions != null) {
			deletions.writeContent("table", writer, "deletions");
		};
		writer.writeEndElement();
	}
	@Override
	protected void onConstructed() {
		// Empty defaults for the three children that writeContent always writes.
		sourceRangeAddress = new TableRangeAttributes();
		targetRangeAddress = new TableCellRange();
		changeInfo = new OdfCoreProperties();
	}
	@Override
	protected void initDelegates() {
		addDependenciesDelegate = new Dependencies.AddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDependenciesInternal()";
			}
		};
		setDependenciesDelegate = new Dependencies.SetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
			}
		};
		addDeletionsDelegate = new Deletions.AddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDeletionsInternal()";
			}
		};
		setDeletionsDelegate = new Deletions.SetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
			}
		};
	}
}
