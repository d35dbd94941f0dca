/*
 * Holds a long plus a flag telling whether a value is present, with copying, equality, hashing and
 * text that treat an absent value like null.
 */
package com.aspose.slides.internal.nullable;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.ms.System.Int64Helper;
import com.aspose.slides.ms.System.StringUtil;

public class NullableInt64 extends AnyElementData
{
	/**
	 * Public and unguarded: writing it directly leaves valueSet unchanged, and reading it skips
	 * the check getValue performs.
	 */
	public long value;
	private boolean valueSet;
	
	public NullableInt64()
	{
		valueSet = false;
	}
	
	public NullableInt64(long value)
	{
		this.value = value;
		valueSet = true;		
	}

	@Override
	public Object Clone()
	{
		return copy();
	}
	@Override
	public void CloneTo(Object dst)
	{
		// Throws ClassCastException unless dst is a NullableInt64.
		copyTo((NullableInt64)dst);
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	public void copyTo( NullableInt64 dest )
	{
		dest.valueSet = valueSet;
		dest.value = value;
	}

	public final boolean hasValue()
	{
		return valueSet;
	}

	@Override
	public boolean equals( Object obj )
	{
		// An empty instance equals only null; a filled one compares its long through
		// Int64Helper.valueEquals.
		if(!hasValue())
		{
			return obj == null;
		}
		if( obj == null )
		{
			return false;
		}
		return Int64Helper.valueEquals(value, obj);
	}

	public NullableInt64 copy()
	{
		NullableInt64 tmp = new NullableInt64();
		copyTo( tmp );
		return tmp;
	}

	@Override
	public int hashCode()
	{
		if(!hasValue())
			return 0;
		return Int64Helper.hashCodeOf(value);
	}

	public final long getValue()
	{
		if (!hasValue())
			throw new InvalidOperationException("NullableInt64 doesn't have a value.");

		return value;
	}
	

	@Override
	public String toString()
	{
		// An empty instance gives StringUtil.Empty.
		if (!hasValue())
			return StringUtil.Empty;

		return Int64Helper.toString(value);
	}

}
