/*
 * Holds a mapping element: xml:id, mappingRef, a mapping type kept as an int from
 * TransformKind.parse, and the element's text. Parsing reads the three attributes and joins every
 * text and whitespace node in document order, skipping child elements. Writing emits the
 * attributes that are set and then the text. UNKNOWN_MAPPING_TYPE marks a missing type:
 * resetFields sets it, and writeContent leaves it out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data of a trace mapping; text content is collected as well.
public class TraceMapping extends ElementBase {
	private static final NameIndex mappingAttributes;
	public static abstract class TraceMappingAdder extends Delegate {	}
	public static abstract class TraceMappingSetter extends Delegate {
		public abstract void apply(TraceMapping value);
	}

	static {
        // Holds attribute names only. The local name of xml:id is id, so that attribute is found
        // only through the resolveName fallback.
        mappingAttributes = new NameIndex("xml:id", "mappingType", "mappingRef");
    }
	
	private String xmlId;
	private String mappingRef;
	private int mappingType;

	/**
	 * Computed once from the word unknown; writeContent compares against it to decide whether
	 * mappingType is written.
	 */
	public static final int UNKNOWN_MAPPING_TYPE = TransformKind.parse("unknown");

	/**
	 * Starts unset and grows as each text node is read.
	 */
	private String text;

	public TraceMapping() {
		init();
	}
	
	public TraceMapping(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getName();
		boolean isEmpty = false;
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		while ((isEmpty && !reader.isAtEnd()) || (reader.read())) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getName(), localName))) {
				break;
			} else {
				isEmpty = false;
				// Child elements are skipped but the text around them is kept. For a<x/>b, the a
				// is appended and x is skipped with isEmpty set. The loop then tests the node
				// after x without reading and appends b, which gives ab.
				if (reader.getNodeType() == XmlNodeKind.Element) {
					int attr = mappingAttributes.get(reader.getName());
					switch (attr) {
					default:
						reader.skip();
						isEmpty = true;
						break;
					}
				// 3: text, 14: significant whitespace, 13: whitespace
				} else if ((reader.getNodeType() == XmlNodeKind.Text)
						|| (reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
						|| (reader.getNodeType() == XmlNodeKind.Whitespace)) {
		        	text = StringUtil.concat(text, reader.getValue());
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String prefix = reader.getPrefix();
			if ("xmlns".equals(prefix)) {
				continue;
			}
			int attr = mappingAttributes.get(reader.getLocalName());
			boolean assigned = true;
			switch (attr) {
			case 0:
				xmlId = reader.getValue();
				break;
			case 1:
				// Stored as the int from TransformKind.parse; writeContent turns it back into text
				// with TransformKind.format.
				mappingType = TransformKind.parse(reader.getValue());
				break;
			case 2:
				mappingRef = reader.getValue();
				break;
			default:
				assigned = false;
				break;
			}
			if (!assigned) {
				// fall back to the name resolved by the base class
				attr = mappingAttributes.get(resolveName(reader));
				switch (attr) {
				case 0:
					xmlId = reader.getValue();
					break;
				case 1:
					mappingType = TransformKind.parse(reader.getValue());
					break;
				case 2:
					mappingRef = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields() {
		mappingType = UNKNOWN_MAPPING_TYPE;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(namespace, localName, null);
		if (xmlId != null) {
			writer.writeUriAttribute("xml:id", xmlId);
		}
		// Written only when the type differs from unknown, so an attribute whose value is unknown
		// disappears on output.
		if (mappingType != UNKNOWN_MAPPING_TYPE) {
			String mappingTypeStr = TransformKind.format(mappingType);
			writer.writeUriAttribute("mappingType", mappingTypeStr);
		}
		if (mappingRef != null) {
			writer.writeUriAttribute("mappingRef", mappingRef);
		}
		// The text goes after all the attributes, so the attribute writes must stay above it.
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}
}
