/*
 * Holds the value attribute of a latency element as an unparsed string. Parsing reads that
 * attribute and skips every child element. Writing emits a start tag, the value attribute and the
 * end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data of ink_CT_LatencyElementData.
public class LatencyData extends ElementBase {
	
	/**
	 * The only name is value, at position 0; it is meant for the attribute.
	 */
	private static final NameIndex valueAttributes;
	public static abstract class LatencyAdder extends Delegate {	}
	public static abstract class LatencySetter extends Delegate {
		public abstract void apply(LatencyData value);
	}

	static {
        valueAttributes = new NameIndex("value");
    }
	
	private String value;

	public LatencyData() {
		init();
	}
	
	public LatencyData(XmlReader reader) {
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
			}
			isEmpty = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				int attr = valueAttributes.get(reader.getName());
				// The switch has only a default branch, so every child element is skipped, even
				// one named value.
				switch (attr) {
				default:
					reader.skip();
					isEmpty = true;
					break;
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
			// A value attribute matched by local name, or failing that by the name the base class
			// resolves, sets the string. A later occurrence overwrites an earlier one.
			int attr = valueAttributes.get(reader.getLocalName());
			boolean assigned = true;
			switch (attr) {
			case 0:
				value = reader.getValue();
				break;
			default:
				assigned = false;
				break;
			}
			if (!assigned) {
				// fall back to the name resolved by the base class
				attr = valueAttributes.get(resolveName(reader));
				switch (attr) {
				case 0:
					value = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
	
	public final String getValue() {
		return value;
	}
	
	public final void setValue(String value)
	{
		this.value = value;
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(namespace, localName, null);
		// value is passed on whether or not it was ever set.
		writer.writeUriAttribute("value", value);
		writer.writeEndElement();
	}
}
