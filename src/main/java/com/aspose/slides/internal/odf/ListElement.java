/*
 * Models a list element: optional text:style-name and text:continue-numbering attributes, an
 * optional "list-header" child and an ordered run of "list-item" children. Parsing fills header
 * and appends each item to items in document order, and other child elements are skipped.
 * writeContent emits the attributes, then the header as text:list-header, then each item as
 * text:list-item in list order. Items can also be added through the add-item delegate, which
 * creates and appends an empty ListItemElement.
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

public class ListElement extends ElementBase {
	private String styleName;
	private byte continueNumbering;
	/**
	 * resetFields creates this list. Both parsing and createItem append to it, and writeContent
	 * iterates it, so it must not be null.
	 */
	private List<ListItemElement> items;
	private TextBlockContainer header;
	private TextBlockContainer.ContentFactory addHeaderDelegate;
	private TextBlockContainer.ContentHandler setHeaderDelegate;
	private ListItemElement.ListItemElementFactory addItemDelegate;
	private ListItemElement.ListItemElementHandler appendItemDelegate;

	@Override
	protected void parseContent(final XmlReader reader) {
		final String text = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean b = false;
		// After a skip the reader already stands on the next node, so no read is needed then.
		while ((b && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), text))) {
			b = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// Indices 0 and 1 are child element names, and indices 2 and 3 are attribute names, so
			// attribute names never match here.
			switch (ListElement.listNames.indexOf(reader.getLocalName())) {
			case 0: {
				// A second list-header replaces the first, so only the last header is written.
				header = new TextBlockContainer(reader);
				continue;
			}
			case 1: {
				final ListItemElement listItemElement = new ListItemElement(reader);
				items.addItem(listItemElement);
				continue;
			}
			default: {
				reader.skip();
				b = true;
				continue;
			}
			}
		}
	}

	@Override
	public void writeContent(final String s, final OoxmlRelationshipWriter ooxmlRelationshipWriter, final String name) {
		ooxmlRelationshipWriter.writeStartElement(s, name, null);
		if (styleName != null) {
			ooxmlRelationshipWriter.writeUriAttribute("text:style-name", styleName);
		}
		// This is a tri-state value: -1 from resetFields means omit, 1 writes "true", and any
		// other value writes "false".
		if (continueNumbering != -1) {
			ooxmlRelationshipWriter.writeUriAttribute("text:continue-numbering",
					(continueNumbering == 1) ? "true" : "false");
		}
		if (header != null) {
			header.writeContent("text", ooxmlRelationshipWriter, "list-header");
		}
		// The finally block disposes of the enumerator even when writing an item throws, once the
		// enumerator supports IDisposable.
		final List.Enumerator<ListItemElement> enumerator = items.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("text", ooxmlRelationshipWriter, "list-item");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		ooxmlRelationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		addHeaderDelegate = new TextBlockContainer.ContentFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListHeaderInternal()";
			}
		};
		setHeaderDelegate = new TextBlockContainer.ContentHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.SetListHeaderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData)";
			}
		};
		// create() goes through createItem, so the returned item is already in items and will be
		// written with the rest of the list.
		addItemDelegate = new ListItemElement.ListItemElementFactory() {
			@Override
			public ListItemElement create() {
				return ListElement.this.createItem();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListItemInternal()";
			}
		};
		appendItemDelegate = new ListItemElement.ListItemElementHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData)";
			}
		};
	}

	/**
	 * The new item is appended at the end, so it is written after every item parsed before it.
	 */
	private ListItemElement createItem() {
		final ListItemElement listItemElement = new ListItemElement();
		items.addItem(listItemElement);
		return listItemElement;
	}

	public ListElement() {
		init();
	}

	public ListElement(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	private void readAttributes(final XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean b = true;
			// The cases follow listNames: index 2 is text:style-name and index 3 is
			// text:continue-numbering. Any other index, including the child element names, falls
			// to the resolved-name lookup.
			switch (ListElement.listNames.indexOf(xmlReader.getName())) {
			case 2: {
				this.styleName = xmlReader.getValue();
				break;
			}
			case 3: {
				continueNumbering = parseBoolean(xmlReader.getValue());
				break;
			}
			default: {
				b = false;
				break;
			}
			}
			if (b) {
				continue;
			}
			// This is the fallback when the literal name matched nothing. An unknown name matches
			// no case and leaves every field unchanged.
			switch (ListElement.listNames.indexOf(this.resolveName(xmlReader))) {
			case 2: {
				this.styleName = xmlReader.getValue();
				break;
			}
			case 3: {
				continueNumbering = parseBoolean(xmlReader.getValue());
				break;
			}
			}
		}
		xmlReader.moveToElement();
	}

	public final ListItemElement[] getItemArray() {
		return items.toArray(new ListItemElement[0]);
	}

	@Override
	protected void resetFields() {
		// styleName and header are not set here and stay null unless an attribute, a child or
		// setStyleName supplies them.
		continueNumbering = -1;
		items = new List<ListItemElement>();
	}

	public final void setStyleName(final String styleName) {
		this.styleName = styleName;
	}

	public final String getStyleName() {
		return styleName;
	}

	private static final NameIndex listNames;

	public final TextBlockContainer getHeader() {
		return header;
	}

	public final ListItemElement.ListItemElementFactory getAddItemDelegate() {
		return addItemDelegate;
	}

	static {
		listNames = new NameIndex("list-header", "list-item", "text:style-name", "text:continue-numbering");
	}
}
