package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectHelper;

//	<summary>
//	Represents a 64-bit pair.
//	</summary>
public class LongPair extends Struct
{
	/**
	 * Both fields are package-private. copy and equals treat the pair by value.
	 */
	long first;
	long second;

	//	<summary>
	//	Indicates whether the values of this pair are equal to the values of the given pair.
	//	</summary>        
	private boolean valuesEqual(LongPair obj)
	{
		return (obj.first == this.first
				&& obj.second == this.second);
	}

	//	<summary>
	//	Creates a copy of this instance
	//	</summary> 
	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object obj)
	{
		// obj must be a LongPair; any other type fails the cast.
		copyTo((LongPair)obj);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	public LongPair copy()
	{
		LongPair temp = new LongPair();
		copyTo(temp);
		return temp;
	}

	public void copyTo(LongPair temp)
    {
        temp.first = this.first;
        temp.second = this.second;
    }

	@Override
	public boolean equals(Object obj)
	{
		// Null and non-LongPair objects are unequal. Any LongPair, including a subclass instance,
		// is compared by both fields.
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof LongPair))
			return false;
		return this.valuesEqual((LongPair)obj);
	}
}
