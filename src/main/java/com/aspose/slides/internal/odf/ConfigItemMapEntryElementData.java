/*
 * Represents a map entry element that holds an optional name and an ordered list of nested config
 * elements of four kinds: items, sets, named maps and indexed maps. Parsing dispatches each child
 * element by local name to the matching class's reader constructor and wraps the result, together
 * with its element name, in an AnimationChildNode; unknown children are skipped. The same stored
 * name later picks the cast and the tag in writeContent, so items are written back in stored
 * order. createItem, reached through the factory built in initDelegates, adds empty children by
 * name instead.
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

public class ConfigItemMapEntryElementData extends ElementBase {

	/**
	 * The two map classes subclass these delegate types; in the shown subclasses they only supply
	 * an id string.
	 */
	public abstract static class ItemsDelegate extends Delegate {
	}

	public abstract static class AppendDelegate extends Delegate {
	}

	/**
	 * Indexes 0 to 3 name the child element kinds and are shared by createItem, parseContent and
	 * writeContent; index 4 is matched only against attribute names.
	 */
	private static final NameIndex keys = new NameIndex(
			"config-item",
			"config-item-set",
			"config-item-map-named",
			"config-item-map-indexed",
			"config:name"
	);

	private String name;
	private AnimationChildNode.NamedValueFactory itemsDelegate;
	private List<AnimationChildNode> items;

	public ConfigItemMapEntryElementData() {
		init();
	}

	public ConfigItemMapEntryElementData(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Builds an empty child of the kind that elementName names, appends it to items and returns it
	 * so the caller can fill it in. Any name outside indexes 0 to 3 throws, including config:name
	 * at index 4.
	 */
	private AnimationChildNode createItem(String elementName) {

		AnimationChildNode itemRef;

		switch (keys.indexOf(elementName)) {
		case 0:
			itemRef = new AnimationChildNode("config-item", new ConfigItemElementData());
			break;
		case 1:
			itemRef = new AnimationChildNode("config-item-set", new ConfigItemSetElementData());
			break;
		case 2:
			itemRef = new AnimationChildNode("config-item-map-named", new ConfigItemMapNamedElementData());
			break;
		case 3:
			itemRef = new AnimationChildNode("config-item-map-indexed", new ConfigItemMapIndexedElementData());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}

		items.addItem(itemRef);
		return itemRef;
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}

			boolean processed = false;

			switch (keys.indexOf(xmlReader.getName())) {
			case 4:
				name = xmlReader.getValue();
				processed = true;
				break;
			default:
				break;
			}

			if (!processed) {
				switch (keys.indexOf(resolveName(xmlReader))) {
				case 4:
					name = xmlReader.getValue();
					break;
				default:
					break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Items must exist before parseContent or createItem append to them; replacing the list
		// here drops any earlier children.
		items = new List();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {

		String tag = xmlReader.getLocalName();

		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}

		// A skipped element leaves the reader on the next node, so no read is needed then.
		boolean elementRead = false;
		while ((elementRead && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(xmlReader.getLocalName(), tag))) {
			elementRead = false;

			switch (xmlReader.getNodeType()) {
			case 1:
				// A child's parseContent stops on its own end tag, or on the element itself when
				// it is empty, so the next read moves past it; that is why elementRead stays false
				// in these cases.
				switch (keys.indexOf(xmlReader.getLocalName())) {
				case 0:
					items.addItem(
							new AnimationChildNode(
									"config-item",
									new ConfigItemElementData(xmlReader)));
					break;
				case 1:
					items.addItem(
							new AnimationChildNode(
									"config-item-set",
									new ConfigItemSetElementData(xmlReader)));
					break;
				case 2:
					items.addItem(
							new AnimationChildNode(
									"config-item-map-named",
									new ConfigItemMapNamedElementData(xmlReader)));
					break;
				case 3:
					items.addItem(
							new AnimationChildNode(
									"config-item-map-indexed",
									new ConfigItemMapIndexedElementData(xmlReader)));
					break;
				default:
					xmlReader.skip();
					elementRead = true;
					break;
				}
				break;
			// Text and all other non-element nodes are dropped, because a map entry keeps no text.
			default:
				break;
			}
		}
	}

	@Override
	protected void initDelegates() {

		// The factory routes by-name creation to createItem, so the children it makes land in this
		// object's items list.
		itemsDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return createItem(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData.AddConfigItemsInternal(System.String)";
			}
		};
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	public void writeContent(String wnamespace, OoxmlRelationshipWriter writer, String wname) {
		writer.writeStartElement(wnamespace,wname, null);
		// A null name is left out, so an entry read without config:name is written without it.
		if (name != null) {
			writer.writeUriAttribute("config:name", name);
		}
		List.Enumerator<AnimationChildNode> itemRef = items.iterator();
		try {
			while (itemRef.hasNext()) {
				AnimationChildNode val = itemRef.next();
				// The stored element name chooses both the cast and the tag that is written. A
				// node whose name is not one of the four kinds produces no output.
				switch (keys.indexOf(val.getName())) {
				case 0:
					((ConfigItemElementData) val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 1:
					((ConfigItemSetElementData) val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 2:
					((ConfigItemMapNamedElementData) val.getValue()).writeContent("config", writer, val.getName());
					break;
				case 3:
					((ConfigItemMapIndexedElementData) val.getValue()).writeContent("config", writer, val.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			// The enumerator is disposed in the finally block, so this also happens when a child
			// write throws.
			if (TypeHelper.isInstanceOf(itemRef, IDisposable.class)) {
				itemRef.dispose();
			}
		}
		writer.writeEndElement();
	}
}
