/*
 * Represents a config item set: a name and an ordered list of nested config elements of four
 * kinds, one of which is another set, so sets can nest to any depth. parseContent hands each known
 * child element to the matching class's reader constructor and keeps it with its element name;
 * unknown children are skipped. writeContent uses each stored name to pick the cast and tag,
 * writing children in list order. createItem, exposed through the factory returned by
 * getItemsDelegate, adds empty children by name for callers that build a set without a reader.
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

public class ConfigItemSetElementData extends ElementBase
{
	/**
	 * Subclasses must supply createOwner, which returns a ConfigItemSetElementData.
	 */
	public static abstract class ItemDelegate extends Delegate
	{
		public abstract ConfigItemSetElementData createOwner();
	}
	
	public abstract static class AppendDelegate extends Delegate
	{
	}

	/**
	 * Indexes 0 to 3 are child element kinds; index 4 is the attribute name. The same indexes
	 * drive createItem, parseContent and writeContent, so the four switches must stay in step.
	 */
	private static final NameIndex keys = new NameIndex(
		"config-item",
		"config-item-set",
		"config-item-map-named",
		"config-item-map-indexed",
		"config:name");

	private String name;
	private AnimationChildNode.NamedValueFactory itemsDelegate;
	private List<AnimationChildNode> items;

    public ConfigItemSetElementData()
	{
        init();
    }
    
	public ConfigItemSetElementData(XmlReader XmlReader)
	{
        parseElement(XmlReader);
    }
    
    /**
     * Creates an empty child for elementName, appends it to items and returns it for the caller to
     * fill. For example, "config-item-set" yields a new empty set at the end of the list;
     * "config:name" or any unknown name throws.
     */
    private AnimationChildNode createItem(String elementName) {

		AnimationChildNode nvRef;

		switch (keys.indexOf(elementName))
		{
		case 0: 
			nvRef = new AnimationChildNode("config-item", new ConfigItemElementData());
			break;
		case 1: 
			nvRef = new AnimationChildNode("config-item-set", new ConfigItemSetElementData());
			break;
		case 2: 
			nvRef = new AnimationChildNode("config-item-map-named", new ConfigItemMapNamedElementData());
			break;
		case 3: 
			nvRef = new AnimationChildNode("config-item-map-indexed", new ConfigItemMapIndexedElementData());
			break;
		default: 
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}

		items.addItem(nvRef);
		return nvRef;
	}

	private void readAttributes(XmlReader XmlReader)
	{
		while (XmlReader.moveToNextAttribute())
		{

			// Namespace declaration attributes are skipped rather than matched.
			if ("xmlns".equals(XmlReader.getPrefix()))
			{
				continue;
			}

			boolean processed = false;

			switch (keys.indexOf(XmlReader.getName()))
			{
			case 4: 

				name = XmlReader.getValue();
				processed = true;
				break;
			default: 
				break;
			}

			if (!processed)
			{
				// Fallback match: when the qualified name is not config:name, the name from
				// resolveName is compared instead.
				switch (keys.indexOf(this.resolveName(XmlReader)))
				{
				case 4: 

					name = XmlReader.getValue();
					break;
				default: 
					break;
				}
			}
		}

		// Returns the reader to the element node, so parseContent can test isEmptyElement and then
		// read the children.
		XmlReader.moveToElement();
	}

	@Override
	protected void resetFields()
	{

		// Items must exist before anything is appended; a fresh list here also clears children
		// from an earlier parse.
		items = new List();
	}

	@Override
	protected void parseContent(XmlReader XmlReader)
	{

		String tag = XmlReader.getLocalName();

		readAttributes(XmlReader);

		if (XmlReader.isEmptyElement())
		{
			return;
		}

		// A skipped element leaves the reader on the next node, so no read is needed then.
		boolean elementRead = false;
		// The loop ends on the end tag whose local name equals this set's tag, or when read
		// returns false. Nested sets with the same tag are consumed by their own parseContent, so
		// their end tags never end this loop.
		while ((elementRead && !XmlReader.isEof() || XmlReader.read())
				&& (XmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(XmlReader.getLocalName(), tag)))
		{
			elementRead = false;

			switch (XmlReader.getNodeType())
			{
			case 1: 

				switch (keys.indexOf(XmlReader.getLocalName()))
				{
				case 0: 

					// The reader constructor parses the whole child, so the reader is left on the
					// child's end tag, and the next read moves past it.
					items.addItem(new AnimationChildNode("config-item", new ConfigItemElementData(XmlReader)));
					break;
				case 1: 

					items.addItem(new AnimationChildNode("config-item-set", new ConfigItemSetElementData(XmlReader)));
					break;
				case 2: 

					items.addItem(new AnimationChildNode("config-item-map-named", new ConfigItemMapNamedElementData(XmlReader)));
					break;
				case 3: 

					items.addItem(new AnimationChildNode("config-item-map-indexed", new ConfigItemMapIndexedElementData(XmlReader)));
					break;
				default: 

					XmlReader.skip();
					elementRead = true;
					break;
				}
				break;
			// Text between children is ignored; a set keeps only its elements.
			default: 
				break;
			}
		}
	}

	@Override
	protected void initDelegates()
	{

		// The factory forwards to createItem, so items created through it are attached to this
		// set.
		itemsDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return createItem(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData.AddConfigItemsInternal(System.String)";
			}
		};

	}
	
	@Override
	protected void onConstructed() {
	}

	public final void setName(String value)
	{
		name = value;
	}

	@Override
	public void writeContent(String wnamespace, OoxmlRelationshipWriter writer, String wname) {

		writer.writeStartElement(wnamespace, wname, null);

		// Unlike in the map entry, the name attribute is written even when name is null.
		writer.writeUriAttribute("config:name", name);

		List.Enumerator<AnimationChildNode> nvRef = items.iterator();

		try
		{
			while (nvRef.hasNext())
			{
				AnimationChildNode val = nvRef.next();
				// The stored element name picks both the concrete type to cast to and the tag
				// written. Nodes added by createItem or parseContent always carry one of the four
				// names.
				switch (keys.indexOf(val.getName()))
				{
				case 0: 

					((ConfigItemElementData)val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 1: 

					((ConfigItemSetElementData)val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 2: 

					((ConfigItemMapNamedElementData)val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 3: 

					((ConfigItemMapIndexedElementData)val.getValue()).writeContent("config", writer, val.getName());
					break;
				default: 
					break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed inside finally, so this also happens when a child write
			// throws.
			if (TypeHelper.isInstanceOf(nvRef, IDisposable.class))
			{
				nvRef.dispose();
			}
		}

		writer.writeEndElement();

	}

	/**
	 * Hands out the factory built in initDelegates; it is null until initDelegates has run.
	 */
	public final AnimationChildNode.NamedValueFactory getItemsDelegate() {
			return itemsDelegate;
	}

}
