/*
 * Pairs an integer tag with a text string as a measure whose code is the tag and whose raw value
 * is the text. Its filter lets tagged values through unchanged and sends every other input to the
 * base conversion.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.util.ObjectUtil;

public class TaggedValue extends MeasureValue
{
	private static ValueCache cache = new ValueCache();
	private int tag;
	private String text;

	private TaggedValue(int tag, String text) {
		this.tag = tag;
		this.text = text;
	}
	
	public static TaggedValue of(int tag, String text) {
		return (TaggedValue)cache.intern(new TaggedValue(tag, text));
	}
	
	@Override
	public boolean equals(Object other) {
		TaggedValue that = com.aspose.slides.internal.runtime.TypeHelper.asType(other, TaggedValue.class);
		return that != null
			&& tag == that.tag
			&& ObjectUtil.areEqual(text, that.text);
	}
	
	@Override
	public int hashCode() {
		// Example: tag 5 with text "a" (hash 97) gives 102. Equal values share a hash because
		// equality requires both the same tag and equal text.
		return tag + text.hashCode();
	}

	@Override
	public Object getRawValue() {
		return text;
	}
	
	@Override
	public int getCode() {
		return tag;
	}
	
	public static class TaggedValueFilter extends ConverterBase implements Cloneable
	{
		public TaggedValueFilter(int id) {
			super(id);
		}
		
		@Override
		public MeasureValue bindText(String text) {
			return super.bindText(text);
		}

		@Override
		public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
			if (com.aspose.slides.internal.runtime.TypeHelper.isType(source, TaggedValue.class)) {
				return source;
			}
			return super.convert(source, properties, context);
		}
	}
}
