/*
 * Holds one typed animation value as a single child element of one of five kinds: boolean,
 * integer, float, string or color. parseContent builds the child from the reader and wraps it,
 * with its tag name, in an AnimationChildNode. writeContent reads that stored name to cast the
 * wrapped value back to its class. The same name table drives createVariant, which the delegate
 * built in initDelegates exposes for adding a value by name. variant is the only state: a child
 * read by parseContent replaces any earlier one, while createVariant throws once a value exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimVariantElement extends ElementBase
{
	/**
	 * The single stored value; its name is one of the five in attrNames and decides the class of
	 * the wrapped element.
	 */
	private AnimationChildNode variant;
	/**
	 * Stays null until initDelegates runs.
	 */
	private AnimationChildNode.NamedValueFactory variantFactory;
	
	/**
	 * A name's position in this table is the case label used by createVariant, parseContent and
	 * writeContent, so the order must stay the same in all three.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("boolVal", "intVal", "fltVal", "strVal", "clrVal");

	public AnimVariantElement()
	{
		init();
	}

	public AnimVariantElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Creates an empty element of the named kind, e.g. "fltVal" gives index 2 and a
	 * FloatValueElement; throws if a value already exists or the name is not in the table.
	 */
	private AnimationChildNode createVariant(String name)
	{
		if (variant != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Value already is initialized.");
		}

		switch (attrNames.indexOf(name))
		{
			case 0: 
				variant = new AnimationChildNode("boolVal", new BoolValueElement());
				break;
			case 1: 
				variant = new AnimationChildNode("intVal", new IntValueElement3());
				break;
			case 2: 
				variant = new AnimationChildNode("fltVal", new FloatValueElement());
				break;
			case 3: 
				variant = new AnimationChildNode("strVal", new StringValueElement2());
				break;
			case 4: 
				variant = new AnimationChildNode("clrVal", new ColorElementData());
				break;
			default: 
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		return variant;
	}

	/**
	 * The element itself carries no attributes that are read; its data is the child element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String rootName = reader.getName();

		readAttributes(reader);

		// A self-closed tag has no end tag to stop the loop, so the loop would run on into the
		// nodes that follow it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// skipRead: the last child was skipped, so the reader already stands on the next node
		// node type 15 is an end element
		boolean skipRead = false;
		while (((skipRead && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(), rootName)))
		{
			skipRead = false;
			switch (reader.getNodeType())
			{
				case 1: // element
					// Matches on local name, so a prefixed child tag still selects its kind; each
					// recognized child replaces variant, so when several appear the last one wins.
					switch (attrNames.indexOf(reader.getLocalName()))
					{
						case 0: 
							variant = new AnimationChildNode("boolVal", new BoolValueElement(reader));
							break;
						case 1: 
							variant = new AnimationChildNode("intVal", new IntValueElement3(reader));
							break;
						case 2: 
							variant = new AnimationChildNode("fltVal", new FloatValueElement(reader));
							break;
						case 3: 
							variant = new AnimationChildNode("strVal", new StringValueElement2(reader));
							break;
						case 4: 
							variant = new AnimationChildNode("clrVal", new ColorElementData(reader));
							break;
						default: 
							// Unknown children are consumed together with all their descendants.
							reader.skip();
							skipRead = true;
							break;
					}
					break;
				default: 
					continue;
			}
		}
	}

	@Override
	public void writeContent(String name, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementType)
	{
		writer.writeStartElement(name, elementType, null);

		if (variant != null)
		{
			// Each child writes itself with "p" as its first argument and the stored name, e.g.
			// "intVal", as its element type; with no variant the outer element is written empty.
			switch (attrNames.indexOf(variant.getName()))
			{
				case 0: 
					((BoolValueElement)variant.getValue()).writeContent("p", writer, variant.getName());
					break;
				case 1: 
					((IntValueElement3)variant.getValue()).writeContent("p", writer, variant.getName());
					break;
				case 2: 
					((FloatValueElement)variant.getValue()).writeContent("p", writer, variant.getName());
					break;
				case 3: 
					((StringValueElement2)variant.getValue()).writeContent("p", writer, variant.getName());
					break;
				case 4: 
					((ColorElementData)variant.getValue()).writeContent("p", writer, variant.getName());
					break;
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
		// Wraps createVariant so other code can add a value by name through this delegate;
		// getDelegateId returns a fixed identifier string.
		variantFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name)
			{
				return createVariant(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData.AddValueInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getVariantFactory()
	{
		return variantFactory;
	}

	public final AnimationChildNode getVariant()
	{
		return variant;
	}

	/**
	 * Delegate type for code that produces new instances; Builder declares no members of its own.
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract AnimVariantElement create();
	}
	public abstract static class Builder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
