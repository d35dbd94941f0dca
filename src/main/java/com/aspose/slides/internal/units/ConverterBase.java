package com.aspose.slides.internal.units;

import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;

/**
 * Gives one property's value: reads it from a property map, or makes it from text and converts it
 * to the property's kind (subclasses convert; here any value is kept as given).
 */
public class ConverterBase
{
	private static final java.util.regex.Pattern NUMBER =
		java.util.regex.Pattern.compile("([+-]?(?:\\d+\\.?\\d*|\\.\\d+))(px|in|cm|mm|pt|pc)?");

	protected int propertyId;

	public ConverterBase(int id) {
		propertyId = id;
	}

	/**
	 * The value set on the element, else with inherit the nearest ancestor's; when none is found and
	 * force is set, AUTO (computed by the caller). Only whole properties are read, so index is unused.
	 */
	public MeasureValue adjust(int index, PropertyMap properties, boolean inherit, boolean force) {
		MeasureValue value = inherit ? properties.get(propertyId) : properties.find(propertyId);
		return value == null && force ? MeasureValue.AUTO : value;
	}

	/** The value text gives, converted; null when the text is no value. */
	public MeasureValue compute(PropertyMap properties, String text, LayoutContext context) {
		MeasureValue value = bindText(text);
		return value == null ? null : convert(value, properties, context);
	}

	/** A number ("1.5") or a length in px, in, cm, mm, pt or pc ("12pt"); null for other text. */
	public MeasureValue bindText(String text) {
		java.util.regex.Matcher match = NUMBER.matcher(text == null ? "" : text.trim());
		if (!match.matches()) {
			return null;
		}
		double number = Double.parseDouble(match.group(1));
		return match.group(2) == null ? NumberValue.fromDouble(number) : UnitValue.fromUnit(number, match.group(2));
	}

	public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
		return convertDefault(source, properties, context);
	}

	/** No conversion fits: the value is kept as given. */
	protected MeasureValue convertDefault(MeasureValue source, PropertyMap properties, LayoutContext context) {
		return source;
	}
}
