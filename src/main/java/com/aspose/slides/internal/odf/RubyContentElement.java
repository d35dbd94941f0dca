/*
 * Keeps an ordered list of named children: runs, proofing marks, permission, bookmark, move,
 * comment and custom-XML range markers, insert, delete and move revisions, and math blocks;
 * RubyElement uses it for both rt and rubyBase. parseContent builds a typed child for each
 * recognised element and appends it with its name. createChild, reached through elementFactory,
 * appends an empty child of the type that goes with a given name. writeContent walks the list in
 * order and uses each stored name both to cast the value back and as the written element name, so
 * the three switches must agree index for index with elementNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RubyContentElement extends ElementBase
{
	/**
	 * Order matters: the position in this list is the case number in createChild, parseContent and
	 * writeContent, e.g. "ins" is 20 and "oMath" is 25, so inserting a name shifts every later
	 * case.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("r", "proofErr", 
		"permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", 
		"commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", 
		"customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", 
		"moveFrom", "moveTo", "oMathPara", "oMath");
	/**
	 * Children in document order, each paired with the element name it was read or created under;
	 * resetFields replaces it with an empty list.
	 */
	private List<AnimationChildNode> items;
	
	/**
	 * Callback whose create passes a name to createChild, so code holding only the factory can add
	 * a child to this element.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;

	
	@Override
	protected void onConstructed()
	{
		
	}
	
	public RubyContentElement()
	{
		init();
	}
	
	@Override
	protected void initDelegates()
	{
		elementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				// Goes through createChild, so a child made by the factory is also appended to
				// items, not only returned.
				return createChild(name);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyContentElementData.AddRubyContentInternal(System.String)";
			}
		};
	}
	
	public RubyContentElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * Creates an empty child of the type paired with name, wraps it with that name, appends it to
	 * items and returns the wrapper. Example: "permStart" is index 2, giving a new EditableRange
	 * stored as ("permStart", child).
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode newChild;
		switch (elementNames.indexOf(name))
		{
			case 0:
			{
				// Case numbers are positions in elementNames: 0 is "r".
				RunElementData child = new RunElementData();
				newChild = new AnimationChildNode("r", child);
				break;
			}
			case 1:
			{
				TypedElement child = new TypedElement();
				newChild = new AnimationChildNode("proofErr", child);
				break;
			}
			case 2:
			{
				EditableRange child = new EditableRange();
				newChild = new AnimationChildNode("permStart", child);
				break;
			}
			case 3:
			{
				MarkupAnchor child = new MarkupAnchor();
				newChild = new AnimationChildNode("permEnd", child);
				break;
			}
			case 4:
			{
				NameElement child = new NameElement();
				newChild = new AnimationChildNode("bookmarkStart", child);
				break;
			}
			case 5:
			{
				// bookmarkEnd shares BookmarkMarkupElement with both move-range ends and both
				// comment-range markers; only the stored name tells them apart on write.
				BookmarkMarkupElement child = new BookmarkMarkupElement();
				newChild = new AnimationChildNode("bookmarkEnd", child);
				break;
			}
			case 6:
			{
				// Both move-range starts, cases 6 and 8, use AuthorDateElement.
				AuthorDateElement child = new AuthorDateElement();
				newChild = new AnimationChildNode("moveFromRangeStart", child);
				break;
			}
			case 7:
			{
				BookmarkMarkupElement child = new BookmarkMarkupElement();
				newChild = new AnimationChildNode("moveFromRangeEnd", child);
				break;
			}
			case 8:
			{
				AuthorDateElement child = new AuthorDateElement();
				newChild = new AnimationChildNode("moveToRangeStart", child);
				break;
			}
			case 9:
			{
				BookmarkMarkupElement child = new BookmarkMarkupElement();
				newChild = new AnimationChildNode("moveToRangeEnd", child);
				break;
			}
			case 10:
			{
				BookmarkMarkupElement child = new BookmarkMarkupElement();
				newChild = new AnimationChildNode("commentRangeStart", child);
				break;
			}
			case 11:
			{
				BookmarkMarkupElement child = new BookmarkMarkupElement();
				newChild = new AnimationChildNode("commentRangeEnd", child);
				break;
			}
			case 12:
			{
				// The four custom-XML range starts (12, 14, 16, 18) share
				// CustomXmlRangeStartElement, and the four ends share IdElement.
				CustomXmlRangeStartElement child = new CustomXmlRangeStartElement();
				newChild = new AnimationChildNode("customXmlInsRangeStart", child);
				break;
			}
			case 13:
			{
				IdElement child = new IdElement();
				newChild = new AnimationChildNode("customXmlInsRangeEnd", child);
				break;
			}
			case 14:
			{
				CustomXmlRangeStartElement child = new CustomXmlRangeStartElement();
				newChild = new AnimationChildNode("customXmlDelRangeStart", child);
				break;
			}
			case 15:
			{
				IdElement child = new IdElement();
				newChild = new AnimationChildNode("customXmlDelRangeEnd", child);
				break;
			}
			case 16:
			{
				CustomXmlRangeStartElement child = new CustomXmlRangeStartElement();
				newChild = new AnimationChildNode("customXmlMoveFromRangeStart", child);
				break;
			}
			case 17:
			{
				IdElement child = new IdElement();
				newChild = new AnimationChildNode("customXmlMoveFromRangeEnd", child);
				break;
			}
			case 18:
			{
				CustomXmlRangeStartElement child = new CustomXmlRangeStartElement();
				newChild = new AnimationChildNode("customXmlMoveToRangeStart", child);
				break;
			}
			case 19:
			{
				IdElement child = new IdElement();
				newChild = new AnimationChildNode("customXmlMoveToRangeEnd", child);
				break;
			}
			case 20:
			{
				// Cases 20 to 23, ins, del, moveFrom and moveTo, all build RevisionElement.
				RevisionElement child = new RevisionElement();
				newChild = new AnimationChildNode("ins", child);
				break;
			}
			case 21:
			{
				RevisionElement child = new RevisionElement();
				newChild = new AnimationChildNode("del", child);
				break;
			}
			case 22:
			{
				RevisionElement child = new RevisionElement();
				newChild = new AnimationChildNode("moveFrom", child);
				break;
			}
			case 23:
			{
				RevisionElement child = new RevisionElement();
				newChild = new AnimationChildNode("moveTo", child);
				break;
			}
			case 24:
			{
				OMathParaElement child = new OMathParaElement();
				newChild = new AnimationChildNode("oMathPara", child);
				break;
			}
			case 25:
			{
				OMathElement child = new OMathElement();
				newChild = new AnimationChildNode("oMath", child);
				break;
			}
			default:
			{
				// An unknown name fails here with an exception, while parseContent skips unknown
				// elements quietly.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
			}
		}
		// The append comes after the switch, so the throwing default adds nothing to items.
		items.addItem(newChild);
		return newChild;
	}
	
	/**
	 * Empty: this element keeps no attributes, so the call in parseContent reads nothing.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
	}
	
	@Override
	protected void resetFields()
	{
		// Gives items a fresh empty list; createChild and parseContent append to it without a null
		// check.
		items = new List<AnimationChildNode>();
	}
	
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Saved before reading moves the reader, so the loop can recognise this element's own end
		// tag.
		String elemName = reader.getLocalName();
		
		readAttributes(reader);
		// A self-closing element has no children, so items is left unchanged.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// after a skipped element the reader already stands on the next node
		boolean gotSmthg = false;
		// If skip left the reader at end of file, the condition falls through to read(), which
		// then ends the loop.
		while ((gotSmthg && !reader.isEof()) || reader.read())
		{
			gotSmthg = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elemName))
			{
				// Breaking here leaves the reader on this element's end tag.
				break;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				// Text, whitespace and any other non-element nodes between children are ignored.
				continue;
			}
			AnimationChildNode newChild = null;
			// Each recognised child is built by its own reader constructor, which consumes that
			// child element; the same index picks the type as in createChild.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Example: a w:r child is index 0 and is stored as ("r", RunElementData).
					RunElementData child = (new RunElementData(reader));
					newChild = new AnimationChildNode("r", child);
					break;
				}
				case 1:
				{
					TypedElement child = (new TypedElement(reader));
					newChild = new AnimationChildNode("proofErr", child);
					break;
				}
				case 2:
				{
					EditableRange child = (new EditableRange(reader));
					newChild = new AnimationChildNode("permStart", child);
					break;
				}
				case 3:
				{
					MarkupAnchor child = (new MarkupAnchor(reader));
					newChild = new AnimationChildNode("permEnd", child);
					break;
				}
				case 4:
				{
					NameElement child = (new NameElement(reader));
					newChild = new AnimationChildNode("bookmarkStart", child);
					break;
				}
				case 5:
				{
					BookmarkMarkupElement child = (new BookmarkMarkupElement(reader));
					newChild = new AnimationChildNode("bookmarkEnd", child);
					break;
				}
				case 6:
				{
					AuthorDateElement child = (new AuthorDateElement(reader));
					newChild = new AnimationChildNode("moveFromRangeStart", child);
					break;
				}
				case 7:
				{
					BookmarkMarkupElement child = (new BookmarkMarkupElement(reader));
					newChild = new AnimationChildNode("moveFromRangeEnd", child);
					break;
				}
				case 8:
				{
					AuthorDateElement child = (new AuthorDateElement(reader));
					newChild = new AnimationChildNode("moveToRangeStart", child);
					break;
				}
				case 9:
				{
					BookmarkMarkupElement child = (new BookmarkMarkupElement(reader));
					newChild = new AnimationChildNode("moveToRangeEnd", child);
					break;
				}
				case 10:
				{
					BookmarkMarkupElement child = (new BookmarkMarkupElement(reader));
					newChild = new AnimationChildNode("commentRangeStart", child);
					break;
				}
				case 11:
				{
					BookmarkMarkupElement child = (new BookmarkMarkupElement(reader));
					newChild = new AnimationChildNode("commentRangeEnd", child);
					break;
				}
				case 12:
				{
					CustomXmlRangeStartElement child = (new CustomXmlRangeStartElement(reader));
					newChild = new AnimationChildNode("customXmlInsRangeStart", child);
					break;
				}
				case 13:
				{
					IdElement child = (new IdElement(reader));
					newChild = new AnimationChildNode("customXmlInsRangeEnd", child);
					break;
				}
				case 14:
				{
					CustomXmlRangeStartElement child = (new CustomXmlRangeStartElement(reader));
					newChild = new AnimationChildNode("customXmlDelRangeStart", child);
					break;
				}
				case 15:
				{
					IdElement child = (new IdElement(reader));
					newChild = new AnimationChildNode("customXmlDelRangeEnd", child);
					break;
				}
				case 16:
				{
					CustomXmlRangeStartElement child = (new CustomXmlRangeStartElement(reader));
					newChild = new AnimationChildNode("customXmlMoveFromRangeStart", child);
					break;
				}
				case 17:
				{
					IdElement child = (new IdElement(reader));
					newChild = new AnimationChildNode("customXmlMoveFromRangeEnd", child);
					break;
				}
				case 18:
				{
					CustomXmlRangeStartElement child = (new CustomXmlRangeStartElement(reader));
					newChild = new AnimationChildNode("customXmlMoveToRangeStart", child);
					break;
				}
				case 19:
				{
					IdElement child = (new IdElement(reader));
					newChild = new AnimationChildNode("customXmlMoveToRangeEnd", child);
					break;
				}
				case 20:
				{
					RevisionElement child = (new RevisionElement(reader));
					newChild = new AnimationChildNode("ins", child);
					break;
				}
				case 21:
				{
					RevisionElement child = (new RevisionElement(reader));
					newChild = new AnimationChildNode("del", child);
					break;
				}
				case 22:
				{
					RevisionElement child = (new RevisionElement(reader));
					newChild = new AnimationChildNode("moveFrom", child);
					break;
				}
				case 23:
				{
					RevisionElement child = (new RevisionElement(reader));
					newChild = new AnimationChildNode("moveTo", child);
					break;
				}
				case 24:
				{
					// Math blocks are read like any other child; only writeContent gives them a
					// different prefix.
					OMathParaElement child = (new OMathParaElement(reader));
					newChild = new AnimationChildNode("oMathPara", child);
					break;
				}
				case 25:
				{
					OMathElement child = (new OMathElement(reader));
					newChild = new AnimationChildNode("oMath", child);
					break;
				}
				default:
				{
					// Unknown children are dropped, not kept for writing.
					reader.skip();
					gotSmthg = true;
					// continue rather than break jumps past the append below, so no null entry
					// reaches items.
					continue;
				}
			}
			// Reached only from a matched case, so newChild is set here.
			items.addItem(newChild);
		}
	}
	
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elemName)
	{
		// The element gets no attributes of its own; only its children follow.
		writer.writeStartElement(prefix, elemName, null);
		
		// Items are written in list order, so the order they were read in is kept on output.
		List.Enumerator<AnimationChildNode> enumerator = items.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode item = enumerator.next();
				// Items only get names from the cases in createChild and parseContent, so every
				// stored entry matches one case here.
				switch (elementNames.indexOf(item.getName()))
				{
					case 0:
					{
						// The cast relies on index 0 holding RunElementData in createChild and
						// parseContent as well; if one switch changes without the others, a
						// ClassCastException is thrown here.
						RunElementData e = (RunElementData)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 1:
					{
						TypedElement e = (TypedElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 2:
					{
						EditableRange e = (EditableRange)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 3:
					{
						MarkupAnchor e = (MarkupAnchor)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 4:
					{
						NameElement e = (NameElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 5:
					{
						BookmarkMarkupElement e = (BookmarkMarkupElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 6:
					{
						AuthorDateElement e = (AuthorDateElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 7:
					{
						BookmarkMarkupElement e = (BookmarkMarkupElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 8:
					{
						AuthorDateElement e = (AuthorDateElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 9:
					{
						BookmarkMarkupElement e = (BookmarkMarkupElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 10:
					{
						BookmarkMarkupElement e = (BookmarkMarkupElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 11:
					{
						BookmarkMarkupElement e = (BookmarkMarkupElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 12:
					{
						CustomXmlRangeStartElement e = (CustomXmlRangeStartElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 13:
					{
						IdElement e = (IdElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 14:
					{
						CustomXmlRangeStartElement e = (CustomXmlRangeStartElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 15:
					{
						IdElement e = (IdElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 16:
					{
						CustomXmlRangeStartElement e = (CustomXmlRangeStartElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 17:
					{
						IdElement e = (IdElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 18:
					{
						CustomXmlRangeStartElement e = (CustomXmlRangeStartElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 19:
					{
						IdElement e = (IdElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 20:
					{
						RevisionElement e = (RevisionElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 21:
					{
						RevisionElement e = (RevisionElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 22:
					{
						RevisionElement e = (RevisionElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 23:
					{
						RevisionElement e = (RevisionElement)(item.getValue());
						e.writeContent("w", writer, item.getName());
						
						break;
					}
					case 24:
					{
						OMathParaElement e = (OMathParaElement)(item.getValue());
						// Math blocks are written with the m prefix; every other child uses w.
						e.writeContent("m", writer, item.getName());
						
						break;
					}
					case 25:
					{
						OMathElement e = (OMathElement)(item.getValue());
						e.writeContent("m", writer, item.getName());
						
						break;
					}
				}
			}
		}
		finally
		{
			// Runs in finally, so the enumerator is disposed even if a child's writeContent
			// throws.
			if (com.aspose.slides.internal.runtime.TypeCheck.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		
		// Closes the element opened at the start, after all children.
		writer.writeEndElement();
	}
}
