package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CopyrightListElement extends ElementBase {
	public abstract static class CopyrightFactory extends Delegate{}
	public abstract static class CopyrightDelegate extends Delegate{}
	
	private static final NameIndex COPYRIGHT_NAMES = new NameIndex("copyright");
	
	/**
	 * Entries are kept in document order, duplicates included. resetFields gives a new empty list.
	 */
	private List<String> copyrights;

	public CopyrightListElement(){
		init();
	}
	
	public CopyrightListElement(XmlReader reader){
		parseElement(reader);
	}
	
	@Override
	protected void resetFields() {
		copyrights = new List<String>();
	}

	private void parseAttributes(XmlReader reader) {
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		boolean skipped = false;
		final String name = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) return;

		// node type 1 is an element, 15 an end element; after skip() the reader
		// already stands on the next node, so it is not read again
		while ((skipped && !reader.isAtNodeStart() || reader.readNext())
				&& !(reader.getNodeType() == XmlNodeKind.EndElement
				&& StringExtensions.equals(reader.getName(), name))) {
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element) continue;

			switch (COPYRIGHT_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				String str = reader.readString();
				if(reader.isEmptyElement()) break;
				// gather the text of all nodes up to the end of the element
				while(reader.getNodeType() != XmlNodeKind.EndElement)
				{
					reader.readNext();
					str = StringExtensions.concat(str, reader.readString());
				}
				// The pieces gathered above are stored as a single entry; text split across
				// several nodes, such as "A" then "B", becomes "AB".
				copyrights.addItem(str);
				break;
			default:
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String name) {
		String ns = "cx";

		writer.writeStartElement(prefix, name, null);

		// Entries are written in list order. The enumerator is disposed in the finally block, so
		// it is released even if a write throws.
		List.Enumerator<String> enumerator = copyrights.iterator();
		try {
			while (enumerator.hasNext()) {
				writeTextNode(ns, writer, "copyright", enumerator.next(), false);
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		writer.writeEndElement();
	}
}
