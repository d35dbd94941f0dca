/*
 * Represents an indexed config map: a name attribute plus an ordered list of map entry children.
 * parseContent reads the attributes, then builds a ConfigItemMapEntryElementData from the reader
 * for each config-item-map-entry child and skips every other element. writeContent writes the name
 * and then each entry under the config prefix, in list order. Parsing and writing match
 * ConfigItemMapNamedElementData; only the delegate id strings differ.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConfigItemMapIndexedElementData extends ElementBase {

	/**
	 * Index 0 is the only child element accepted; index 1 is matched only against attribute names.
	 */
	private static final NameIndex keys = new NameIndex(
			"config-item-map-entry",
			"config:name"
	);

	private String name;
	private ConfigItemMapEntryElementData.ItemsDelegate itemsDelegate;
	/**
	 * Entries keep document order, and writeContent reproduces that order.
	 */
	private List<ConfigItemMapEntryElementData> entries;
	private ConfigItemMapEntryElementData.AppendDelegate appendDelegate;

	public ConfigItemMapIndexedElementData() {
		init();
	}

	public ConfigItemMapIndexedElementData(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}

			boolean processed = false;

			// The qualified name is compared with config:name first, and the name from resolveName
			// is tried below when it does not match.
			switch (keys.indexOf(xmlReader
					.getName())) {
			case 1:
				name = xmlReader.getValue();
				processed = true;
				break;
			default:
				break;
			}

			if (!processed) {
				switch (keys.indexOf(resolveName(xmlReader))) {
				case 1:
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
		// The list is created here so that parseContent has something to append to; a reset drops
		// previous entries.
		entries = new List();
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
				switch (keys.indexOf(xmlReader
						.getLocalName())) {
				case 0:
					// The entry constructor reads the child up to its own end tag, so the next
					// loop pass reads past that tag.
					this.entries.addItem(new ConfigItemMapEntryElementData(xmlReader));
					break;
				default:
					// After skip the reader already sits on the node following the skipped
					// subtree; setting elementRead keeps the loop from calling read again and
					// passing over that node.
					xmlReader.skip();
					elementRead = true;
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void initDelegates() {
		// Both delegates only report a fixed id string and define no other behaviour.
		itemsDelegate = new ConfigItemMapEntryElementData.ItemsDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AddConfigItemMapEntryInternal()";
			}
		};
		appendDelegate = new ConfigItemMapEntryElementData.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	public void writeContent(String wnamespace, OoxmlRelationshipWriter writer, String wname) {
		writer.writeStartElement(wnamespace,wname, null);
		// Unlike in the map entry, this call is made even when name is null.
		writer.writeUriAttribute("config:name", name);
		List.Enumerator<ConfigItemMapEntryElementData> itemRef = entries.iterator();
		try {
			while (itemRef.hasNext()) {
				ConfigItemMapEntryElementData item = itemRef.next();
				// Every entry is written with the fixed tag config-item-map-entry, which is the
				// only child tag parseContent accepts.
				item.writeContent("config", writer, "config-item-map-entry");
			}
		} finally {
			if (TypeHelper.isInstanceOf(itemRef, IDisposable.class)) {
				itemRef.dispose();
			}
		}
		writer.writeEndElement();
	}
}
