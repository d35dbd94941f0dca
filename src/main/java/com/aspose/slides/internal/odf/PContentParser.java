/*
 * Reads a paragraph-content XML element and keeps its recognised children, in document order, as
 * name/value pairs in one list, then writes that list back out as XML. Reading goes through
 * parseContent, which looks each child's local name up in a 32-name table and hands the reader to
 * the matching element type. Every child not in the table is skipped. createChild, reachable
 * through addChildDelegate, appends an empty child of the same type by name. writeContent walks
 * the same list and uses the same table to pick each child's type and prefix. All three rely on
 * the list created in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PContentParser extends ElementBase 
{
	/**
	 * Each name's position in this table is the case number used by the three switches in
	 * createChild, parseContent and writeContent, so inserting, removing or reordering a name
	 * shifts every case after it. Example: "r" is at position 3, and case 3 builds a
	 * RunElementData in each switch.
	 */
	private static final NameIndex childElementNames = new NameIndex("customXml", "smartTag", "sdt", "r", "proofErr",
			"permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd",
			"moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart",
			"customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart",
			"customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del",
			"moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc");
	/**
	 * Children in the order they were read or created, each pairing its element name with the
	 * object that parses and writes it; writeContent emits them in this order.
	 */
	private List<AnimationChildNode> children;
	/**
	 * Exposes createChild to code that holds only a NamedValueFactory; it is assigned in
	 * initDelegates.
	 */
	private AnimationChildNode.NamedValueFactory addChildDelegate;

	public PContentParser()
	{
		init();
	}

	public PContentParser(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Builds an empty child object for a known element name, stores it at the end of children and
	 * returns it so the caller can fill it in.
	 */
	private AnimationChildNode createChild(String localName)
	{
		AnimationChildNode result;
		// Example: "bookmarkEnd" is at position 8, so it becomes a BookmarkMarkupElement. The same
		// class also serves moveFromRangeEnd, moveToRangeEnd and both comment range markers, told
		// apart only by the stored name.
		switch (childElementNames.indexOf(localName))
		{
			case 0:
				result = new AnimationChildNode("customXml", new CustomXmlRun());
				break;
			case 1:
				result = new AnimationChildNode("smartTag", new SmartTagRunData());
				break;
			case 2:
				result = new AnimationChildNode("sdt", new SdtRunElement());
				break;
			case 3:
				result = new AnimationChildNode("r", new RunElementData());
				break;
			case 4:
				result = new AnimationChildNode("proofErr", new TypedElement());
				break;
			case 5:
				result = new AnimationChildNode("permStart", new EditableRange());
				break;
			case 6:
				result = new AnimationChildNode("permEnd", new MarkupAnchor());
				break;
			case 7:
				result = new AnimationChildNode("bookmarkStart", new NameElement());
				break;
			case 8:
				result = new AnimationChildNode("bookmarkEnd", new BookmarkMarkupElement());
				break;
			case 9:
				result = new AnimationChildNode("moveFromRangeStart", new AuthorDateElement());
				break;
			case 10:
				result = new AnimationChildNode("moveFromRangeEnd", new BookmarkMarkupElement());
				break;
			case 11:
				result = new AnimationChildNode("moveToRangeStart", new AuthorDateElement());
				break;
			case 12:
				result = new AnimationChildNode("moveToRangeEnd", new BookmarkMarkupElement());
				break;
			case 13:
				result = new AnimationChildNode("commentRangeStart", new BookmarkMarkupElement());
				break;
			case 14:
				result = new AnimationChildNode("commentRangeEnd", new BookmarkMarkupElement());
				break;
			case 15:
				result = new AnimationChildNode("customXmlInsRangeStart", new CustomXmlRangeStartElement());
				break;
			case 16:
				result = new AnimationChildNode("customXmlInsRangeEnd", new IdElement());
				break;
			case 17:
				result = new AnimationChildNode("customXmlDelRangeStart", new CustomXmlRangeStartElement());
				break;
			case 18:
				result = new AnimationChildNode("customXmlDelRangeEnd", new IdElement());
				break;
			case 19:
				result = new AnimationChildNode("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
				break;
			case 20:
				result = new AnimationChildNode("customXmlMoveFromRangeEnd", new IdElement());
				break;
			case 21:
				result = new AnimationChildNode("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
				break;
			case 22:
				result = new AnimationChildNode("customXmlMoveToRangeEnd", new IdElement());
				break;
			case 23:
				result = new AnimationChildNode("ins", new RevisionElement());
				break;
			case 24:
				result = new AnimationChildNode("del", new RevisionElement());
				break;
			case 25:
				result = new AnimationChildNode("moveFrom", new RevisionElement());
				break;
			case 26:
				result = new AnimationChildNode("moveTo", new RevisionElement());
				break;
			case 27:
				result = new AnimationChildNode("oMathPara", new OMathParaElement());
				break;
			case 28:
				result = new AnimationChildNode("oMath", new OMathElement());
				break;
			case 29:
				result = new AnimationChildNode("fldSimple", new FldSimpleElement());
				break;
			case 30:
				result = new AnimationChildNode("hyperlink", new HyperlinkElement());
				break;
			case 31:
				result = new AnimationChildNode("subDoc", new RelationshipIdData());
				break;
			// Any name whose table position is not 0 to 31 throws with the offending name, and
			// nothing is added to children.
			default:
				throw new com.aspose.slides.exceptions.Exception(
						StringUtil.concat("Wrong element: ", localName));
		}
		// Adding here, rather than in the caller, is what makes the new child part of later
		// writeContent output.
		children.addItem(result);
		return result;
	}

	private void skipAttributes(XmlReader reader)
	{

	}
	
	@Override
	protected void resetFields()
	{
		// Replaces the child list with a new empty one. createChild and parseContent add to this
		// list, so it must exist before either runs.
		children = new List<AnimationChildNode>();
	}
	
	/**
	 * Reads child elements until the end tag whose local name equals that of the start element.
	 * Each recognised child is constructed directly from the reader and appended to children.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String startName = reader.getLocalName();
		skipAttributes(reader);

		// A self-closing element has no end tag to stop at, so the method returns with children
		// left empty.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, node type 1 is an element
		boolean readed = false;
		// After reader.skip() the reader already sits on the next node, so readed makes the
		// condition test only for end of input instead of calling read() again. Without it, the
		// node following a skipped element would be passed over unseen. The loop also ends at end
		// of input, because read() then returns false.
		while ((readed && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getLocalName(), startName)))
		{
			readed = false;
			// Text, whitespace, comments and other non-element nodes between children are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// The element's constructor receives the reader positioned on the child, so that
			// child's subtree is read by its own type. The next read() then continues after it.
			switch (childElementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					CustomXmlRun obj = new CustomXmlRun(reader);
					children.addItem(new AnimationChildNode("customXml", obj));
				} break;
				case 1:
				{
					SmartTagRunData obj = new SmartTagRunData(reader);
					children.addItem(new AnimationChildNode("smartTag", obj));
				} break;
				case 2:
				{
					SdtRunElement obj = new SdtRunElement(reader);
					children.addItem(new AnimationChildNode("sdt", obj));
				} break;
				case 3:
				{
					RunElementData obj = new RunElementData(reader);
					children.addItem(new AnimationChildNode("r", obj));
				} break;
				case 4:
				{
					TypedElement obj = new TypedElement(reader);
					children.addItem(new AnimationChildNode("proofErr", obj));
				} break;
				case 5:
				{
					EditableRange obj = new EditableRange(reader);
					children.addItem(new AnimationChildNode("permStart", obj));
				} break;
				case 6:
				{
					MarkupAnchor obj = new MarkupAnchor(reader);
					children.addItem(new AnimationChildNode("permEnd", obj));
				} break;
				case 7:
				{
					NameElement obj = new NameElement(reader);
					children.addItem(new AnimationChildNode("bookmarkStart", obj));
				} break;
				case 8:
				{
					BookmarkMarkupElement obj = new BookmarkMarkupElement(reader);
					children.addItem(new AnimationChildNode("bookmarkEnd", obj));
				} break;
				case 9:
				{
					AuthorDateElement obj = new AuthorDateElement(reader);
					children.addItem(new AnimationChildNode("moveFromRangeStart", obj));
				} break;
				case 10:
				{
					BookmarkMarkupElement obj = new BookmarkMarkupElement(reader);
					children.addItem(new AnimationChildNode("moveFromRangeEnd", obj));
				} break;
				case 11:
				{
					AuthorDateElement obj = new AuthorDateElement(reader);
					children.addItem(new AnimationChildNode("moveToRangeStart", obj));
				} break;
				case 12:
				{
					BookmarkMarkupElement obj = new BookmarkMarkupElement(reader);
					children.addItem(new AnimationChildNode("moveToRangeEnd", obj));
				} break;
				case 13:
				{
					BookmarkMarkupElement obj = new BookmarkMarkupElement(reader);
					children.addItem(new AnimationChildNode("commentRangeStart", obj));
				} break;
				case 14:
				{
					BookmarkMarkupElement obj = new BookmarkMarkupElement(reader);
					children.addItem(new AnimationChildNode("commentRangeEnd", obj));
				} break;
				case 15:
				{
					CustomXmlRangeStartElement obj = new CustomXmlRangeStartElement(reader);
					children.addItem(new AnimationChildNode("customXmlInsRangeStart", obj));
				} break;
				case 16:
				{
					IdElement obj = new IdElement(reader);
					children.addItem(new AnimationChildNode("customXmlInsRangeEnd", obj));
				} break;
				case 17:
				{
					CustomXmlRangeStartElement obj = new CustomXmlRangeStartElement(reader);
					children.addItem(new AnimationChildNode("customXmlDelRangeStart", obj));
				} break;
				case 18:
				{
					IdElement obj = new IdElement(reader);
					children.addItem(new AnimationChildNode("customXmlDelRangeEnd", obj));
				} break;
				case 19:
				{
					CustomXmlRangeStartElement obj = new CustomXmlRangeStartElement(reader);
					children.addItem(new AnimationChildNode("customXmlMoveFromRangeStart", obj));
				} break;
				case 20:
				{
					IdElement obj = new IdElement(reader);
					children.addItem(new AnimationChildNode("customXmlMoveFromRangeEnd", obj));
				} break;
				case 21:
				{
					CustomXmlRangeStartElement obj = new CustomXmlRangeStartElement(reader);
					children.addItem(new AnimationChildNode("customXmlMoveToRangeStart", obj));
				} break;
				case 22:
				{
					IdElement obj = new IdElement(reader);
					children.addItem(new AnimationChildNode("customXmlMoveToRangeEnd", obj));
				} break;
				case 23:
				{
					RevisionElement obj = new RevisionElement(reader);
					children.addItem(new AnimationChildNode("ins", obj));
				} break;
				case 24:
				{
					RevisionElement obj = new RevisionElement(reader);
					children.addItem(new AnimationChildNode("del", obj));
				} break;
				case 25:
				{
					RevisionElement obj = new RevisionElement(reader);
					children.addItem(new AnimationChildNode("moveFrom", obj));
				} break;
				case 26:
				{
					RevisionElement obj = new RevisionElement(reader);
					children.addItem(new AnimationChildNode("moveTo", obj));
				} break;
				case 27:
				{
					OMathParaElement obj = new OMathParaElement(reader);
					children.addItem(new AnimationChildNode("oMathPara", obj));
				} break;
				case 28:
				{
					OMathElement obj = new OMathElement(reader);
					children.addItem(new AnimationChildNode("oMath", obj));
				} break;
				case 29:
				{
					FldSimpleElement obj = new FldSimpleElement(reader);
					children.addItem(new AnimationChildNode("fldSimple", obj));
				} break;
				case 30:
				{
					HyperlinkElement obj = new HyperlinkElement(reader);
					children.addItem(new AnimationChildNode("hyperlink", obj));
				} break;
				case 31:
				{
					RelationshipIdData obj = new RelationshipIdData(reader);
					children.addItem(new AnimationChildNode("subDoc", obj));
				} break;
				default:
				{
					// The unknown element is skipped together with its subtree and is not kept, so
					// it is absent from anything writeContent produces later.
					reader.skip();
					readed = true;
				} break;
			}
		}
	}

	/**
	 * Writes one element named by prefix and localName, then each child in list order under the
	 * child's stored name, then closes the element. The element types in children determine the
	 * output, whatever the input looked like.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode item = enumerator.next();
				// The stored name selects both the cast and the output tag. A name outside the
				// table matches no case and that child is written as nothing.
				switch (childElementNames.indexOf(item.getName()))
				{
					case 0:
						((CustomXmlRun)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 1:
						((SmartTagRunData)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 2:
						((SdtRunElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 3:
						((RunElementData)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 4:
						((TypedElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 5:
						((EditableRange)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 6:
						((MarkupAnchor)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 7:
						((NameElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 8:
						((BookmarkMarkupElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 9:
						((AuthorDateElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 10:
						((BookmarkMarkupElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 11:
						((AuthorDateElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 12:
						((BookmarkMarkupElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 13:
						((BookmarkMarkupElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 14:
						((BookmarkMarkupElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 15:
						((CustomXmlRangeStartElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 16:
						((IdElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 17:
						((CustomXmlRangeStartElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 18:
						((IdElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 19:
						((CustomXmlRangeStartElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 20:
						((IdElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 21:
						((CustomXmlRangeStartElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 22:
						((IdElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 23:
						((RevisionElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 24:
						((RevisionElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 25:
						((RevisionElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 26:
						((RevisionElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 27:
						((OMathParaElement)item.getValue()).writeContent("m", writer, item.getName());
						break;
					case 28:
						((OMathElement)item.getValue()).writeContent("m", writer, item.getName());
						break;
					case 29:
						((FldSimpleElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 30:
						((HyperlinkElement)item.getValue()).writeContent("w", writer, item.getName());
						break;
					case 31:
						((RelationshipIdData)item.getValue()).writeContent("w", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			// The enumerator is released in the finally block only when it implements IDisposable,
			// and this also happens if writing a child throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		// Closes the element opened at the start of this method, so child output always lies
		// between the two calls.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The anonymous factory forwards to createChild on this instance, so children it creates
		// land in this parser's list.
		addChildDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return PContentParser.this.createChild(localName);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtContentRunElementData.AddPContentInternal(System.String)";
			}
		};
	}

	public abstract static class ElementDelegate extends Delegate {}
	public abstract static class ChildElementDelegate extends Delegate {}

}
