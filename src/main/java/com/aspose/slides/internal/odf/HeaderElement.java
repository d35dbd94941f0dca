/*
 * Reads and writes an ODF header element. Parsing turns its display attribute and child elements
 * into typed fields, and writing emits them again inside one start/end tag pair in a fixed order.
 * A single name table drives both directions: it maps each child or attribute name to an index
 * that the switches in parseAttributes, parseContent, createContentElement and writeContent all
 * share. The declaration blocks and the three regions each hold one object in their own field,
 * while headings, paragraphs, lists, tables, sections, indexes and change marks go into one
 * ordered list of name/value pairs. resetFields must have run before parsing or
 * createContentElement, because both append to the list it creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Mutable model of one header, populated either by parsing or through the content-element
 * delegate, then serialized by writeContent.
 */
public class HeaderElement extends ElementBase {
	/**
	 * The position of each name is its index in every switch below: 0–5 are declaration blocks,
	 * 6–21 are content elements, 22–24 are regions and 25 is the display attribute. Inserting or
	 * reordering an entry shifts all later indices and breaks every switch at once.
	 */
	private static final NameIndex keywords = new NameIndex("tracked-changes" //$NON-NLS-1$
		, "variable-decls" //$NON-NLS-1$
		, "sequence-decls" //$NON-NLS-1$
		, "user-field-decls" //$NON-NLS-1$
		, "dde-connection-decls" //$NON-NLS-1$
		, "alphabetical-index-auto-mark-file" //$NON-NLS-1$
		, "h" //$NON-NLS-1$
		, "p" //$NON-NLS-1$
		, "list" //$NON-NLS-1$
		, "table" //$NON-NLS-1$
		, "section" //$NON-NLS-1$
		, "table-of-content" //$NON-NLS-1$
		, "illustration-index" //$NON-NLS-1$
		, "table-index" //$NON-NLS-1$
		, "object-index" //$NON-NLS-1$
		, "user-index" //$NON-NLS-1$
		, "alphabetical-index" //$NON-NLS-1$
		, "bibliography" //$NON-NLS-1$
		, "index-title" //$NON-NLS-1$
		, "change" //$NON-NLS-1$
		, "change-start" //$NON-NLS-1$
		, "change-end" //$NON-NLS-1$
		, "region-left" //$NON-NLS-1$
		, "region-center" //$NON-NLS-1$
		, "region-right" //$NON-NLS-1$
		, "style:display" //$NON-NLS-1$
		);

	/**
	 * Delegate objects created in initDelegates; apart from contentElementAdder they carry only an
	 * identifier string in this class.
	 */
	private com.aspose.slides.internal.odf.TrackedChanges2.AddDelegate trackedChangesAdder;
	private com.aspose.slides.internal.odf.TrackedChanges2.AppendDelegate trackedChangesSetter;
	private com.aspose.slides.internal.odf.VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
	private com.aspose.slides.internal.odf.VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
	private com.aspose.slides.internal.odf.SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
	private com.aspose.slides.internal.odf.SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
	private com.aspose.slides.internal.odf.UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
	private com.aspose.slides.internal.odf.UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
	private com.aspose.slides.internal.odf.DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
	private com.aspose.slides.internal.odf.DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
	private com.aspose.slides.internal.odf.AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAdder;
	private com.aspose.slides.internal.odf.AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexSetter;
	/**
	 * The one delegate with behaviour: its create method forwards to createContentElement, so
	 * callers can append content elements by name.
	 */
	private AnimationChildNode.NamedValueFactory contentElementAdder;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionLeftAdder;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionLeftSetter;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionCenterAdder;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionCenterSetter;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionRightAdder;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionRightSetter;

	/**
	 * Single-valued children, null until their element is parsed; a repeated element replaces the
	 * earlier object, so the last occurrence wins.
	 */
	private TrackedChanges2 trackedChanges;
	private VariableDeclsElement variableDecls;
	private SequenceDeclsElement sequenceDecls;
	private UserFieldDeclsElement userFieldDecls;
	private DdeConnectionDeclsElement ddeConnectionDecls;
	private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
	/**
	 * Content children in document or insertion order; each node's name, one of keyword entries
	 * 6–21, selects the cast used when writing.
	 */
	private List<AnimationChildNode> contentElements;
	private TextParagraphs regionLeft;
	private TextParagraphs regionCenter;
	private TextParagraphs regionRight;
	/**
	 * Defaults to true in resetFields and is written out only when false.
	 */
	private boolean displayed;

	/**
	 * Builds an empty header for code that fills it in through the delegates instead of from XML.
	 */
	public HeaderElement() {
		init();
	}
	
