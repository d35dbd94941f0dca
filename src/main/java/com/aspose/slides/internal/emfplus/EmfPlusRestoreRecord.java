/*
 * Stack record that stores a stack index and has a fixed 4-byte body, so its record size is 4 + 12
 * = 16. Equality adds the index to the inherited header comparison, and the hash folds the index
 * into the base hash.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusRestoreRecord extends EmfPlusStackRecord 
{
	private long stackIndex;

	public EmfPlusRestoreRecord()
	{
		setType((short)16422);
	}

	public EmfPlusRestoreRecord(EmfPlusRecord emfPlusRecord)
	{
		super(emfPlusRecord);
	}

	public final void setStackIndex(long value)
	{
		stackIndex = value;
	}

	protected final boolean equalsRestore(EmfPlusRestoreRecord obj)
	{
		// Requires both the header fields and the stack index to match.
		return super.equalsFields(obj) && this.getStackIndex() == obj.getStackIndex();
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

		return equalsRestore((EmfPlusRestoreRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		// The 4-byte body needs no padding.
		return 4;
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Casting the long index to int keeps its low 32 bits, so indexes that differ only above
		// bit 31 hash alike.
		hashCode = (hashCode * 397) ^ (int)this.getStackIndex();
		return hashCode;
	}

	public final long getStackIndex()
	{
		return stackIndex;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringUtil.format("{0}, StackIndex: {1}", super.toString(), this.getStackIndex());
	}
}
