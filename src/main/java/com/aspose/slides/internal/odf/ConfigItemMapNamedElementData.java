/*
 * Represents a named config map: a name attribute and the map entry children read from or written
 * to the XML. parseContent reads the attributes, then builds a ConfigItemMapEntryElementData from
 * the reader for each config-item-map-entry child and skips all others. writeContent emits the
 * name and then each entry in stored order. The structure matches ConfigItemMapIndexedElementData;
 * only the delegate id strings differ.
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

public class ConfigItemMapNamedElementData extends ElementBase {

	/**
	 * Index 0 is the accepted child element name; index 1 is used only when matching attributes.
	 */
	private static final NameIndex keys = new NameIndex(
			"config-item-map-entry",
			"config:name"
	);

	private String name;
	private ConfigItemMapEntryElementData.ItemsDelegate itemsDelegate;
	/**
	 * Entries are appended in document order and written back in that same order.
	 */
	private List<ConfigItemMapEntryElementData> entries;
	private ConfigItemMapEntryElementData.AppendDelegate appendDelegate;

	public ConfigItemMapNamedElementData() {
		init();
	}

	public ConfigItemMapNamedElementData(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}

			boolean processed = false;

			// The qualified attribute name is tried first; resolveName gives the fallback below
			// when it fails.
			switch (keys.indexOf(xmlReader.getName())) {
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
		// Must run before any entry is appended; replacing the list discards entries from an
		// earlier parse.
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
				switch (keys.indexOf(xmlReader.getLocalName())) {
				case 0:
					// The nested constructor consumes the entry's subtree and stops on its end
					// tag, which the next read then moves past.
					entries.addItem(new ConfigItemMapEntryElementData(xmlReader));
					break;
				default:
					// Unknown children are skipped whole, together with their subtrees, so their
					// content never reaches entries.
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
		// These delegates carry nothing but a fixed id string.
		itemsDelegate = new ConfigItemMapEntryElementData.ItemsDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AddConfigItemMapEntryInternal()";
			}
		};
		appendDelegate = new ConfigItemMapEntryElementData.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	public void writeContent(String wnamespace, OoxmlRelationshipWriter writer, String wname) {
		writer.writeStartElement(wnamespace,wname, null);
		// Written unconditionally, even when name is null.
		writer.writeUriAttribute("config:name", name);
		List.Enumerator<ConfigItemMapEntryElementData> itemRef = entries.iterator();
		try {
			while (itemRef.hasNext()) {
				ConfigItemMapEntryElementData item = itemRef.next();
				// The tag is fixed as config-item-map-entry, matching the only child kind
				// parseContent keeps.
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
