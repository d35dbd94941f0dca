/*
 * Reads and writes an element whose content is an ordered list of animation children, each stored
 * as an AnimationChildNode that pairs its tag name with a typed element object. Parsing walks the
 * element's children with an XmlReader, builds the typed object for each of the six recognised
 * tags straight from the reader, and skips any other element. Writing emits the start tag, then
 * each child through its own writeContent under the presentation prefix, then the end tag. The
 * same six-name table drives parsing, the factory-based createChild path and writing, so its
 * indices must stay in step across all three.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimationGroupElement extends ElementBase
{
	/**
	 * Index positions are the case labels in createChild, parseContent and writeContent, so
	 * inserting or reordering a name shifts every branch.
	 */
	private static final NameIndex animationTypes = new NameIndex("show-shape", "show-text", "hide-shape", "hide-text",
		"dim", "play");
	/**
	 * Filled in document order by parseContent or createChild, and written back in that same
	 * order.
	 */
	private List<AnimationChildNode> children;
	private AnimationChildNode.NamedValueFactory factory;

	public AnimationGroupElement()
	{
		init();
	}

	public AnimationGroupElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Builds an empty child for a tag name, appends it to children and returns it; it is reached
	 * through the factory. A name outside the table, for example "fade", throws. Needs children to
	 * exist already, as resetFields creates it.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode animationChildNode;
		switch (animationTypes.indexOf(name))
		{
			case 0:
				animationChildNode = new AnimationChildNode("show-shape", new ShowShapeElement());
				break;
			case 1:
				animationChildNode = new AnimationChildNode("show-text", new TransitionElement());
				break;
			case 2:
				animationChildNode = new AnimationChildNode("hide-shape", new HideShapeData());
				break;
			case 3:
				animationChildNode = new AnimationChildNode("hide-text", new HideTextData());
				break;
			case 4:
				animationChildNode = new AnimationChildNode("dim", new DimElement());
				break;
			case 5:
				animationChildNode = new AnimationChildNode("play", new ShapeTimingElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Wrong element: ", name));
		}
		children.addItem(animationChildNode);
		return animationChildNode;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Each reset starts an empty child list, so children held from before are dropped.
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Remembers this element's local name so the loop below stops at its matching end tag.
		String string = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no content to read, so the reader is left on it.
		if (reader.isEmptyElement())
		{
			return;
		}
		outer:
		while (true)
		{
			// true right after skip(), which has already moved the reader on
			boolean flag = false;
			// Reads the next node unless skip() has already advanced the reader; the loop ends at
			// end of input or at this element's own end tag.
			while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), string)))
			{
				// Text, whitespace and other non-element nodes are ignored; continuing the outer
				// loop resets flag, so the next pass calls read().
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue outer;
				}
				switch (animationTypes.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each recognised child is parsed by the reader-taking constructor of its
						// typed class and appended in document order.
						children.addItem(new AnimationChildNode("show-shape", new ShowShapeElement(reader)));
						continue outer;
					case 1:
						children.addItem(new AnimationChildNode("show-text", new TransitionElement(reader)));
						continue outer;
					case 2:
						children.addItem(new AnimationChildNode("hide-shape", new HideShapeData(reader)));
						continue outer;
					case 3:
						children.addItem(new AnimationChildNode("hide-text", new HideTextData(reader)));
						continue outer;
					case 4:
						children.addItem(new AnimationChildNode("dim", new DimElement(reader)));
						continue outer;
					case 5:
						children.addItem(new AnimationChildNode("play", new ShapeTimingElement(reader)));
						continue outer;
					default:
						// Unknown child elements are skipped; setting flag stops the next
						// condition from reading past the node skip() landed on.
						reader.skip();
						flag = true;
						continue;
				}
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode animationChildNode = enumerator.next();
				// A child whose name is not in the table matches no case and is not written.
				switch (animationTypes.indexOf(animationChildNode.getName()))
				{
					case 0:
						((ShowShapeElement)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
					case 1:
						((TransitionElement)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
					case 2:
						((HideShapeData)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
					case 3:
						((HideTextData)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
					case 4:
						((DimElement)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
					case 5:
						((ShapeTimingElement)animationChildNode.getValue()).writeContent("presentation", writer, animationChildNode.getName());
						break;
				}
			}
		}
		finally
		{
			// Releases the enumerator only when it implements IDisposable, and does so whether or
			// not writing a child threw.
			if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		;
	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild so code holding the factory can add typed children by tag name.
		factory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationGroupElementData.AddAnimationElementsInternal(System.String)";
			}
		};
	}

	public abstract static class DelegateFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class ElementCreator extends com.aspose.slides.ms.System.Delegate
	{
	}
}
