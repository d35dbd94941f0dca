/*
 * Holds the list of tab-stop children of a tab-stops element. parseContent turns each child whose
 * local name is tab-stop into a TabStop, in document order, and skips other elements. writeContent
 * writes them back in the same order as style tab-stop elements inside the given start tag. The
 * element has no attributes of its own, and the two delegates set in initDelegates carry only
 * identifiers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExt;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TabStopsElement extends ElementBase {
	private static final NameIndex tabStopName = new NameIndex("tab-stop");

	public TabStopsElement() {
		init();
	}

	public TabStopsElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * parseContent and writeContent use this list with no null check, so resetFields must have
	 * created it first.
	 */
	private List<TabStop> tabStops;

	private void readAttributes(XmlReader xmlReader) {
	}

	@Override
	protected void resetFields() {
		tabStops = new List<TabStop>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// Stops at the end tag whose qualified name equals the opening one, or when the reader has
		// no more nodes.
		while (((skipped && !xmlReader.isEOF()) || xmlReader.read())
				&& !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringExt.equals(xmlReader.getName(), name))) {
			skipped = false;
			if (xmlReader.getNodeType() == XmlNodeKind.Element) {
				// Matching is by local name; any other element is skipped whole.
				switch ((byte) tabStopName.indexOf(xmlReader.getLocalName())) {
				case 0: {
					TabStop tabStop = new TabStop(xmlReader);
					this.tabStops.addItem(tabStop);
					break;
				}
				default: {
					xmlReader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String uri, OoxmlRelationshipWriter tw, String name) {
		tw.writeStartElement(uri, name, (String) null);
		List.Enumerator<TabStop> enumerator = this.tabStops.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("style", tw, "tab-stop");
			}
		} finally {
			// Disposal runs even if writing a TabStop throws, and only when the enumerator
			// implements IDisposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		tw.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		this.addDelegate = new TabStop.AddTabStopDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AddTabStopInternal()";
			}
		};
		this.appendDelegate = new TabStop.AppendTabStopDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AppendTabStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopElementData)";
			}
		};
	}

	private TabStop.AppendTabStopDelegate appendDelegate;

	private TabStop.AddTabStopDelegate addDelegate;

	@Override
	protected void onConstructed() {
	}
}
