/*
 * Holds a Color parsed from text with a style context and reports it through toColor, and in
 * formatted form through toString. The nested filter passes TextValue inputs through; any other
 * input is resolved to a color, which is wrapped when non-empty and otherwise leads to the base
 * default.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.LayoutContextBase;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.style.StyleContext;
import com.aspose.slides.internal.util.ColorUtil;

public class TextValue extends MeasureValue
{
	private static ValueCache cache = new ValueCache();
	protected Color content;
	
	private TextValue(Color source) {
		source.copyTo(content = new Color());
	}
	
	public static TextValue of(StyleContext style, String text) {
		TextValue result = new TextValue(ColorUtil.parse(style, text).copy());
		return (TextValue)cache.intern(result);
	}
	
	@Override
	public Color toColor(StyleContext style) {
		// Returns the owned Color itself, and the hash is read from it, so callers must not change
		// it.
		return content;
	}
	
	@Override
	public int hashCode() {
		return content.hashCode();
	}
	
	@Override
	public Object getRawValue() {
		return this;
	}
	
	@Override
	public String toString() {
		return ColorUtil.format(content.copy());
	}

	public static class TextValueFilter extends ConverterBase implements Cloneable
	{
		public TextValueFilter(int id) {
			super(id);
		}
		
		@Override
		public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
			if (com.aspose.slides.internal.runtime.TypeHelper.isType(source, TextValue.class)) {
				return source;
			}
			// An explicit context takes precedence, with the map's context as fallback; when
			// neither exists, the color is resolved with a null style.
			LayoutContextBase effective = context == null ? properties.getContext() : context;
			Color color = source.toColor(effective == null ? null : effective.getStyle()).copy();
			if (!color.isEmpty()) {
				return new TextValue(color.copy());
			}
			return convertDefault(source, properties, context);
		}
	}
}
