/*
 * Record that holds a clip rectangle and a compositing mode byte, which is kept in the inherited
 * compositing value. The no-argument constructor fixes the record type, and the copy constructor
 * takes the header from an existing record. The body size comes entirely from the rectangle, so a
 * rectangle must be set before getBodySize, getRecordSize or updateSizes are called.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusClipRecord extends EmfPlusCompositingRecord 
{
	private com.aspose.slides.internal.geometry.RectF clipRect;

	public EmfPlusClipRecord()
	{
		setType((short)16434);
	}

	public EmfPlusClipRecord(EmfPlusRecord emfPlusRecord)
	{
		super(emfPlusRecord);
	}

	public final void setCompositingMode(byte value)
	{
		// The mode has no field of its own here; it is written into the inherited compositing
		// value that getCompositingMode reads back.
		setCompositingValue(value);
	}

	public final com.aspose.slides.internal.geometry.RectF getClipRect()
	{
		return clipRect;
	}

	public final void setClipRect(com.aspose.slides.internal.geometry.RectF value)
	{
		clipRect = value;
	}

	protected final boolean equalsClip(EmfPlusClipRecord obj)
	{
		// Compares the header fields from EmfPlusRecord first, then the clip rectangle.
		return super.equalsFields(obj) && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.clipRect, obj.clipRect);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (com.aspose.slides.ms.System.TypeHelper.typeOf(obj) != com.aspose.slides.ms.System.TypeHelper.typeOf(this))
		{
			return false;
		}

		return equalsClip((EmfPlusClipRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		// Returns only the rectangle's own size; getRecordSize in EmfPlusRecord pads it to 4 bytes
		// and adds the 12-byte header.
		return clipRect.getSize();
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// A null rectangle contributes 0 to the hash.
		hashCode = (hashCode * 397) ^ (clipRect != null ? clipRect.hashCode() : 0);
		return hashCode;
	}

	public final byte getCompositingMode()
	{
		return getCompositingValue();
	}

	@Override
	public String toString()
	{
		// The mode byte is widened to int and printed as a CompositingMode name.
		return com.aspose.slides.ms.System.StringUtil.format("{0}, ClipRect: {1}, Cm: {2}", super.toString(), clipRect, com.aspose.slides.ms.System.EnumUtil.toEnumString(com.aspose.slides.internal.enums.CompositingMode.class, (int)this.getCompositingMode()));
	}
}
