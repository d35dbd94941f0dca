/*
 * Represents a run-level custom XML element: optional uri and required element attributes, an
 * optional CustomXmlPr, and an ordered, mixed list of run content. Each child is stored as an
 * AnimationChildNode that pairs its tag name with a typed element. Parsing reads the attributes
 * through readAttributes, then parseContent builds one typed child per recognised tag. createChild
 * offers the same name-to-type mapping for an empty child and is reached through
 * runContentDelegate. writeContent walks the children in stored order and uses each node's name to
 * pick the cast and the namespace prefix, so the single elementNames table ties all three paths
 * together by position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

/// <summary>
/// Run-level custom XML element: an optional uri, a required element name,
/// optional properties and a list of run-level child elements.
/// </summary>
public class CustomXmlRun extends ElementBase
{
	/**
	 * Tag names shared by parsing, createChild and writing; each child node stores one of these,
	 * and writeContent looks it up again to choose the cast.
	 */
	private static final String customXml = "customXml";
	private static final String smartTag = "smartTag";
	private static final String sdt = "sdt";
	private static final String r = "r";
	private static final String proofErr = "proofErr";
	private static final String permStart = "permStart";
	private static final String permEnd = "permEnd";
	private static final String bookmarkStart = "bookmarkStart";
	private static final String bookmarkEnd = "bookmarkEnd";
	private static final String moveFromRangeStart = "moveFromRangeStart";
	private static final String moveFromRangeEnd = "moveFromRangeEnd";
	private static final String moveToRangeStart = "moveToRangeStart";
	private static final String moveToRangeEnd = "moveToRangeEnd";
	private static final String commentRangeStart = "commentRangeStart";
	private static final String commentRangeEnd = "commentRangeEnd";
	private static final String customXmlInsRangeStart = "customXmlInsRangeStart";
	private static final String customXmlInsRangeEnd = "customXmlInsRangeEnd";
	private static final String customXmlDelRangeStart = "customXmlDelRangeStart";
	private static final String customXmlDelRangeEnd = "customXmlDelRangeEnd";
	private static final String customXmlMoveFromRangeStart = "customXmlMoveFromRangeStart";
	private static final String customXmlMoveFromRangeEnd = "customXmlMoveFromRangeEnd";
	private static final String customXmlMoveToRangeStart = "customXmlMoveToRangeStart";
	private static final String customXmlMoveToRangeEnd = "customXmlMoveToRangeEnd";
	private static final String ins = "ins";
	private static final String del = "del";
	private static final String moveFrom = "moveFrom";
	private static final String moveTo = "moveTo";
	private static final String oMathPara = "oMathPara";
	private static final String oMath = "oMath";
	private static final String fldSimple = "fldSimple";
	private static final String hyperlink = "hyperlink";
	private static final String subDoc = "subDoc";

	/**
	 * Entries 33 and 34 of elementNames, matched against attribute names rather than child tags.
	 */
	private static final String w_Uri = "w_Uri";
	private static final String w_Element = "w_Element";

	/**
	 * Position carries meaning: 0 is customXmlPr, 1 to 32 are child tags (for example r at 4 and
	 * oMath at 29), and 33 and 34 are the attributes. Every switch in this class relies on these
	 * indices, so inserting a name shifts all later cases.
	 */
	private static final NameIndex elementNames = new NameIndex(
			"customXmlPr", customXml, smartTag, sdt, r, proofErr, permStart, permEnd, bookmarkStart, bookmarkEnd,
			moveFromRangeStart, moveFromRangeEnd, moveToRangeStart, moveToRangeEnd, commentRangeStart, commentRangeEnd,
			customXmlInsRangeStart, customXmlInsRangeEnd, customXmlDelRangeStart, customXmlDelRangeEnd,
			customXmlMoveFromRangeStart, customXmlMoveFromRangeEnd, customXmlMoveToRangeStart, customXmlMoveToRangeEnd,
			ins, del, moveFrom, moveTo, oMathPara, oMath, fldSimple, hyperlink, subDoc, w_Uri, w_Element);

	/**
	 * Factory that turns a tag name into an empty child already appended to children; it is set in
	 * initDelegates.
	 */
	private AnimationChildNode.NamedValueFactory runContentDelegate;

	/**
	 * Null unless the uri attribute is present, in which case writeContent omits it.
	 */
	private String uri;
	/**
	 * Only readAttributes assigns this, and writeContent checks it before emitting w:element.
	 */
	private String element;
	/**
	 * Only the last customXmlPr child read is kept.
	 */
	private CustomXmlPr customXmlPr;
	/**
	 * Children in document order and of mixed kinds; the name in each node decides how it is
	 * written.
	 */
	private List<AnimationChildNode> children;

	private CustomXmlPr.AddDelegate addPrDelegate;
	private CustomXmlPr.AppendDelegate setPrDelegate;

	public CustomXmlRun()
	{
		init();
	}

	/**
	 * Reads the whole element at the reader's position, with parseElement driving the read.
	 */
	public CustomXmlRun(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Creates an empty child for a tag name and appends it to children, so the list grows as a
	 * side effect of the call. Example: createChild("hyperlink") finds index 31, wraps a new
	 * HyperlinkElement under that name, appends it and returns it.
	 */
	private AnimationChildNode createChild(String elementName)
	{
		AnimationChildNode value;
		// Example: "bookmarkStart" is entry 8 and gives a NameElement, while "bookmarkEnd" at 9
		// gives a BookmarkMarkupElement.
		switch (elementNames.indexOf(elementName))
		{
			case 1:
				value = new AnimationChildNode(customXml, new CustomXmlRun());
				break;
			case 2:
				value = new AnimationChildNode(smartTag, new SmartTagRunData());
				break;
			case 3:
				value = new AnimationChildNode(sdt, new SdtRunElement());
				break;
			case 4:
				value = new AnimationChildNode(r, new RunElementData());
				break;
			case 5:
				value = new AnimationChildNode(proofErr, new TypedElement());
				break;
			case 6:
				value = new AnimationChildNode(permStart, new EditableRange());
				break;
			// permStart and permEnd map to different types, EditableRange and MarkupAnchor.
			case 7:
				value = new AnimationChildNode(permEnd, new MarkupAnchor());
				break;
			case 8:
				value = new AnimationChildNode(bookmarkStart, new NameElement());
				break;
			case 9:
				value = new AnimationChildNode(bookmarkEnd, new BookmarkMarkupElement());
				break;
			case 10:
				value = new AnimationChildNode(moveFromRangeStart, new AuthorDateElement());
				break;
			case 11:
				value = new AnimationChildNode(moveFromRangeEnd, new BookmarkMarkupElement());
				break;
			case 12:
				value = new AnimationChildNode(moveToRangeStart, new AuthorDateElement());
				break;
			case 13:
				value = new AnimationChildNode(moveToRangeEnd, new BookmarkMarkupElement());
				break;
			case 14:
				value = new AnimationChildNode(commentRangeStart, new BookmarkMarkupElement());
				break;
			case 15:
				value = new AnimationChildNode(commentRangeEnd, new BookmarkMarkupElement());
				break;
			case 16:
				value = new AnimationChildNode(customXmlInsRangeStart, new CustomXmlRangeStartElement());
				break;
			case 17:
				value = new AnimationChildNode(customXmlInsRangeEnd, new IdElement());
				break;
			case 18:
				value = new AnimationChildNode(customXmlDelRangeStart, new CustomXmlRangeStartElement());
				break;
			case 19:
				value = new AnimationChildNode(customXmlDelRangeEnd, new IdElement());
				break;
			case 20:
				value = new AnimationChildNode(customXmlMoveFromRangeStart, new CustomXmlRangeStartElement());
				break;
			case 21:
				value = new AnimationChildNode(customXmlMoveFromRangeEnd, new IdElement());
				break;
			case 22:
				value = new AnimationChildNode(customXmlMoveToRangeStart, new CustomXmlRangeStartElement());
				break;
			case 23:
				value = new AnimationChildNode(customXmlMoveToRangeEnd, new IdElement());
				break;
			case 24:
				value = new AnimationChildNode(ins, new RevisionElement());
				break;
			case 25:
				value = new AnimationChildNode(del, new RevisionElement());
				break;
			case 26:
				value = new AnimationChildNode(moveFrom, new RevisionElement());
				break;
			case 27:
				value = new AnimationChildNode(moveTo, new RevisionElement());
				break;
			// oMathPara and oMath are the two entries that writeContent later writes with the m
			// prefix.
			case 28:
				value = new AnimationChildNode(oMathPara, new OMathParaElement());
				break;
			case 29:
				value = new AnimationChildNode(oMath, new OMathElement());
				break;
			case 30:
				value = new AnimationChildNode(fldSimple, new FldSimpleElement());
				break;
			case 31:
				value = new AnimationChildNode(hyperlink, new HyperlinkElement());
				break;
			case 32:
				value = new AnimationChildNode(subDoc, new RelationshipIdData());
				break;
			default:
				// Names outside 1 to 32 throw, including customXmlPr at index 0 and the two
				// attribute names, since none of them becomes a child node.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}

		// Appending here keeps created children in call order alongside parsed ones.
		children.addItem(value);
		return value;
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the element; the reader is moved back to the element
		// afterwards.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean isParsed = true;

			// The local name is tried first; only if it matches neither attribute entry is the
			// resolved name tried.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 33:
					uri = reader.getValue();
					break;

				case 34:
					element = reader.getValue();
					break;

				default:
					isParsed = false;
					break;
			}

			if (isParsed)
				continue;

			// Fallback match on resolveName's result; a name that matches neither entry is ignored
			// without error.
			switch (elementNames.indexOf(resolveName(reader)))
			{
				case 33:
					uri = reader.getValue();
					break;

				case 34:
					element = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, where getIsEmptyElement
		// and read in parseContent expect it.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// The children list is created only here, and parseContent, createChild and writeContent
		// all add to or read it.
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Kept so the loop can recognise this element's end tag by name.
		String elementName = reader.getName2();

		readAttributes(reader);

		// An empty element ends parsing after its attributes, leaving children empty.
		if (reader.getIsEmptyElement())
			return;

		// After a skipped subtree the reader already stands on the next node, so no read is needed
		boolean skipped = false;
		// The loop ends at end of input or on a node of type 15 named elementName. When skipped is
		// true and the reader is already at end of input, read is called and its false result ends
		// the loop.
		while ((skipped && !reader.getEof() || reader.read()) && (reader.nodeType() != 15 || !StringUtil.equals(reader.getName2(), elementName)))
		{
			skipped = false;
			// Only nodes of type 1 are dispatched; other node kinds fall through to the next read.
			if (reader.nodeType() == 1)
			{
				// Same indices as createChild, but here each child is filled by reading from the
				// reader instead of being left empty.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					// Index 0 goes to customXmlPr, not to children, so properties never appear in
					// the child list; a repeated customXmlPr overwrites the earlier one.
					case 0:
					{
						CustomXmlPr properties = new CustomXmlPr(reader);
						customXmlPr = properties;
						break;
					}

					// A nested customXml recurses into this class, so nesting depth follows the
					// document.
					case 1:
					{
						CustomXmlRun child = new CustomXmlRun(reader);
						children.addItem(new AnimationChildNode(customXml, child));
						break;
					}

					// Each case builds its typed child from the reader and wraps it with the
					// matching name constant, so the name written later equals the tag read here.
					case 2:
					{
						SmartTagRunData child = new SmartTagRunData(reader);
						children.addItem(new AnimationChildNode(smartTag, child));
						break;
					}

					case 3:
					{
						SdtRunElement child = new SdtRunElement(reader);
						children.addItem(new AnimationChildNode(sdt, child));
						break;
					}

					case 4:
					{
						RunElementData child = new RunElementData(reader);
						children.addItem(new AnimationChildNode(r, child));
						break;
					}

					case 5:
					{
						TypedElement child = new TypedElement(reader);
						children.addItem(new AnimationChildNode(proofErr, child));
						break;
					}

					case 6:
					{
						EditableRange child = new EditableRange(reader);
						children.addItem(new AnimationChildNode(permStart, child));
						break;
					}

					case 7:
					{
						MarkupAnchor child = new MarkupAnchor(reader);
						children.addItem(new AnimationChildNode(permEnd, child));
						break;
					}

					case 8:
					{
						NameElement child = new NameElement(reader);
						children.addItem(new AnimationChildNode(bookmarkStart, child));
						break;
					}

					case 9:
					{
						BookmarkMarkupElement child = new BookmarkMarkupElement(reader);
						children.addItem(new AnimationChildNode(bookmarkEnd, child));
						break;
					}

					// Move range starts map to AuthorDateElement, while the matching ends at 11
					// and 13 use BookmarkMarkupElement.
					case 10:
					{
						AuthorDateElement child = new AuthorDateElement(reader);
						children.addItem(new AnimationChildNode(moveFromRangeStart, child));
						break;
					}

					case 11:
					{
						BookmarkMarkupElement child = new BookmarkMarkupElement(reader);
						children.addItem(new AnimationChildNode(moveFromRangeEnd, child));
						break;
					}

					case 12:
					{
						AuthorDateElement child = new AuthorDateElement(reader);
						children.addItem(new AnimationChildNode(moveToRangeStart, child));
						break;
					}

					case 13:
					{
						BookmarkMarkupElement child = new BookmarkMarkupElement(reader);
						children.addItem(new AnimationChildNode(moveToRangeEnd, child));
						break;
					}

					case 14:
					{
						BookmarkMarkupElement child = new BookmarkMarkupElement(reader);
						children.addItem(new AnimationChildNode(commentRangeStart, child));
						break;
					}

					case 15:
					{
						BookmarkMarkupElement child = new BookmarkMarkupElement(reader);
						children.addItem(new AnimationChildNode(commentRangeEnd, child));
						break;
					}

					// Custom XML range starts (16, 18, 20, 22) use CustomXmlRangeStartElement, and
					// their ends use IdElement.
					case 16:
					{
						CustomXmlRangeStartElement child = new CustomXmlRangeStartElement(reader);
						children.addItem(new AnimationChildNode(customXmlInsRangeStart, child));
						break;
					}

					case 17:
					{
						IdElement child = new IdElement(reader);
						children.addItem(new AnimationChildNode(customXmlInsRangeEnd, child));
						break;
					}

					case 18:
					{
						CustomXmlRangeStartElement child = new CustomXmlRangeStartElement(reader);
						children.addItem(new AnimationChildNode(customXmlDelRangeStart, child));
						break;
					}

					case 19:
					{
						IdElement child = new IdElement(reader);
						children.addItem(new AnimationChildNode(customXmlDelRangeEnd, child));
						break;
					}

					case 20:
					{
						CustomXmlRangeStartElement child = new CustomXmlRangeStartElement(reader);
						children.addItem(new AnimationChildNode(customXmlMoveFromRangeStart, child));
						break;
					}

					case 21:
					{
						IdElement child = new IdElement(reader);
						children.addItem(new AnimationChildNode(customXmlMoveFromRangeEnd, child));
						break;
					}

					case 22:
					{
						CustomXmlRangeStartElement child = new CustomXmlRangeStartElement(reader);
						children.addItem(new AnimationChildNode(customXmlMoveToRangeStart, child));
						break;
					}

					case 23:
					{
						IdElement child = new IdElement(reader);
						children.addItem(new AnimationChildNode(customXmlMoveToRangeEnd, child));
						break;
					}

					// ins, del, moveFrom and moveTo all share RevisionElement; only the stored
					// name tells them apart on write.
					case 24:
					{
						RevisionElement child = new RevisionElement(reader);
						children.addItem(new AnimationChildNode(ins, child));
						break;
					}

					case 25:
					{
						RevisionElement child = new RevisionElement(reader);
						children.addItem(new AnimationChildNode(del, child));
						break;
					}

					case 26:
					{
						RevisionElement child = new RevisionElement(reader);
						children.addItem(new AnimationChildNode(moveFrom, child));
						break;
					}

					case 27:
					{
						RevisionElement child = new RevisionElement(reader);
						children.addItem(new AnimationChildNode(moveTo, child));
						break;
					}

					case 28:
					{
						OMathParaElement child = new OMathParaElement(reader);
						children.addItem(new AnimationChildNode(oMathPara, child));
						break;
					}

					case 29:
					{
						OMathElement child = new OMathElement(reader);
						children.addItem(new AnimationChildNode(oMath, child));
						break;
					}

					case 30:
					{
						FldSimpleElement child = new FldSimpleElement(reader);
						children.addItem(new AnimationChildNode(fldSimple, child));
						break;
					}

					case 31:
					{
						HyperlinkElement child = new HyperlinkElement(reader);
						children.addItem(new AnimationChildNode(hyperlink, child));
						break;
					}

					case 32:
					{
						RelationshipIdData child = new RelationshipIdData(reader);
						children.addItem(new AnimationChildNode(subDoc, child));
						break;
					}

					// A child tag not in the table is consumed whole, and skipped is set so the
					// loop does not read past the node that follows.
					default:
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

		// uri is optional and written only when set.
		if (uri != null)
		{
			writer.writeUriAttribute("w:uri", uri);
		}

		// Check required properties
		Debug.assertTrueWithMessage(element != null, "Required property \"W_Element\" is uninitialized.");

		// Written after the check with no null guard, so the w_Element attribute must have been
		// read before writing.
		writer.writeUriAttribute("w:element", element);

		// Properties go before all children, whatever their position in the source.
		if (customXmlPr != null)
		{
			customXmlPr.writeContent("w", writer, "customXmlPr");
		}

		// Children are written in list order, which keeps the parsed interleaving of runs,
		// bookmarks and other content.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode namedValue = enumerator.next();
				// The stored name selects both the cast and the tag name passed on, so a node's
				// name and its value type must agree; for example, a node named r must hold a
				// RunElementData.
				switch (elementNames.indexOf(namedValue.getName()))
				{
					case 1:
					{
						CustomXmlRun child = (CustomXmlRun) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 2:
					{
						SmartTagRunData child = (SmartTagRunData) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 3:
					{
						SdtRunElement child = (SdtRunElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 4:
					{
						RunElementData child = (RunElementData) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 5:
					{
						TypedElement child = (TypedElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 6:
					{
						EditableRange child = (EditableRange) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 7:
					{
						MarkupAnchor child = (MarkupAnchor) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 8:
					{
						NameElement child = (NameElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 9:
					{
						BookmarkMarkupElement child = (BookmarkMarkupElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 10:
					{
						AuthorDateElement child = (AuthorDateElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 11:
					{
						BookmarkMarkupElement child = (BookmarkMarkupElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 12:
					{
						AuthorDateElement child = (AuthorDateElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 13:
					{
						BookmarkMarkupElement child = (BookmarkMarkupElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 14:
					{
						BookmarkMarkupElement child = (BookmarkMarkupElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 15:
					{
						BookmarkMarkupElement child = (BookmarkMarkupElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 16:
					{
						CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 17:
					{
						IdElement child = (IdElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 18:
					{
						CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 19:
					{
						IdElement child = (IdElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 20:
					{
						CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 21:
					{
						IdElement child = (IdElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 22:
					{
						CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 23:
					{
						IdElement child = (IdElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 24:
					{
						RevisionElement child = (RevisionElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 25:
					{
						RevisionElement child = (RevisionElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 26:
					{
						RevisionElement child = (RevisionElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 27:
					{
						RevisionElement child = (RevisionElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					// Math children are written with the m prefix, and every other child uses w.
					case 28:
					{
						OMathParaElement child = (OMathParaElement) namedValue.getValue();
						child.writeContent("m", writer, namedValue.getName());
						break;
					}

					case 29:
					{
						OMathElement child = (OMathElement) namedValue.getValue();
						child.writeContent("m", writer, namedValue.getName());
						break;
					}

					case 30:
					{
						FldSimpleElement child = (FldSimpleElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 31:
					{
						HyperlinkElement child = (HyperlinkElement) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					case 32:
					{
						RelationshipIdData child = (RelationshipIdData) namedValue.getValue();
						child.writeContent("w", writer, namedValue.getName());
						break;
					}

					// Every name stored by parseContent or createChild lies in 1 to 32, so no node
					// this class adds reaches this branch.
					default:
						break;
				}
			}
		}
		finally
		{
			// Runs in finally so the enumerator is released even if a child's write throws.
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

	/**
	 * Of the delegates built here, only runContentDelegate does work; the other two only report an
	 * identifier.
	 */
	@Override
	protected void initDelegates()
	{
		addPrDelegate = new CustomXmlPr.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.AddCustomXmlPrInternal()";
			}
		};

		setPrDelegate = new CustomXmlPr.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.SetCustomXmlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData)";
			}
		};

		runContentDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String elementName)
			{
				// Forwarding here means each create call appends the new child to this instance's
				// children.
				return createChild(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.AddPContentInternal(System.String)";
			}
		};
	}
}
