/*
 * Reads and writes a footer-left style element: an optional style:display flag, up to six single
 * declaration children, an ordered list of text content children and up to three region children.
 * Parsing walks the child elements from an XmlReader. It keeps the last of each single child,
 * appends each content child to contents wrapped with its element name, and skips anything it does
 * not recognize. Writing emits the same parts in a fixed order (declarations, then contents in
 * stored order, then the left, center and right regions), so the output order can differ from the
 * input order. The shared elementNames index ties element names to the switch cases in
 * createContentElement, parseContent and writeContent. contents must be created by resetFields
 * before parseContent or createContentElement adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The <code>footer-left</code> element: declarations, text content and the left, center and right regions.
 */
public class FooterLeftElement extends ElementBase
{
	/**
	 * Positions matter here: indexes 0 to 5 are single declaration children, 6 to 21 are content
	 * children, 22 to 24 are the regions and 25 is the qualified attribute name. Every switch in
	 * this class matches on these indexes, so inserting or reordering a name shifts all of them.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames =
		new com.aspose.slides.internal.util.NameIndex
			(
				"tracked-changes",
				"variable-decls",
				"sequence-decls",
				"user-field-decls",
				"dde-connection-decls",
				"alphabetical-index-auto-mark-file",
				"h",
				"p",
				"list",
				"table",
				"section",
				"table-of-content",
				"illustration-index",
				"table-index",
				"object-index",
				"user-index",
				"alphabetical-index",
				"bibliography",
				"index-title",
				"change",
				"change-start",
				"change-end",
				"region-left",
				"region-center",
				"region-right",
				"style:display"
			);
	/**
	 * The Adder and Setter delegate fields are assigned in initDelegates. Each reports an
	 * identifier string, and contentElementsAdder is the one whose create call reaches
	 * createContentElement.
	 */
	private VariableDecls.VariableDeclsAppender variableDeclsSetter;
	/**
	 * Set from the child at index 5; it stays null when that child is absent, and then nothing is
	 * written for it.
	 */
	private com.aspose.slides.internal.odf.HyperlinkElement3 alphabeticalIndexAutoMarkFile;
	/**
	 * Content children in document order. Each entry pairs the element name with its parsed
	 * object, and writeContent casts the object according to that name, so the name and the object
	 * type must stay matched.
	 */
	private List<com.aspose.slides.internal.odf.AnimationChildNode> contents;
	private SequenceDeclsElement.SequenceDeclsFactory sequenceDeclsAdder;
	/**
	 * Region children (indexes 22 to 24) are written under the style namespace after all content.
	 * A repeated region element replaces the earlier one in its field.
	 */
	private com.aspose.slides.internal.odf.TextParagraphs regionLeft;
	private SequenceDeclsElement.SequenceDeclsAppender sequenceDeclsSetter;
	private UserFieldDecls.AddDelegate userFieldDeclsAdder;
	/**
	 * Defaults to true in resetFields, and only a false value is written out.
	 */
	private boolean display;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionLeftAdder;
	private com.aspose.slides.internal.odf.TextParagraphs regionCenter;
	private UserFieldDecls.AppendDelegate userFieldDeclsSetter;
	private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
	private VariableDecls variableDecls;
	private com.aspose.slides.internal.odf.TextParagraphs regionRight;
	/**
	 * Declaration children keep only the last occurrence: with two tracked-changes children, this
	 * field holds the second one.
	 */
	private TrackedChanges2 trackedChanges;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionLeftSetter;
	private SequenceDeclsElement sequenceDecls;
	private TrackedChanges2.AddDelegate trackedChangesAdder;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionCenterAdder;
	private UserFieldDecls userFieldDecls;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionCenterSetter;
	private com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate regionRightAdder;
	private DdeConnectionDecls.DdeConnectionDeclsAppender ddeConnectionDeclsSetter;
	private com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate regionRightSetter;
	private com.aspose.slides.internal.odf.HyperlinkElement3.HyperlinkFactory alphabeticalIndexAutoMarkFileAdder;
	private TrackedChanges2.AppendDelegate trackedChangesSetter;
	private com.aspose.slides.internal.odf.HyperlinkElement3.HyperlinkBase alphabeticalIndexAutoMarkFileSetter;
	private DdeConnectionDecls ddeConnectionDecls;
	private VariableDecls.VariableDeclsAdder variableDeclsAdder;
	private com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory contentElementsAdder;

