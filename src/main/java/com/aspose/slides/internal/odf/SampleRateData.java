/*
 * Holds a sample rate element: a uniform flag and the rate as an unparsed string. Parsing converts
 * the uniform attribute with NameValidator.toBoolean, keeps value as text and skips every child
 * element. Writing emits uniform only when it is false, so the default case carries just the value
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data of ink_CT_SampleRateElementData.
public class SampleRateData extends ElementBase {
	private static final NameIndex sampleRateAttributes;
	public static abstract class SampleRateAdder extends Delegate {	}
	public static abstract class SampleRateSetter extends Delegate {
		public abstract void apply(SampleRateData value);
	}
	
	static {
        // uniform sits at position 0 and value at position 1; these positions are the case labels
        // in parseAttributes.
        sampleRateAttributes = new NameIndex("uniform", "value");
    }

	/**
	 * resetFields sets this to true, and it keeps that value when no uniform attribute is read.
	 */
	private boolean uniform;
	private String value;

	public SampleRateData() {
		init();
	}
	
	public SampleRateData(XmlReader reader) {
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
				int attr = sampleRateAttributes.get(reader.getName());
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
			int attr = sampleRateAttributes.get(reader.getLocalName());
			boolean assigned = true;
			switch (attr) {
			case 0:
				// Converted from the attribute text, so the flag is stored as a boolean rather
				// than as the original string.
				uniform = NameValidator.toBoolean(reader.getValue());
				break;
			case 1:
				value = reader.getValue();
				break;
			default:
				assigned = false;
				break;
			}
			if (!assigned) {
				// fall back to the name resolved by the base class
				attr = sampleRateAttributes.get(resolveName(reader));
				switch (attr) {
				case 0:
					uniform = NameValidator.toBoolean(reader.getValue());
					break;
				case 1:
					value = reader.getValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		uniform = true;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
	
	public final boolean isUniform() {
		return uniform;
	}

	public final void setUniform(boolean uniform) {
		this.uniform = uniform;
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
		// A true flag is left out, matching the default set in resetFields. Inside this branch
		// uniform is false, so the written text is always 0.
		if (!uniform) {
			writer.writeUriAttribute("uniform", uniform ? "1" : "0");
		}
		// value is written whether or not it was set.
		writer.writeUriAttribute("value", value);
		writer.writeEndElement();
	}
}