	/**
	 * Builds a header from the element the reader currently stands on.
	 */
	public HeaderElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Creates an empty child of the type named by localName, appends it to contentElements and
	 * returns it. For example, "p" has index 7 and yields a node named "p" holding a new
	 * ParagraphElement. Only names 6–21 are accepted; any other name, including a declaration or
	 * region name, throws.
	 */
	private AnimationChildNode createContentElement(String localName) {
		AnimationChildNode newNode;
		// The three change names (19–21) all map to ChangeElement; only the stored node name tells
		// them apart when writing.
		switch (keywords.indexOf(localName)) {
			case 6:
				newNode = new AnimationChildNode("h", new HeadingElement());
				break;
			case 7:
				newNode = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 8:
				newNode = new AnimationChildNode("list", new ListElement());
				break;
			case 9:
				newNode = new AnimationChildNode("table", new TableElement());
				break;
			case 10:
				newNode = new AnimationChildNode("section", new SectionElement());
				break;
			case 11:
				newNode = new AnimationChildNode("table-of-content", new TableOfContentElement());
				break;
			case 12:
				newNode = new AnimationChildNode("illustration-index", new IllustrationIndexElement());
				break;
			case 13:
				newNode = new AnimationChildNode("table-index", new TableIndexElement());
				break;
			case 14:
				newNode = new AnimationChildNode("object-index", new ObjectIndexElement());
				break;
			case 15:
				newNode = new AnimationChildNode("user-index", new UserIndexElement());
				break;
			case 16:
				newNode = new AnimationChildNode("alphabetical-index", new AlphabeticalIndexElement());
				break;
			case 17:
				newNode = new AnimationChildNode("bibliography", new BibliographyElement());
				break;
			case 18:
				newNode = new AnimationChildNode("index-title", new IndexTitleElement());
				break;
			case 19:
				newNode = new AnimationChildNode("change", new ChangeElement());
				break;
			case 20:
				newNode = new AnimationChildNode("change-start", new ChangeElement());
				break;
			case 21:
				newNode = new AnimationChildNode("change-end", new ChangeElement());
				break;
			default:
				// Unknown or out-of-range names are rejected here instead of being ignored, unlike
				// parseContent, which skips them.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", localName));			
		}
		// Appending here means a caller that fills the returned node changes content already in
		// the list.
		contentElements.addItem(newNode);
		return newNode;
	}
	
	/**
	 * Scans every attribute of the current element and sets displayed from the one that matches
	 * keyword 25. Attributes with other names are ignored.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Only an attribute named exactly "xmlns" is skipped here; prefixed namespace
			// declarations go through the checks below like any other attribute.
			if ("xmlns".equals(reader.getAttributeName())) { //$NON-NLS-1$
				continue;
			}

			boolean done = false;
			
			// First compares the bare local name with entry 25; if that does not match, the name
			// from resolveName is tried next.
			if (keywords.indexOf(reader.getAttributeLocalName()) == 25) {
				displayed = NameValidator.parseBoolean(reader.getAttributeValue());
				done = true;
			}
			
			// The second check runs only when the first did not match, so a single attribute never
			// sets displayed twice.
			if (!done && keywords.indexOf(resolveName(reader)) == 25) {
				displayed = NameValidator.parseBoolean(reader.getAttributeValue());
			}
		}
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check in parseContent refers to the element and not to an attribute.
		reader.moveToElement();
	}
	
	/**
	 * Default state before parsing: the header is shown and has no content children. The list must
	 * exist before parseContent or createContentElement append to it.
	 */
	@Override
	protected void resetFields() {
		displayed = true;
		contentElements = new List<AnimationChildNode>();
	}
	
