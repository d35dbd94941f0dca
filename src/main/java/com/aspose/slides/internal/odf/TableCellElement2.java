/*
 * Holds a cell-like element with a name, formula, typed value (number, date, time, boolean or
 * string), currency, display keyword, data style name and text content. parseContent reads the
 * attributes through parseAttributes, then skips every child element and joins text nodes into
 * text. writeContent writes the start tag, the attributes, the text and the end tag; most
 * attributes are written only while their field differs from the unset marker resetFields gives
 * it: 0, NaN, defaultDate, defaultTime, -1 or null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableCellElement2 extends ElementBase {

	/**
	 * Marker for no date: resetFields copies it into dateValue, and writeContent omits
	 * office:date-value while dateValue still equals it.
	 */
	public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();

	/**
	 * Marker for no time, used the same way for timeValue and office:time-value.
	 */
	public static final TimeSpan defaultTime = TimeSpan.Zero.copy();

	/**
	 * Array positions 0 to 10 are the case labels in both switches of parseAttributes, so the
	 * entries must keep their order.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
			new String[] { "text:name", "text:formula", "office:value-type", "office:value", "office:currency",
					"office:date-value", "office:time-value", "office:boolean-value", "office:string-value",
					"text:display", "style:data-style-name" });

	private int valueType;

	private double value;

	/**
	 * This instance is kept and overwritten in place with copyTo by resetFields and
	 * parseAttributes, not replaced.
	 */
	private DateTime dateValue = new DateTime();

	private TimeSpan timeValue = new TimeSpan();

	/**
	 * -1 means absent; writeContent writes 1 as "true" and any other value as "false".
	 */
	private byte booleanValue;

	private int display;

	private String name;

	private String formula;

	private String currency;

	private String stringValue;

	private String dataStyleName;

	private String text;

	/**
	 * Cтроит объект TableCellElement2 по умолчанию.
	 * 
	 */
	public TableCellElement2() {
		init();
	}

	/**
	 * Cтроит объект TableCellElement2 из XML.
	 * 
	 * @param __xmlReader
	 *            ридер.
	 */
	public TableCellElement2(XmlReader __xmlReader) {
		parseElement(__xmlReader);
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Парсит атрибуты.
	 * 
	 * @param __r
	 *            ридер.
	 */
	private void parseAttributes(XmlReader __r) {
		while (__r.moveToNextAttribute()) {
			if ("xmlns".equals(__r.getPrefix())) {
				continue;
			}
			// Each matching case ends with continue, which moves to the next attribute, so the
			// second lookup below runs only when the name as read matched none of the eleven
			// entries.
			switch (ATTRIBUTE_NAMES.indexOf(__r.getName())) {
			case 0:
				name = __r.getValue();
				continue;
			case 1:
				formula = __r.getValue();
				continue;
			case 2:
				valueType = ValueTypesNoVoid.parseType(__r.getValue());
				continue;
			case 3:
				value = parseDouble(__r.getValue());
				continue;
			case 4:
				currency = __r.getValue();
				continue;
			case 5:
				DateTime.parseWithStyle(__r.getValue(), CultureHelper.getCulture(),
						16).copyTo(dateValue);
				continue;
			case 6:
				parseTimeSpan(__r.getValue()).copyTo(timeValue);
				continue;
			case 7:
				booleanValue = parseBoolean(__r.getValue());
				continue;
			case 8:
				stringValue = __r.getValue();
				continue;
			case 9:
				display = ValueOrNone.fromKeyword(__r.getValue());
				continue;
			case 10:
				dataStyleName = __r.getValue();
				continue;
			default:
				break;
			}
			// Fallback: the same eleven fields, looked up by the name resolveName returns; a name
			// that still matches nothing changes no field.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(__r))) {
			case 0:
				name = __r.getValue();
				break;
			case 1:
				formula = __r.getValue();
				break;
			case 2:
				valueType = ValueTypesNoVoid.parseType(__r.getValue());
				break;
			case 3:
				value = parseDouble(__r.getValue());
				break;
			case 4:
				currency = __r.getValue();
				break;
			case 5:
				DateTime.parseWithStyle(__r.getValue(), CultureHelper.getCulture(),
						16).copyTo(dateValue);
				break;
			case 6:
				parseTimeSpan(__r.getValue()).copyTo(timeValue);
				break;
			case 7:
				booleanValue = parseBoolean(__r.getValue());
				break;
			case 8:
				stringValue = __r.getValue();
				break;
			case 9:
				display = ValueOrNone.fromKeyword(__r.getValue());
				break;
			case 10:
				dataStyleName = __r.getValue();
				break;
			default:
				break;
			}
		}
		__r.moveToElement();
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Сбрасывает значения всех полей на значения по умолчанию.
	 */
	@Override
	protected void resetFields() {
		valueType = 0;
		// NaN marks a missing office:value; writeContent tests it with isNaN, so an attribute
		// value of 0 is kept and written back as 0.
		value = Double.NaN;
		defaultDate.copyTo(dateValue);
		defaultTime.copyTo(timeValue);
		booleanValue = -1;
		display = 0;
	}

	/**
	 * Парсит вложенные элементы.
	 * 
	 * @param __r
	 *            ридер.
	 */
	@Override
	protected void parseContent(XmlReader __r) {
		String __elementName = __r.getLocalName();
		parseAttributes(__r);
		if (__r.isEmptyElement()) {
			return;
		}
		// after a skipped child the reader already stands on the next node
		boolean __emptyElement = false;
		while ((__emptyElement && !__r.isEof()) || __r.read()) {
			if (__r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.areEqual(__r.getLocalName(), __elementName)) {
				break;
			}
			__emptyElement = false;
			if (__r.getNodeType() == XmlNodeKind.Element) {
				// No child name is handled: every child element is skipped with its subtree, and
				// only text, whitespace and significant whitespace reach text, in document order.
				switch (ATTRIBUTE_NAMES.indexOf(__r.getLocalName())) {
				default:
				}
				__r.skip();
				__emptyElement = true;
			} else if (__r.getNodeType() == XmlNodeKind.Text || __r.getNodeType() == XmlNodeKind.Whitespace
					|| __r.getNodeType() == XmlNodeKind.SignificantWhitespace) {
				text = StringUtil.concat(text,
						__r.getValue());
			}
		}
	}

	/**
	 * Записывает свои атрибуты в writer.
	 * 
	 * @param __w
	 *            Writer.
	 */
	@Override
	public void writeContent(String __elementName, OoxmlRelationshipWriter __w,
			String __prefix) {
		__w.writeStartElement(__elementName, __prefix,
				null);
		// Written without a null check, unlike every other attribute here.
		__w.writeUriAttribute("text:name", name);
		if (formula != null) {
			__w.writeUriAttribute("text:formula", formula);
		}
		// A value type of 0 is the unset state from resetFields, so no office:value-type is
		// written for it.
		if (valueType != 0) {
			__w.writeUriAttribute("office:value-type",
					ValueTypesNoVoid.formatType(valueType));
		}
		if (!DoubleUtil.isNaN(value)) {
			__w.writeUriAttribute("office:value",
					NameValidator.formatDouble(value));
		}
		if (currency != null) {
			__w.writeUriAttribute("office:currency", currency);
		}
		// For example, a parsed date other than DateTime.MIN_VALUE differs from defaultDate, so it
		// is written back in the yyyy-MM-ddTHH:mm:ss.fffffffK form.
		if (DateTime.notEquals(dateValue, defaultDate)) {
			__w.writeUriAttribute("office:date-value",
					NameValidator.formatDateTime(dateValue.copy(),
							"yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (TimeSpan.notEquals(timeValue, defaultTime)) {
			__w.writeUriAttribute("office:time-value",
					formatDuration(timeValue.copy()));
		}
		if (booleanValue != -1) {
			__w.writeUriAttribute("office:boolean-value",
					booleanValue == 1 ? "true" : "false");
		}
		if (stringValue != null) {
			__w.writeUriAttribute("office:string-value", stringValue);
		}
		if (display != 0) {
			__w.writeUriAttribute("text:display",
					ValueOrNone.toKeyword(display));
		}
		if (dataStyleName != null) {
			__w.writeUriAttribute("style:data-style-name", dataStyleName);
		}
		// Text goes after all attributes, since attributes cannot follow content once the start
		// tag is closed.
		if (text != null) {
			__w.writeString(text);
		}
		__w.writeEndElement();
	}
}
