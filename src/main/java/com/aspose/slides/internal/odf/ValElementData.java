/*
 * Holds a single integer val attribute, parsed and formatted by IndentKindMap, for an element
 * whose content is not kept. parseContent reads the attribute and skips every child element.
 * writeContent emits an empty element that carries val only when it differs from DEFAULT_VAL.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValElementData extends ElementBase {

	public ValElementData() {
		this.init();
	}

	public ValElementData(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Default taken from IndentKindMap.parse of std; resetFields assigns it, and writeContent
	 * omits val while it holds this value.
	 */
	public static final int DEFAULT_VAL = IndentKindMap.parse("std");

	public abstract static class ValElementSink extends Delegate {
	}

	public abstract static class ValElementFactory extends Delegate {
		public abstract ValElementData create();
	}

	private static final NameIndex keys = new NameIndex("val");

	private int val;

	/**
	 * Looks up each attribute by local name and, only on a miss, by the result of resolveName;
	 * only val is stored, converted through IndentKindMap.parse, and xmlns is skipped.
	 */
	private void readAttributes(XmlReader reader) {
		int key;
		boolean found;
		while (reader.moveNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			found = true;

			key = keys.indexOf(reader.getAttributeLocalName());
			switch (key) {
				case 0:
					val = IndentKindMap.parse(reader.getAttributeValue());
					break;

				default:
					found = false;
					break;
			}
			if (found)
				continue;

			key = keys.indexOf(resolveName(reader));
			switch (key) {
				case 0:
					val = IndentKindMap.parse(reader.getAttributeValue());
					break;

			}
		}
		// Returns the reader to the element for the isEmptyElement check in parseContent.
		reader.moveToElement();
	}

	public final int getVal() {
		return val;
	}

	public final void setVal(int value) {
		val = value;
	}

	@Override
	protected void resetFields() {
		val = DEFAULT_VAL;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while ((skipRead && !reader.hasEndOfElement()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equalsName(reader.getName(), name))
				break;

			switch (reader.getNodeType()) {

				case 1: // element
					{
						// The table holds only val and the switch has only a default, so every
						// child element, including one named val, is skipped with its content.
						switch (keys.indexOf(reader.getName())) {
							default:
								{
									reader.skip();
									skipRead = true;
									break;
								}
						}
						break;
					}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// An explicit val equal to the default is therefore not written back.
		if (val != DEFAULT_VAL)
			writer.writeUriAttribute("val", IndentKindMap.format(val));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
