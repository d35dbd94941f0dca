/*
 * Holds a script event binding read from XML attributes: readAttributes stores the event name,
 * language, macro name and the xlink href, type and actuate values, and parseContent then skips
 * every child element. writeContent writes the element back with event name and language on every
 * call, and each other attribute only when it is set or differs from the default resetFields
 * assigns, so a value equal to its default is dropped on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScriptEventElement extends ElementBase {
	/**
	 * Code for the xlink type keyword simple, parsed once; it is the default type and the one
	 * writeContent leaves out.
	 */
	public static final int simpleType;

	static {
		simpleType = XlinkTypeConverter.parse("simple");
	}

	private static final NameIndex attributeNames;

	static {
		attributeNames = new NameIndex("script:event-name", "script:language",
				"script:macro-name", "xlink:href", "xlink:type", "xlink:actuate");
	}

	private String eventName;
	private String language;
	private String macroName;
	private String href;
	private int type;
	private int actuate;

	public ScriptEventElement() {
		init();
	}

	public ScriptEventElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no element data, so they are passed over before any
			// name lookup.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:
				eventName = reader.getValue();
				continue;
			case 1:
				language = reader.getValue();
				continue;
			case 2:
				macroName = reader.getValue();
				continue;
			case 3:
				href = reader.getValue();
				continue;
			case 4:
				type = XlinkTypeConverter.parse(reader.getValue());
				continue;
			case 5:
				actuate = XlinkActuateConverter.parse(reader.getValue());
				continue;
			default:
				break;
			}
			// Reached only when the qualified name matched no entry; the lookup is retried with
			// the name resolveName gives, and attributes unknown to both lookups are ignored.
			switch (attributeNames.indexOf(resolveName(reader))) {
			case 0:
				eventName = reader.getValue();
				continue;
			case 1:
				language = reader.getValue();
				continue;
			case 2:
				macroName = reader.getValue();
				continue;
			case 3:
				href = reader.getValue();
				continue;
			case 4:
				type = XlinkTypeConverter.parse(reader.getValue());
				continue;
			case 5:
				actuate = XlinkActuateConverter.parse(reader.getValue());
				continue;
			default:
				continue;
			}
		}
		// Returns the reader from the last attribute to the element node, so parseContent can test
		// isEmptyElement and read children from there.
		reader.moveToElement();
	}

	@Override
	protected void initDelegates() {}

	/**
	 * These type and actuate defaults are exactly the values writeContent omits; the string fields
	 * are not touched here.
	 */
	@Override
	protected void resetFields() {
		type = simpleType;
		actuate = 0;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed.
		readChildren:
		while (true) {
			// The loop ends at this element's own end tag, when read() finds no more input, or at
			// end of file after a skip; a non-element node restarts the while so a fresh read()
			// fetches the next node.
			for (boolean skipCurrent = false; ((skipCurrent && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement
							|| !StringUtil.areEqual(reader.getLocalName(), name)); skipCurrent = true) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue readChildren;
				}
				// No child name has a case, so every child element reaches default and is skipped
				// whole, leaving the fields set only from attributes.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					break;
				}
			}
			return;
		}
	}

	@Override
	protected void onConstructed() {}

	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(namespaceUri, localName, null);
		writer.writeAttribute("script:event-name", eventName);
		writer.writeAttribute("script:language", language);
		if (macroName != null) {
			writer.writeAttribute("script:macro-name", macroName);
		}
		if (href != null) {
			writer.writeAttribute("xlink:href", href);
		}
		if (type != simpleType) {
			writer.writeAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (actuate != 0) {
			writer.writeAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		writer.writeEndElement();
	}
}