	/**
	 * Builds an element through init, without reading any XML, unlike the reader constructor.
	 */
	public FooterLeftElement()
	{
		super();
		init();
	}

	/**
	 * Builds the element from the element the reader stands on, by handing the reader to
	 * parseElement.
	 */
	public FooterLeftElement(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		super();
		parseElement(xmlReader);
	}

	/**
	 * Creates an empty content child for a name, appends it to contents and returns it;
	 * contentElementsAdder builds new content this way. Only names at indexes 6 to 21 are
	 * accepted. For example, "p" gives index 7 and a new ParagraphElement wrapped under "p".
	 * "variable-decls" (index 1), "region-left" (index 22) or a name not in the index reaches
	 * default and throws "Wrong element: " followed by the name.
	 */
	private com.aspose.slides.internal.odf.AnimationChildNode createContentElement(String name)
	{
		com.aspose.slides.internal.odf.AnimationChildNode namedValue;
		switch (elementNames.indexOf(name))
		{
			case 6:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("h", new com.aspose.slides.internal.odf.HeadingElement());
				break;
			}
			case 7:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("p", new com.aspose.slides.internal.odf.ParagraphElement());
				break;
			}
			case 8:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("list", new com.aspose.slides.internal.odf.ListElement());
				break;
			}
			case 9:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("table", new com.aspose.slides.internal.odf.TableElement());
				break;
			}
			case 10:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("section", new com.aspose.slides.internal.odf.SectionElement());
				break;
			}
			case 11:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("table-of-content", new com.aspose.slides.internal.odf.TableOfContent());
				break;
			}
			case 12:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("illustration-index", new com.aspose.slides.internal.odf.TableOfContentsSource());
				break;
			}
			case 13:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("table-index", new com.aspose.slides.internal.odf.TableIndexSource());
				break;
			}
			case 14:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("object-index", new com.aspose.slides.internal.odf.IndexElement());
				break;
			}
			case 15:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("user-index", new com.aspose.slides.internal.odf.UserIndex());
				break;
			}
			case 16:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("alphabetical-index", new com.aspose.slides.internal.odf.AlphabeticalIndexSourceElement());
				break;
			}
			case 17:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("bibliography", new com.aspose.slides.internal.odf.Bibliography());
				break;
			}
			case 18:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("index-title", new com.aspose.slides.internal.odf.IndexTitleElement());
				break;
			}
			// "change", "change-start" and "change-end" all wrap a ChangeIdElement, so only the
			// stored name tells them apart when written.
			case 19:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("change", new com.aspose.slides.internal.odf.ChangeIdElement());
				break;
			}
			case 20:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("change-start", new com.aspose.slides.internal.odf.ChangeIdElement());
				break;
			}
			case 21:
			{
				namedValue = new com.aspose.slides.internal.odf.AnimationChildNode("change-end", new com.aspose.slides.internal.odf.ChangeIdElement());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
			}
		}
		// The append happens only after a case matched, so a rejected name leaves contents
		// unchanged. contents must already exist from resetFields, or addItem would be called on
		// null.
		this.contents.addItem(namedValue);
		return namedValue;
	}

	/**
	 * Scans every attribute of the current element for style:display, then moves back to the
	 * element with moveToElement. This lets the isEmptyElement check and the reads in parseContent
	 * start from the element instead of its last attribute.
	 */
	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations are passed over and never reach the name checks.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			// The qualified name is tried first, so an attribute written as style:display matches
			// index 25 directly. Only when it does not match is the name from resolveName checked
			// against index 25. All other attributes are ignored.
			boolean attrHandled = true;
			// index 25 is "style:display"
			if (elementNames.indexOf(xmlReader.getName()) == 25)
			{
				display = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
			}
			else
			{
				attrHandled = false;
			}
			if (!attrHandled && elementNames.indexOf(resolveName(xmlReader)) == 25)
			{
				display = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(xmlReader.getValue());
			}
		}
		xmlReader.moveToElement();
	}

	/**
	 * display returns to its default of true and contents starts as a new empty list. The
	 * single-child and region fields are not touched here.
	 */
	@Override
	protected void resetFields()
	{
		display = true;
		contents = new List<>();
	}

	/**
	 * Reads the child elements of the current element up to its matching end tag, dispatching each
	 * by local name, so a child's namespace prefix is not checked. An empty element returns right
	 * after its attributes are read.
	 */
	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// When skipped is true but the reader is at EOF, the condition falls back to read()
		// instead of treating the current node as unread.
		while ((skipped && !xmlReader.isEOF()) || xmlReader.read())
		{
			// The end is recognized by local name only: the loop stops at the first end tag whose
			// local name equals this element's own.
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getLocalName(), elementName))
			{
				break;
			}
			skipped = false;
			// Text, whitespace and other non-element nodes between children are passed over.
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (elementNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					// Each child constructor is handed the reader positioned on that child. A
					// repeated declaration child overwrites the field rather than adding to it.
					trackedChanges = new TrackedChanges2(xmlReader);
					break;
				}
				case 1:
				{
					variableDecls = new VariableDecls(xmlReader);
					break;
				}
				case 2:
				{
					sequenceDecls = new SequenceDeclsElement(xmlReader);
					break;
				}
				case 3:
				{
					userFieldDecls = new UserFieldDecls(xmlReader);
					break;
				}
				case 4:
				{
					ddeConnectionDecls = new DdeConnectionDecls(xmlReader);
					break;
				}
				case 5:
				{
					alphabeticalIndexAutoMarkFile = new com.aspose.slides.internal.odf.HyperlinkElement3(xmlReader);
					break;
				}
				case 6:
				{
					// Content children are wrapped with the same name string that writeContent
					// later switches on, so each written element name matches the local name that
					// was read.
					com.aspose.slides.internal.odf.HeadingElement heading = new com.aspose.slides.internal.odf.HeadingElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("h", heading));
					break;
				}
				case 7:
				{
					com.aspose.slides.internal.odf.ParagraphElement paragraph = new com.aspose.slides.internal.odf.ParagraphElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("p", paragraph));
					break;
				}
				case 8:
				{
					com.aspose.slides.internal.odf.ListElement list = new com.aspose.slides.internal.odf.ListElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("list", list));
					break;
				}
				case 9:
				{
					com.aspose.slides.internal.odf.TableElement table = new com.aspose.slides.internal.odf.TableElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("table", table));
					break;
				}
				case 10:
				{
					com.aspose.slides.internal.odf.SectionElement section = new com.aspose.slides.internal.odf.SectionElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("section", section));
					break;
				}
				case 11:
				{
					com.aspose.slides.internal.odf.TableOfContent tableOfContent = new com.aspose.slides.internal.odf.TableOfContent(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("table-of-content", tableOfContent));
					break;
				}
				case 12:
				{
					com.aspose.slides.internal.odf.TableOfContentsSource tableOfContentsSource = new com.aspose.slides.internal.odf.TableOfContentsSource(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("illustration-index", tableOfContentsSource));
					break;
				}
				case 13:
				{
					com.aspose.slides.internal.odf.TableIndexSource tableIndexSource = new com.aspose.slides.internal.odf.TableIndexSource(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("table-index", tableIndexSource));
					break;
				}
				case 14:
				{
					com.aspose.slides.internal.odf.IndexElement index = new com.aspose.slides.internal.odf.IndexElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("object-index", index));
					break;
				}
				case 15:
				{
					com.aspose.slides.internal.odf.UserIndex userIndex = new com.aspose.slides.internal.odf.UserIndex(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("user-index", userIndex));
					break;
				}
				case 16:
				{
					com.aspose.slides.internal.odf.AlphabeticalIndexSourceElement alphabeticalIndexSource = new com.aspose.slides.internal.odf.AlphabeticalIndexSourceElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("alphabetical-index", alphabeticalIndexSource));
					break;
				}
				case 17:
				{
					com.aspose.slides.internal.odf.Bibliography bibliography = new com.aspose.slides.internal.odf.Bibliography(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("bibliography", bibliography));
					break;
				}
				case 18:
				{
					com.aspose.slides.internal.odf.IndexTitleElement indexTitle = new com.aspose.slides.internal.odf.IndexTitleElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("index-title", indexTitle));
					break;
				}
				case 19:
				{
					com.aspose.slides.internal.odf.ChangeIdElement changeId = new com.aspose.slides.internal.odf.ChangeIdElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("change", changeId));
					break;
				}
				case 20:
				{
					com.aspose.slides.internal.odf.ChangeIdElement changeId = new com.aspose.slides.internal.odf.ChangeIdElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("change-start", changeId));
					break;
				}
				case 21:
				{
					com.aspose.slides.internal.odf.ChangeIdElement changeId = new com.aspose.slides.internal.odf.ChangeIdElement(xmlReader);
					contents.addItem(new com.aspose.slides.internal.odf.AnimationChildNode("change-end", changeId));
					break;
				}
				case 22:
				{
					regionLeft = new com.aspose.slides.internal.odf.TextParagraphs(xmlReader);
					break;
				}
				case 23:
				{
					regionCenter = new com.aspose.slides.internal.odf.TextParagraphs(xmlReader);
					break;
				}
				case 24:
				{
					regionRight = new com.aspose.slides.internal.odf.TextParagraphs(xmlReader);
					break;
				}
				// Any child not matched above is skipped together with its subtree, and skipped
				// records that the reader has already moved to the next node.
				default:
				{
					xmlReader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	/**
	 * Writes the element as rootName in rootNs, so the caller picks the element name. The parts
	 * follow a fixed order regardless of the order they were read in, and null single children and
	 * regions are omitted.
	 */
	@Override
	public void writeContent(final String rootNs, final OoxmlRelationshipWriter xmlWriter, final String rootName)
	{
		xmlWriter.writeStartElement(rootNs, rootName, null);
		// Only a false display is written. An element left at the default true gets no
		// style:display attribute, and for false the attribute value is "false".
		if (!this.display)
		{
			xmlWriter.writeUriAttribute("style:display", display ? "true" : "false");
		}
		if (trackedChanges != null)
		{
			trackedChanges.writeContent("text", xmlWriter, "tracked-changes");
		}
		if (variableDecls != null)
		{
			variableDecls.writeContent("text", xmlWriter, "variable-decls");
		}
		if (sequenceDecls != null)
		{
			sequenceDecls.writeContent("text", xmlWriter, "sequence-decls");
		}
		if (userFieldDecls != null)
		{
			userFieldDecls.writeContent("text", xmlWriter, "user-field-decls");
		}
		if (ddeConnectionDecls != null)
		{
			ddeConnectionDecls.writeContent("text", xmlWriter, "dde-connection-decls");
		}
		if (alphabeticalIndexAutoMarkFile != null)
		{
			alphabeticalIndexAutoMarkFile.writeContent("text", xmlWriter, "alphabetical-index-auto-mark-file");
		}
		// Content is written in list order, each child under the name it was stored with. Table
		// children use the table namespace and all others the text namespace.
		List.Enumerator<com.aspose.slides.internal.odf.AnimationChildNode> iterator = contents.iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.internal.odf.AnimationChildNode namedValue = iterator.next();
				// A name outside 6 to 21 matches no case and nothing is written for it. Each cast
				// relies on the name-to-type pairing set in createContentElement and parseContent,
				// and a mismatched pair would throw ClassCastException.
				switch (elementNames.indexOf(namedValue.getName()))
				{
					case 6:
					{
						((com.aspose.slides.internal.odf.HeadingElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 7:
					{
						((com.aspose.slides.internal.odf.ParagraphElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 8:
					{
						((com.aspose.slides.internal.odf.ListElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 9:
					{
						((com.aspose.slides.internal.odf.TableElement) namedValue.getValue()).writeContent("table", xmlWriter, namedValue.getName());
						break;
					}
					case 10:
					{
						((com.aspose.slides.internal.odf.SectionElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 11:
					{
						((com.aspose.slides.internal.odf.TableOfContent) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 12:
					{
						((com.aspose.slides.internal.odf.TableOfContentsSource) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 13:
					{
						((com.aspose.slides.internal.odf.TableIndexSource) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 14:
					{
						((com.aspose.slides.internal.odf.IndexElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 15:
					{
						((com.aspose.slides.internal.odf.UserIndex) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 16:
					{
						((com.aspose.slides.internal.odf.AlphabeticalIndexSourceElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 17:
					{
						((com.aspose.slides.internal.odf.Bibliography) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 18:
					{
						((com.aspose.slides.internal.odf.IndexTitleElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					}
					case 19:
						((com.aspose.slides.internal.odf.ChangeIdElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					case 20:
						((com.aspose.slides.internal.odf.ChangeIdElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
					case 21:
						((com.aspose.slides.internal.odf.ChangeIdElement) namedValue.getValue()).writeContent("text", xmlWriter, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally when it is IDisposable, even if writing a child
			// throws.
			if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
			{
				iterator.dispose();
			}
		}
		// Regions always come after all content, in left, center, right order.
		if (regionLeft != null)
		{
			regionLeft.writeContent("style", xmlWriter, "region-left");
		}
		if (regionCenter != null)
		{
			regionCenter.writeContent("style", xmlWriter, "region-center");
		}
		if (regionRight != null)
		{
			regionRight.writeContent("style", xmlWriter, "region-right");
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * No extra work is done after construction.
	 */
	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates one delegate for each Adder and Setter field. Each reports only an identifier
	 * string, except contentElementsAdder, whose create also forwards to createContentElement and
	 * so appends to contents.
	 */
	@Override
	protected void initDelegates()
	{
		trackedChangesAdder = new TrackedChanges2.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddTrackedChangesInternal()";
			}
		};
		trackedChangesSetter = new TrackedChanges2.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
			}
		};
		variableDeclsAdder = new VariableDecls.VariableDeclsAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddVariableDeclsInternal()";
			}
		};
		variableDeclsSetter = new VariableDecls.VariableDeclsAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
			}
		};
		sequenceDeclsAdder = new SequenceDeclsElement.SequenceDeclsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddSequenceDeclsInternal()";
			}
		};
		sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
			}
		};
		userFieldDeclsAdder = new UserFieldDecls.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddUserFieldDeclsInternal()";
			}
		};
		userFieldDeclsSetter = new UserFieldDecls.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
			}
		};
		ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddDdeConnectionDeclsInternal()";
			}
		};
		ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
			}
		};
		alphabeticalIndexAutoMarkFileAdder = new com.aspose.slides.internal.odf.HyperlinkElement3.HyperlinkFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
			}
		};
		alphabeticalIndexAutoMarkFileSetter = new com.aspose.slides.internal.odf.HyperlinkElement3.HyperlinkBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
			}
		};
		contentElementsAdder = new com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory()
		{
			@Override
			public com.aspose.slides.internal.odf.AnimationChildNode create(String value)
			{
				return createContentElement(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddContentElementsInternal(System.String)";
			}
		};
		regionLeftAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionLeftInternal()";
			}
		};
		regionLeftSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		regionCenterAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionCenterInternal()";
			}
		};
		regionCenterSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
		regionRightAdder = new com.aspose.slides.internal.odf.TextParagraphs.AddParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionRightInternal()";
			}
		};
		regionRightSetter = new com.aspose.slides.internal.odf.TextParagraphs.AppendParagraphDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
			}
		};
	}

	/**
	 * Empty abstract delegate base that declares no members of its own.
	 */
	public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
