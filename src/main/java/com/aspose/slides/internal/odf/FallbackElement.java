/*
 * Models a markup-compatibility Fallback element whose children are shapes ("sp"), graphic frames
 * ("graphicFrame") or pictures ("pic") and which carries the Ignorable, MustUnderstand and
 * ProcessContent attributes. The reader constructor hands parsing to the base class. parseContent
 * reads the attributes, then walks child nodes up to the matching end tag, keeps each recognised
 * child as a named AnimationChildNode and skips the rest. The factory delegate adds empty children
 * by name through createElement. writeContent writes the set attributes, then the children in list
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FallbackElement extends ElementBase
{
	public static abstract class FallbackElementFactory extends Delegate
	{
		public abstract FallbackElement create();
	}

	public static abstract class FallbackElementBase extends Delegate
	{
	}

	/**
	 * Indexes 0 to 2 are child element names and 3 to 5 are attribute names; the switches below
	 * rely on these positions.
	 */
	private static final NameIndex elementNames = new NameIndex("sp", "graphicFrame", "pic", "Ignorable", "MustUnderstand", "ProcessContent");

	private String ignorable;
	private String processContent;
	private String mustUnderstand;

	/**
	 * Created only in resetFields, and createElement and parseContent append to it, so it has to
	 * exist before they run.
	 */
	private List<AnimationChildNode> elements;

	/**
	 * Maps a name to a new empty child and appends it. For example, "pic" gives index 2 and a new
	 * PictureElement2, while an attribute name such as "Ignorable" (index 3) or an unknown name
	 * throws.
	 */
	private AnimationChildNode createElement(String name)
	{
		AnimationChildNode element;
		switch (elementNames.indexOf(name))
		{
			case 0:
				element = new AnimationChildNode("sp", new ShapeElement());
				break;
			case 1:
				element = new AnimationChildNode("graphicFrame", new GraphicFrame());
				break;
			case 2:
				element = new AnimationChildNode("pic", new PictureElement2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		elements.addItem(element);
		return element;
	}

	public FallbackElement()
	{
		init();
	}

	public FallbackElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Each attribute is matched by local name first and then by the name resolveName gives; an
	 * attribute that matches neither way is dropped.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			boolean parsed = true;
			switch (elementNames.indexOf(reader.getAttributeLocalName()))
			{
				case 3:
					ignorable = reader.getValue();
					break;
				case 4:
					mustUnderstand = reader.getValue();
					break;
				case 5:
					processContent = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				switch (elementNames.indexOf(resolveName(reader)))
				{
					case 3:
						ignorable = reader.getValue();
						break;
					case 4:
						mustUnderstand = reader.getValue();
						break;
					case 5:
						processContent = reader.getValue();
				}
			}
		}
		// Brings the reader back to the element from its attributes, ready for the emptiness check
		// in parseContent.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{

		elements = new List<AnimationChildNode>();

	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
		for (boolean skip = false; ((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlNodeKind.EndElement) || !StringUtil.equals(reader.getLocalName(), elementName)); )
		{
			// Reset on each pass so the loop reads a new node unless the default branch has just
			// skipped a subtree.
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{

				// Only the three child names at indexes 0 to 2 are parsed; every other element,
				// including one named like an attribute, is skipped together with its content.
				switch (elementNames.indexOf(reader.getLocalName()))
				{

					case 0:
						elements.addItem(new AnimationChildNode("sp", new ShapeElement(reader)));
						break;
					case 1:
						elements.addItem(new AnimationChildNode("graphicFrame", new GraphicFrame(reader)));
						break;
					case 2:
						elements.addItem(new AnimationChildNode("pic", new PictureElement2(reader)));
						break;
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		String tempVar;
		tempVar = ignorable;
		if (tempVar != null)
		{
			writer.writeUriAttribute("mc:Ignorable", tempVar);
		}
		String tempVar2;
		tempVar2 = mustUnderstand;
		if (tempVar2 != null)
		{
			writer.writeUriAttribute("mc:MustUnderstand", tempVar2);
		}
		String tempVar3;
		tempVar3 = processContent;
		if (tempVar3 != null)
		{
			writer.writeUriAttribute("mc:ProcessContent", tempVar3);
		}
		// There is no required attribute here: each of the three above is written only when set,
		// then the children follow.
		List.Enumerator<AnimationChildNode> enumerator = elements.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode element = enumerator.next();
				// The stored name picks the cast and the writer, and every child is written with
				// the "p" prefix whatever prefix this element got; a name outside indexes 0 to 2
				// writes nothing.
				switch (elementNames.indexOf(element.getName()))
				{
					case 0:
						((ShapeElement)element.getValue()).writeContent("p", writer, element.getName());
						break;

					case 1:
						((GraphicFrame)element.getValue()).writeContent("p", writer, element.getName());
						break;
					case 2:
						((PictureElement2)element.getValue()).writeContent("p", writer, element.getName());
						break;

				}
			}
		}
		finally
		{
			// Runs even if a child's writeContent throws, and disposes the enumerator only if it
			// is disposable.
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

	@Override
	protected void initDelegates()
	{
		// Assigned only here, so getFactory returns null before initDelegates; each create call
		// adds a new empty child through createElement.
		factory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name)
			{
				return createElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData.AddFallbackInternal(System.String)";
			}
		};
	}

	private AnimationChildNode.NamedValueFactory factory;
	public final AnimationChildNode.NamedValueFactory getFactory()
	{
		return factory;
	}

	public final AnimationChildNode[] getElements()
	{
		return elements.toArray(new AnimationChildNode[0]);
	}
}
