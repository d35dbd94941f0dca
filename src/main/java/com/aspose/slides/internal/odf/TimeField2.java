/*
 * Models a time field element: it keeps the fixed flag, data style name and time value attributes
 * together with the element's text, and writes them back out. parseContent reads the attributes
 * through readAttributes, then appends text and whitespace up to the matching end tag while
 * skipping child elements whole. writeContent mirrors that and leaves out each attribute whose
 * field still holds its unset marker: -1, null or nullDate. The time value is parsed and formatted
 * as a full DateTime.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeField2 extends ElementBase {
	/**
	 * -1 marks the attribute as absent; on output 1 becomes "true" and every other value "false".
	 */
	private byte fixedState;
	private String dataStyleName;
	/**
	 * Filled by copyTo during parsing and reset, never reassigned.
	 */
	private DateTime timeValue = new DateTime();
	private String text;
	/**
	 * Positions 0 to 2 are the case labels used in readAttributes.
	 */
	private static final NameIndex attributeNames;

	/**
	 * Marker for an unset time; writeContent drops text:time-value while timeValue equals it.
	 */
	public static final DateTime nullDate;

	static {
		nullDate = DateTime.MIN_VALUE.copy();
		attributeNames = new NameIndex("text:fixed", "style:data-style-name",
											  "text:time-value");
	}

	public TimeField2() {
		init();
	}

	public TimeField2(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * For each attribute the name as written is matched first; resolveName is consulted only when
	 * that fails. Later duplicates overwrite earlier values, and unlisted names are ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix are skipped before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean skipCurrentAttribute = false;
			int ix = attributeNames.indexOf(reader.getName());
			switch (ix) {
				case 0:
					this.fixedState = parseBoolean(reader.getValue());
					skipCurrentAttribute = true;
					break;
				case 1:
					this.dataStyleName = reader.getValue();
					skipCurrentAttribute = true;
					break;
				case 2:
					// Parsed with the invariant culture so the result does not depend on locale
					// settings.
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(timeValue);
					skipCurrentAttribute = true;
					break;
			}
			if (skipCurrentAttribute)
				continue;
			ix = attributeNames.indexOf(resolveName(reader));
			switch (ix) {
				case 0:
					this.fixedState = parseBoolean(reader.getValue());
					break;
				case 1:
					this.dataStyleName = reader.getValue();
					break;
				case 2:
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(timeValue);
					break;
			}
		}
		// Puts the reader back on the element so parseContent's isEmptyElement check sees the
		// element, not an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// With -1 the text:fixed attribute is left out on output.
		this.fixedState = (byte) (-1);

		nullDate.copyTo(timeValue);
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Text pieces split by skipped child elements are joined in document order into text.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no end tag, so reading on would run past it.
		if (reader.isEmptyElement())
			return;
		boolean advancedToNext = false;
		// after a skip the reader already stands on the next node
		while ((advancedToNext && !reader.isEof()) || reader.read()) {
			// Since children are skipped whole, only this element's own end tag can stop the loop.
			if (reader.getNodeType() == XmlNodeKind.EndElement &&
						StringUtil.areEqual(reader.getLocalName(), name))
				return;
			advancedToNext = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				attributeNames.indexOf(reader.getLocalName());
				// Consumes the child and everything inside it, so its text is not collected.
				reader.skip();
				advancedToNext = true;
				continue;
			}
			// node types 3, 13, 14: text and whitespace
			if (reader.getNodeType() == XmlNodeKind.Text ||
						reader.getNodeType() == XmlNodeKind.Whitespace ||
						reader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
				this.text = StringUtil.concat(this.text, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);
		if (this.fixedState != (byte) (-1)) {
			writer.writeUriAttribute("text:fixed",
											this.fixedState == (byte) 1 ? "true" : "false");
		}
		if (this.dataStyleName != null) {
			writer.writeUriAttribute("style:data-style-name", this.dataStyleName);
		}
		// Written with the full date-and-time pattern, with seven fractional-second digits and a K
		// suffix.
		if (DateTime.notEquals(this.timeValue, nullDate)) {
			String formatted = NameValidator.formatDateTime(this.
					timeValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
			writer.writeUriAttribute("text:time-value", formatted);
		}
		// Text follows the attributes because attributes must come before element content.
		if (text != null) writer.writeString(text);
		writer.writeEndElement();
	}

}
