/*
 * Describes a border outline as a style code, a width and a color, built from a PropertyMap by
 * create. Width and style are kept as given, while the color's contents are copied into a Color
 * the outline owns. Equality compares all three, and the hash is computed once and then cached.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.style.StyleContext;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.util.ObjectUtil;
import com.aspose.slides.internal.values.LengthValue;

public class BorderOutline
{
	private static ValueCache cache = new ValueCache();

	private int hashCache = -1;

	private Color color = new Color();

	private int style;

	private LengthValue width;

	private BorderOutline(int style, LengthValue width, Color source) {
		this.style = style;
		this.width = width;
		source.copyTo(color);
	}

	private static BorderOutline intern(int style, LengthValue width, Color color) {
		BorderOutline created = new BorderOutline(style, width, color.copy());
		BorderOutline cached = (BorderOutline) cache.intern(created);
		// When the cache yields null, the freshly built outline is used instead, so callers never
		// receive null.
		return cached != null ? cached : created;
	}

	public static BorderOutline create(PropertyMap properties) {
		StyleContext styleContext = properties.getContext().getStyle();
		return intern(
			properties.get(0x117).getCode(),
			properties.get(0x116).toUnitValue(),
			properties.get(0x118).toColor(styleContext).copy());
	}

	public final int getStyle() {
		return style;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		BorderOutline that = com.aspose.slides.internal.runtime.TypeHelper.asType(other, BorderOutline.class);
		if (that == null) {
			return false;
		}
		return ObjectUtil.areEqual(color.copy(), that.color.copy()) &&
			style == that.style &&
			ObjectUtil.areEqual(width, that.width);
	}

	public final int getWidth() {
		// Styles 0x5F and 0x39 report zero width whatever the stored width holds.
		if (style == 0x5F || style == 0x39) {
			return 0;
		}
		return width.toInt();
	}

	@Override
	public int hashCode() {
		// -1 marks the hash as not yet computed; getColor exposes the owned Color, so changing it
		// after hashing leaves this cached value stale. The hash starts at 0x275 and adds the
		// color hash, then multiplies by 0x25 and adds the style, then multiplies by 0x25 again
		// and adds the width hash.
		if (hashCache == -1) {
			int hash = 0x275;
			hash = hash + (color.isEmpty() ? 0 : color.hashCode());
			hash = hash * 0x25 + style;
			hash = hash * 0x25 + (width != null ? width.hashCode() : 0);
			hashCache = hash;
		}
		return hashCache;
	}

	public final Color getColor() {
		return color;
	}

	@Override
	public String toString() {
		TextBuilder builder = new TextBuilder("Outline");
		builder.append(" {");
		builder.appendInt(style);
		builder.append(", ");
		builder.appendObject(color.copy());
		builder.append(", ");
		builder.appendObject(width);
		builder.append("}");
		return builder.toString();
	}
}
