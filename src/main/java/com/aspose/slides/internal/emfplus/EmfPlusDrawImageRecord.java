/*
 * Record for drawing an image. It holds an image-attributes id, a source rectangle with its unit,
 * and a destination RectData; the object id is read from the low byte of the flags and the
 * compressed state from bit 14. Only a copy constructor exists, so each instance starts from an
 * existing record's header and data block. Equality and hashing use these four fields only.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusDrawImageRecord extends EmfPlusObjectRecord 
{
	private long imageAttributesId;
	private com.aspose.slides.internal.geometry.RectF srcRect;
	private com.aspose.slides.internal.geometry.RectData rectData;
	private int srcUnit;

	public final boolean isCompressed()
	{
		return isFlagSet(14);
	}

	public final byte getObjectId()
	{
		// Takes the low 8 bits of the flags. For example, flags 0x4005 give object id 5, and
		// isCompressed is true because 0x4000 is set.
		return getFlagsLow();
	}

	public final long getImageAttributesId()
	{
		return imageAttributesId;
	}

	public final com.aspose.slides.internal.geometry.RectData getRectData()
	{
		return rectData;
	}

	public final void setImageAttributesId(long value)
	{
		imageAttributesId = value;
	}

	public final void setSrcRect(com.aspose.slides.internal.geometry.RectF value)
	{
		srcRect = value;
	}

	public final void setRectData(com.aspose.slides.internal.geometry.RectData value)
	{
		rectData = value;
	}

	public final int getSrcUnit()
	{
		return srcUnit;
	}

	public final void setSrcUnit(int value)
	{
		srcUnit = value;
	}

	public EmfPlusDrawImageRecord(EmfPlusRecord record)
	{
		super(record);
	}

	protected final boolean equalsDrawImage(EmfPlusDrawImageRecord obj)
	{
		// Only the four fields of this class are compared; type, flags and the size fields of the
		// header play no part.
		return this.imageAttributesId == obj.imageAttributesId && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.rectData, obj.rectData) && com.aspose.slides.ms.System.TypeHelper.objectsEqual(this.srcRect, obj.srcRect) && this.srcUnit == obj.srcUnit;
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

		return equalsDrawImage((EmfPlusDrawImageRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode;
// Casting the long to int keeps only its low 32 bits.
hashCode = (int)this.imageAttributesId;
		hashCode = (hashCode * 397) ^ (rectData != null ? rectData.hashCode() : 0);

hashCode = (hashCode * 397) ^ (srcRect != null ? srcRect.hashCode() : 0);
		hashCode = (hashCode * 397) ^ this.srcUnit;
		return hashCode;
	}

	public final com.aspose.slides.internal.geometry.RectF getSrcRect()
	{
		return srcRect;
	}

	@Override
	public String toString()
	{
		// srcUnit is printed as a GraphicsUnit name.
		return com.aspose.slides.ms.System.StringUtil.format("{0}, Compressed: {1}, ObjectId: {2}, ImageAttributesId: {3}, RectData: {4}, SrcRect: {5}, SrcUnit: {6}", super.toString(), this.isCompressed(), this.getObjectId(), this.getImageAttributesId(), this.getRectData(), this.getSrcRect(), com.aspose.slides.ms.System.EnumUtil.toEnumString(com.aspose.slides.internal.enums.GraphicsUnit.class, this.getSrcUnit()));
	}
}
