/*
 * Holds a tag's signature, offset and size as a value type. It supports copying and cloning,
 * equality over all three fields, and a bracketed toString.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.primitives.Converter;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.TypeHelper;

public class TagEntry extends StructBase
{
	public int tagSignature;
	public long offset;
	public long size;

	private boolean sameFields(TagEntry other)
	{
		return (other.tagSignature == tagSignature &&
			other.offset == offset &&
			other.size == size);
	}

	@Override
	public Object Clone() { return copy(); }

	/**
	 * The cast means an argument that is not a TagEntry fails with ClassCastException.
	 */
	@Override
	public void CloneTo(Object obj) { copyTo((TagEntry)obj); }

	@Override
	public Object clone() { return copy(); }

	public TagEntry copy()
	{
		TagEntry value = new TagEntry();
		copyTo(value);
		return value;
	}

	public void copyTo(TagEntry value)
	{
		value.tagSignature = tagSignature;
		value.offset = offset;
		value.size = size;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null gives false before the identity check, and any other type gives false before the
		// fields are compared.
		if (TypeHelper.referenceEquals(null, obj))
			return false;
		if (TypeHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof TagEntry))
			return false;
		return sameFields((TagEntry)obj);
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		// Output has the form [TagSignature=n; Offset=n; Size=n].
		sb.appendFormat("[TagSignature={0};", Converter.boxInt(tagSignature));
		sb.appendFormat(" Offset={0};", Converter.boxLong(offset));
		sb.appendFormat(" Size={0}]", Converter.boxLong(size));
		return sb.toString();
	}
}
