/*
 * Holds a set of filter values and date group items, with blank and calendarType attributes.
 * parseContent appends each filter child as a FilterValueElement and each dateGroupItem child as a
 * DateTimeGroupItem to separate lists, and skips anything else. writeContent emits the attributes
 * that differ from their defaults, then both lists. The lists are written one after the other, so
 * <filter/><dateGroupItem/><filter/> comes out as two filters followed by the date group item.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FiltersElement extends ElementBase {

	/**
	 * The code CalendarType.parse gives for none; it is the default, and writeContent omits
	 * calendarType while the field holds it.
	 */
	public static final int NONE = CalendarType.parse("none");

	/**
	 * Indices 0 and 1 are the child element names, and indices 2 and 3 are the attribute names.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("filter", "dateGroupItem", "blank", "calendarType");

	public FiltersElement() {
		init();
	}

	public FiltersElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private FilterValueElement.AppendDelegate appendFilterDelegate;

	/**
	 * An integer code from CalendarType.parse, turned back to text by CalendarType.format when
	 * written.
	 */
	private int calendarType;

	private boolean blank;

	private List<FilterValueElement> filters;

	private DateTimeGroupItem.ResultDelegate addDateGroupItemDelegate;

	private FilterValueElement.AddDelegate addFilterDelegate;

	private DateTimeGroupItem.ValueDelegate appendDateGroupItemDelegate;

	private List<DateTimeGroupItem> dateGroupItems;

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;


			boolean parsed = true;
			// Only indices 2 and 3 are handled as attributes; the retry through resolveName uses
			// the same indices.
			switch (elementNames.indexOf(reader.getAttributeLocalName())) {
				case 2:
					this.blank = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
					break;

				case 3:
					this.calendarType = CalendarType.parse(reader.getAttributeValue());
					break;

				default:
					parsed = false;
					break;
			}
			if (!parsed) {
				switch (elementNames.indexOf(resolveName(reader))) {
					case 2:
						this.blank = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getAttributeValue());
						break;

					case 3:
						this.calendarType = CalendarType.parse(reader.getAttributeValue());
						break;

					default:
						break;
				}
			}
		}
		// Returns the reader to the element node so the isEmptyElement check that follows tests
		// the element, not an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults match the values writeContent leaves out, and both lists start empty
		// before any child is appended.
		this.blank = false;
		this.calendarType = FiltersElement.NONE;
		this.filters = new List<>();
		this.dateGroupItems = new List<>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;


		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// After a skip, if wasSkipped is false, the || short-circuits and the current node is
		// examined without calling hasNextNode.
		while (((skipped && !reader.wasSkipped()) || reader.hasNextNode())) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementName))
				break;


			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			// Children are matched by local name; a child called blank or calendarType, at indices
			// 2 and 3, falls to default and is skipped like any unknown element.
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					FilterValueElement contentChild = new FilterValueElement(reader);
					this.filters.addItem(contentChild);
					skipped = false;
					break;

				case 1:
					DateTimeGroupItem contentChild2 = new DateTimeGroupItem(reader);
					this.dateGroupItems.addItem(contentChild2);
					skipped = false;
					break;

				default:
					skipped = true;
					reader.skip();
					break;
			}
		}
	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);

		if (this.blank != false)
			writer.writeUriAttribute("blank", this.blank ? "1" : "0");

		// Compared with NONE, so a calendarType of none read from the input is not written back.
		if (this.calendarType != FiltersElement.NONE)
			writer.writeUriAttribute("calendarType", CalendarType.format(this.calendarType));

		// All filters are written before any date group item. Each enumerator is disposed in its
		// finally block when it is IDisposable.
		List.Enumerator<FilterValueElement> enumerator = this.filters.iterator();
		try {
			while (enumerator.hasNext()) {
				FilterValueElement contentElement = enumerator.next();
				contentElement.writeContent("ssml", writer, "filter");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		List.Enumerator<DateTimeGroupItem> enumerator2 = this.dateGroupItems.iterator();
		try {
			while (enumerator2.hasNext()) {
				DateTimeGroupItem contentElement2 = enumerator2.next();
				contentElement2.writeContent("ssml", writer, "dateGroupItem");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator2, IDisposable.class)) {
				enumerator2.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// All four delegates created here override only getDelegateId, each returning a fixed
		// identifier string.
		addFilterDelegate = new FilterValueElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddFilterInternal()";
			}
		};
		appendFilterDelegate = new FilterValueElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterElementData)";
			}
		};
		addDateGroupItemDelegate = new DateTimeGroupItem.ResultDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddDateGroupItemInternal()";
			}
		};
		appendDateGroupItemDelegate = new DateTimeGroupItem.ValueDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendDateGroupItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DateGroupItemElementData)";
			}
		};
	}
}
