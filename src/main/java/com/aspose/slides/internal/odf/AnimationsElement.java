/*
 * Reads and writes an ordered list of animation child elements. parseContent walks the children of
 * the current XML element and turns each recognised tag into an AnimationChildNode, which pairs
 * the tag name with a parsed value object, then appends it to `elements`. Unknown children are
 * skipped. writeContent replays the list in the same order, using the stored name to pick the
 * value's class and write it. createElement, reached through `elementFactory`, appends an empty
 * child of a named kind. Both parseContent and createElement rely on resetFields having created
 * the list first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents information about a Presentation animation.
 */
public class AnimationsElement extends ElementBase
{


	/**
	 * Initializes a new instance of the {@link AnimationsElement} class.
	 */
	public AnimationsElement()
	{
		init();
	}

	/**
	 * Initializes a new instance of the {@link AnimationsElement} class.
	 */
	public AnimationsElement(XmlReader reader)
	{
		parseElement(reader);
	}



	/**
	 * Tag names in a fixed order. The position of each name is the case label used in
	 * createElement, parseContent and writeContent, so reordering or inserting an entry changes
	 * which class a tag maps to in all three switches at once.
	 */
	private static final NameIndex ANIMATION_TYPES = new NameIndex
		(
			"show-shape",
			"show-text",
			"hide-shape",
			"hide-text",
			"dim",
			"play",
			"animation-group"
		);

	/**
	 * Assigned in initDelegates. Its create(name) forwards to createElement.
	 */
	private AnimationChildNode.NamedValueFactory elementFactory;



	/**
	 * Children in document order. writeContent emits them in exactly this order.
	 */
	private List<AnimationChildNode> elements;

	/**
	 * Builds a default-constructed value of the kind named and wraps it with that name. The node
	 * is appended to `elements`, and the same node is returned so the caller can fill it in. For
	 * example, "dim" gives index 4, which yields a node holding a new DimElement. A name outside
	 * the table throws with the message "Wrong element: " followed by the name.
	 */
	private AnimationChildNode createElement(String name)
	{
		AnimationChildNode element;

		switch (ANIMATION_TYPES.indexOf(name))
		{
			case 0:
				element = new AnimationChildNode("show-shape", new ShowShapeElement());
				break;
			case 1:
				element = new AnimationChildNode("show-text", new TransitionElement());
				break;
			case 2:
				element = new AnimationChildNode("hide-shape", new HideShapeData());
				break;
			case 3:
				element = new AnimationChildNode("hide-text", new HideTextData());
				break;
			case 4:
				element = new AnimationChildNode("dim", new DimElement());
				break;
			case 5:
				element = new AnimationChildNode("play", new ShapeTimingElement());
				break;
			case 6:
				element = new AnimationChildNode("animation-group", new AnimationGroupElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		elements.addItem(element);
		return element;
	}


	/**
	 * This element's own attributes are not read, so none of them survive a read-then-write round
	 * trip.
	 */
	private void readAttributes(XmlReader reader)
	{

	}

	@Override
	protected void resetFields() {

		// Replaces the list, so any children from an earlier parse or createElement call are
		// dropped.
		this.elements = new List<AnimationChildNode>();
	}


	@Override
	protected void parseContent(XmlReader reader)
	{
		// The root's local name is kept so the loop below can recognise this element's own end
		// tag.
		String rootName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing tag has no children, so the list stays empty and the reader is left on
		// the start tag.
		if (reader.isEmptyElement())
		{
			return;
		}

		// When true, the loop examines the node where skip() left the reader instead of calling
		// read() and stepping past it. The isEof check ends the loop if the skip reached the end
		// of input.
		boolean skipRead = false;

		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			// Only an end tag whose local name equals the root's ends parsing. Text, whitespace
			// and other node kinds fall through and are ignored.
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringExtensions.areEqual(reader.getLocalName(),rootName)))
			{
				return;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Each known child is built by passing the reader, positioned on the child's start
				// tag, to the value's constructor, which parses the child itself.
				switch (ANIMATION_TYPES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						AnimationChildNode child = new AnimationChildNode("show-shape", new ShowShapeElement(reader));
						elements.addItem(child);
					}
					break;
					case 1:
					{
						AnimationChildNode child = new AnimationChildNode("show-text", new TransitionElement(reader));
						elements.addItem(child);
					}
					break;
					case 2:
					{
						AnimationChildNode child = new AnimationChildNode("hide-shape", new HideShapeData(reader));
						elements.addItem(child);
					}
					break;
					case 3:
					{
						AnimationChildNode child = new AnimationChildNode("hide-text", new HideTextData(reader));
						elements.addItem(child);
					}
					break;
					case 4:
					{
						AnimationChildNode child = new AnimationChildNode("dim", new DimElement(reader));
						elements.addItem(child);
					}
					break;
					case 5:
					{
						AnimationChildNode child = new AnimationChildNode("play", new ShapeTimingElement(reader));
						elements.addItem(child);
					}
					break;
					case 6:
					{
						AnimationChildNode child = new AnimationChildNode("animation-group", new AnimationGroupElement(reader));
						elements.addItem(child);
					}
					break;
					default:
						// Unknown children are skipped together with their whole subtree.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}


	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

		// The outer tag uses the caller's prefix and name, but every child below is written with
		// the fixed "presentation" prefix and its stored name as the tag.
		writer.writeStartElement(prefix, elementName, null);

		List.Enumerator<AnimationChildNode> enum__ = elements.iterator();
		try
		{
			while ((enum__.hasNext()))
			{
				AnimationChildNode child = enum__.next();
				// The switch has no default, so a node whose name is not in the table is silently
				// not written.
				switch (ANIMATION_TYPES.indexOf(child.getName()))
				{
					case 0:
						((ShowShapeElement)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 1:
						((TransitionElement)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 2:
						((HideShapeData)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 3:
						((HideTextData)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 4:
						((DimElement)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 5:
						((ShapeTimingElement)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;
					case 6:
						((AnimationGroupElement)(child.getValue())).writeContent("presentation", writer, child.getName());
						break;

				}
			}
		}
		finally
		{
			// Runs even if a child's writeContent throws, so the enumerator is disposed on both
			// normal and failing paths.
			if (TypeHelper.isInstanceOf(enum__, IDisposable.class)) { enum__.dispose(); }
		}

		writer.writeEndElement();
	}


	@Override
	protected void onConstructed() {

	}


	@Override
	protected void initDelegates() {

		// getDelegateId returns a fixed identifier string. create simply delegates to
		// createElement, so created nodes land in this instance's list.
		elementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createElement(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationsElementData.AddAnimationElementsInternal(System.String)";
			}
		};
	}

}