	/**
	 * Walks the header's children until its matching end tag or the end of input, routing each
	 * child element by name into a field or the content list.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		// The qualified name is captured before parseAttributes moves the reader onto attributes;
		// it is the value the loop compares end tags against.
		String name = reader.getName();
		parseAttributes(reader);
		
		// A self-closing header has attributes only, so there is nothing to read inside it.
		if (reader.isEmptyElement()) {
			return;
		}
		
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean skipRead = false; 
		// When skipRead is set and the reader is not on an end element, the current node is
		// processed without calling read(); otherwise read() advances, and its false result at end
		// of input ends the loop.
		while ((skipRead && !reader.isEndElement()) || reader.read()) {
			skipRead = false;
			
			// Stops at an end tag whose qualified name equals the header's own, as recorded above.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name)) {
				break;
			}
			
			// Text, whitespace, comments and other non-element nodes between children are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			
			// Each child constructor is given the reader positioned on that child's start tag.
			switch (keywords.indexOf(reader.getLocalName())) {
			// Cases 0–5 overwrite their field, so a duplicated declaration block keeps only the
			// last one read.
			case 0:
				trackedChanges = new TrackedChanges2(reader);
				break;
			case 1:
				variableDecls = new VariableDeclsElement(reader);
				break;
			case 2:
				sequenceDecls = new SequenceDeclsElement(reader);
				break;
			case 3:
				userFieldDecls = new UserFieldDeclsElement(reader);
				break;
			case 4:
				ddeConnectionDecls = new DdeConnectionDeclsElement(reader);
				break;
			case 5:
				alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(reader);
				break;
			// Cases 6–21 append, so duplicates are all kept in document order, matching the names
			// createContentElement stores.
			case 6:
				contentElements.addItem(new AnimationChildNode("h", new HeadingElement(reader)));
				break;
			case 7:
				contentElements.addItem(new AnimationChildNode("p", new ParagraphElement(reader)));
				break;
			case 8:
				contentElements.addItem(new AnimationChildNode("list", new ListElement(reader)));
				break;
			case 9:
				contentElements.addItem(new AnimationChildNode("table", new TableElement(reader)));
				break;
			case 10:
				contentElements.addItem(new AnimationChildNode("section", new SectionElement(reader)));
				break;
			case 11:
				contentElements.addItem(new AnimationChildNode("table-of-content", new TableOfContentElement(reader)));
				break;
			case 12:
				contentElements.addItem(new AnimationChildNode("illustration-index", new IllustrationIndexElement(reader)));
				break;
			case 13:
				contentElements.addItem(new AnimationChildNode("table-index", new TableIndexElement(reader)));
				break;
			case 14:
				contentElements.addItem(new AnimationChildNode("object-index", new ObjectIndexElement(reader)));
				break;
			case 15:
				contentElements.addItem(new AnimationChildNode("user-index", new UserIndexElement(reader)));
				break;
			case 16:
				contentElements.addItem(new AnimationChildNode("alphabetical-index", new AlphabeticalIndexElement(reader)));
				break;
			case 17:
				contentElements.addItem(new AnimationChildNode("bibliography", new BibliographyElement(reader)));
				break;
			case 18:
				contentElements.addItem(new AnimationChildNode("index-title", new IndexTitleElement(reader)));
				break;
			case 19:
				contentElements.addItem(new AnimationChildNode("change", new ChangeElement(reader)));
				break;
			case 20:
				contentElements.addItem(new AnimationChildNode("change-start", new ChangeElement(reader)));
				break;
			case 21:
				contentElements.addItem(new AnimationChildNode("change-end", new ChangeElement(reader)));
				break;
			// Regions are single-valued like the declarations; a second region-left replaces the
			// first.
			case 22:
				regionLeft = new TextParagraphs(reader);
				break;
			case 23:
				regionCenter = new TextParagraphs(reader);
				break;
			case 24:
				regionRight = new TextParagraphs(reader);
				break;
			// Unknown elements, and an element named like entry 25, are skipped whole. The flag
			// makes the next pass handle the node that skip() left the reader on.
			default:
				reader.skip();
				skipRead = true;
				break;
			}
		}
	}
	
	/**
	 * Writes the header as elementName in namespaceUri. The order is fixed: the display attribute,
	 * then declarations 0–5, then content elements in list order, then the left, center and right
	 * regions. Input order is therefore not kept; a region-left read before a paragraph is written
	 * after it.
	 */
	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespaceUri, elementName, null);

		// true is the default, so the attribute appears only when displayed is false, and the
		// value written is then "false".
		if (!displayed) {
			writer.writeUriAttribute("style:display", displayed ? "true" : "false"); //$NON-NLS-2$//$NON-NLS-1$
		}
		
		// Every declaration block is written under the "text" namespace prefix and only when it
		// was parsed or set.
		if (trackedChanges != null) {
			trackedChanges.writeContent("text", writer, "tracked-changes");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		if (variableDecls != null) {
			variableDecls.writeContent("text", writer, "variable-decls");  //$NON-NLS-2$//$NON-NLS-1$
		}

		if (sequenceDecls != null) {
			sequenceDecls.writeContent("text", writer, "sequence-decls");  //$NON-NLS-2$//$NON-NLS-1$
		}

		if (userFieldDecls != null) {
			userFieldDecls.writeContent("text", writer, "user-field-decls");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		if (ddeConnectionDecls != null) {
			ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		if (alphabeticalIndexAutoMarkFile != null) {
			alphabeticalIndexAutoMarkFile.writeContent("text", writer, "alphabetical-index-auto-mark-file"); //$NON-NLS-2$//$NON-NLS-1$
		}
		
		// Content children are written in list order, each cast to the type implied by its stored
		// name.
		List.Enumerator<AnimationChildNode> enumerator = contentElements.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode node = enumerator.next();
				// Names 19, 20 and 21 all cast to ChangeElement but keep their own element name on
				// output.
				switch (keywords.indexOf(node.getName())) {
					case 6:
						((HeadingElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 7:
						((ParagraphElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 8:
						((ListElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					// Tables are the only content child written under the "table" namespace; all
					// other content children use "text".
					case 9:
						((TableElement)node.getValue()).writeContent("table", writer, node.getName());  //$NON-NLS-1$
						break;
					case 10:
						((SectionElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 11:
						((TableOfContentElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 12:
						((IllustrationIndexElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 13:
						((TableIndexElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 14:
						((ObjectIndexElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 15:
						((UserIndexElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 16:
						((AlphabeticalIndexElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 17:
						((BibliographyElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 18:
						((IndexTitleElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 19:
						((ChangeElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 20:
						((ChangeElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					case 21:
						((ChangeElement)node.getValue()).writeContent("text", writer, node.getName());  //$NON-NLS-1$
						break;
					// Both adders in this class store only names 6–21, so this branch is reached
					// only by nodes added to the list another way.
					default:
						break;
				}
			}
		} finally {
			// The enumerator is released in finally so an exception thrown while writing a child
			// still disposes it.
			if (Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		// Regions go last, under the "style" namespace, after all content children.
		if (regionLeft != null) {
			regionLeft.writeContent("style", writer, "region-left");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		if (regionCenter != null) {
			regionCenter.writeContent("style", writer, "region-center");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		if (regionRight != null) {
			regionRight.writeContent("style", writer, "region-right");  //$NON-NLS-2$//$NON-NLS-1$
		}
		
		writer.writeEndElement();
	}

	/**
	 * Intentionally empty override: nothing needs to happen after construction for this element.
	 */
	@Override
	protected void onConstructed() {
	}

	/**
	 * Builds one adder and one setter delegate per single-valued child and region, plus the
	 * content-element factory. Apart from that factory, each only reports a fixed identifier
	 * string.
	 */
	@Override
	protected void initDelegates() {
		trackedChangesAdder = new com.aspose.slides.internal.odf.TrackedChanges2.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddTrackedChangesInternal()";  //$NON-NLS-1$
			}
		};

		trackedChangesSetter = new com.aspose.slides.internal.odf.TrackedChanges2.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";  //$NON-NLS-1$
			}
		};
		
		variableDeclsAdder = new com.aspose.slides.internal.odf.VariableDeclsElement.VariableDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddVariableDeclsInternal()";  //$NON-NLS-1$
			}
		};

		variableDeclsSetter = new com.aspose.slides.internal.odf.VariableDeclsElement.VariableDeclsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";  //$NON-NLS-1$
			}
		};

		sequenceDeclsAdder = new com.aspose.slides.internal.odf.SequenceDeclsElement.SequenceDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddSequenceDeclsInternal()";  //$NON-NLS-1$
			}
		};

		sequenceDeclsSetter = new com.aspose.slides.internal.odf.SequenceDeclsElement.SequenceDeclsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";  //$NON-NLS-1$
			}
		};
		
		userFieldDeclsAdder = new com.aspose.slides.internal.odf.UserFieldDeclsElement.UserFieldDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddUserFieldDeclsInternal()";  //$NON-NLS-1$
			}
		};
		
		userFieldDeclsSetter = new com.aspose.slides.internal.odf.UserFieldDeclsElement.UserFieldDeclsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";  //$NON-NLS-1$
			}
		};
		
		ddeConnectionDeclsAdder = new com.aspose.slides.internal.odf.DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddDdeConnectionDeclsInternal()";  //$NON-NLS-1$
			}
		};
		
		ddeConnectionDeclsSetter = new com.aspose.slides.internal.odf.DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";  //$NON-NLS-1$
			}
		};
		
		alphabeticalIndexAdder = new com.aspose.slides.internal.odf.AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddAlphabeticalIndexAutoMarkFileInternal()";  //$NON-NLS-1$
			}
		};
		
		alphabeticalIndexSetter = new com.aspose.slides.internal.odf.AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";  //$NON-NLS-1$
			}
		};
		
		// Only this delegate does work: create(name) appends and returns a new empty child through
		// createContentElement, and throws for names outside 6–21.
		contentElementAdder = new AnimationChildNode.NamedValueFactory() {
			
			@Override
			public AnimationChildNode create(String name) {
				return createContentElement(name);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddContentElementsInternal(System.String)"; //$NON-NLS-1$
			}
		};
		
		regionLeftAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionLeftInternal()";  //$NON-NLS-1$
			}
		};
		
		regionLeftSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";  //$NON-NLS-1$
			}
		};
		
		regionCenterAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionCenterInternal()";  //$NON-NLS-1$
			}
		};
		
		regionCenterSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";  //$NON-NLS-1$
			}
		};
		
		regionRightAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionRightInternal()";  //$NON-NLS-1$
			}
		};
		
		regionRightSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";  //$NON-NLS-1$
			}
		};
	}
}
