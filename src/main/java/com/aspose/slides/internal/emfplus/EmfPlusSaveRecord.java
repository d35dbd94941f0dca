/*
 * Stack record that stores a stack index and has a fixed 4-byte body, giving a record size of 16.
 * Equality and hashing use only the index, so two records of this type with the same index compare
 * equal even when their header flags or sizes differ.
 */
package com.aspose.slides.internal.emfplus;

public class EmfPlusSaveRecord extends EmfPlusStackRecord 
{
	private long stackIndex;

	public EmfPlusSaveRecord()
	{
		setType((short)16421);
	}

	public EmfPlusSaveRecord(EmfPlusRecord emfPlusRecord)
	{
		super(emfPlusRecord);
	}

	public final void setStackIndex(long value)
	{
		stackIndex = value;
	}

	protected final boolean equalsStackIndex(EmfPlusSaveRecord obj)
	{
		return this.getStackIndex() == obj.getStackIndex();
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

		return equalsStackIndex((EmfPlusSaveRecord)obj);
	}

	@Override
	public int getBodySize()
	{
		return 4;
	}

	@Override
	public int hashCode()
	{
		// The hash is the low 32 bits of the index; for example, index 7 hashes to 7.
		return (int)this.getStackIndex();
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
