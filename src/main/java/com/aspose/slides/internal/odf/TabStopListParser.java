/*
 * Keeps the ordered list of tab stops for a tab-stop list element. Tabs arrive either from
 * parsing, where each tab child becomes a TabStopParser appended in document order, or through
 * tabFactory, which appends an empty one via addTab. writeContent then emits them in list order
 * under the "a" prefix. The list is created in resetFields, and both paths append to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TabStopListParser extends ElementBase {
	public TabStopListParser() {
		init();
	}

	public TabStopListParser(XmlReader reader) {
		parseElement(reader);
	}


	private final static NameIndex names = new NameIndex("tab");

	private TabStopParser.Factory tabFactory;
	private TabStopParser.Setter tabSetter;

	private List<TabStopParser> tabs;

	/**
	 * The new tab is added to the list before it is returned, so the caller fills in a stop that
	 * is already in place.
	 */
	private TabStopParser addTab() {
		TabStopParser tab = new TabStopParser();
		tabs.addItem(tab);
		return tab;
	}

	public final TabStopParser.Factory getTabFactory() {
		return tabFactory;
	}

	private void skipAttributes(XmlReader reader) {
	}

	/**
	 * Returns the stops as an array in the order they were added.
	 */
	public final TabStopParser[] getTabs() {
		return tabs.toArray(new TabStopParser[0]);
	}

	@Override
	protected void resetFields() {
		tabs = new List<>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		skipAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;
				// Only tab children are kept; any other child falls through to skip() below.
				switch (names.indexOf(reader.getLocalName())) {
					case 0:
						TabStopParser tab = new TabStopParser(reader);
						// Tabs are appended in the order they appear, so the written order matches
						// the read order.
						tabs.addItem(tab);
						continue outer;
				}
				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// An empty list writes just the start and end tags.
		List.Enumerator<TabStopParser> enumerator = tabs.iterator();
		try {
			while (enumerator.hasNext())
				enumerator.next().writeContent("a", writer, "tab");
		} finally {
			// dispose() is called only when the enumerator implements IDisposable, and the finally
			// block runs it even if writing a tab throws.
			if (Operators.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {
		tabFactory = new TabStopParser.Factory() {
			@Override
			public TabStopParser create() {
				return addTab();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AddTabInternal()";
			}
		};
		tabSetter = new TabStopParser.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AppendTabInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopElementData)";
			}
		};
	}

	public static abstract class Setter extends Delegate {
	}

	public static abstract class Factory extends Delegate {
		public abstract TabStopListParser create();
	}
}
