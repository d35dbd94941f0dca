package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.runtime.TypeDefaults;

/**
 * Represents a value type that can be assigned null. 
 */
public class Nullable<T> extends AnyElementData {
	/**
	 * The value of the item represented by the current System.Nullable.
	 */
	private T value;
	
	/**
	 * Gets a value indicating whether current System.Nullable has a valid value
	 * of its underlying type.
	 */
	private boolean hasValueFlag;
	
	/**
	 * Leaves hasValueFlag false, giving an instance with no value.
	 */
	public Nullable() {
	}
	
	/**
	 * Initializes a new instance of the System.Nullable structure to the specified
	 * value.
	 * 
	 * @param value
	 * A value type.
	 */
	public Nullable(T value) {
		// A null argument throws, so a value-holding instance never wraps null.
		if (value == null) {
			throw new InvalidOperationException("Nullable object must have a value.");
		}
		this.value = value;
		this.hasValueFlag = true;
	}

	public Object clone() {
		return this.duplicate();
	}

	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object o) {
		// The target is cast unchecked; an object that is not a Nullable throws
		// ClassCastException.
		this.copyTo((Nullable<T>) o);
	}
	
    /**
     * A null reference counts as equal to an instance without a value, so (null, empty) is true.
     */
    public static boolean isEqual(Nullable n1, Nullable n2)
    {
        if ((n1 == null)||(n2 == null))
        {
            if((n1 == null)&&(n2 == null))
                return true;
            else
                 if(n1 == null)
                    return !n2.hasValue();
                 else
                    return !n1.hasValue();
        }

        // Two empty instances are equal. Mixed presence is unequal. Otherwise the wrapped values
        // are compared with equals.
        if((n1.hasValueFlag == false)&&(n2.hasValueFlag == false))
            return true;  // Equal
        else
            if((n1.hasValueFlag == true)&&(n2.hasValueFlag == false))
                return false;
            else
                if((n1.hasValueFlag == false)&&(n2.hasValueFlag == true))
                    return false;
                else
                    return n1.value.equals(n2.value);
    }

    
    
    public static boolean isNotEqual(Nullable n1, Nullable n2)
    {
        return !Nullable.isEqual(n1, n2);
    }

	/**
	 * Copies this instance to the specified one.
	 * 
	 * @param o
	 *            The object to be copied to.
	 */
	public void copyTo(Nullable<T> o) {
		// A null target is replaced by a new local instance that the caller never sees.
		if (o == null)
			o = new Nullable<T>();
		o.hasValueFlag = this.hasValueFlag;
		o.value = this.value;
	}

	@Override
	public boolean equals(Object obj) {
		boolean objHasNoValue = false;
		// A null argument or an empty Nullable both count as having no value.
		objHasNoValue = (obj == null) || (obj instanceof Nullable && !((Nullable) obj).hasValue());

		if (!this.hasValueFlag) {
			// obj.hasValueFlag will be 0 also, otherwise they are not equal
			return objHasNoValue;
		} else {
			// this instance is not null, so the obj should be the same type
			if (objHasNoValue) {
				return false;
			}
			Object val = this.value;
			// Only a Nullable argument is unwrapped; a plain object is compared directly, so a
			// Nullable holding 5 equals Integer 5.
			if (obj instanceof Nullable) {
				val = this.value;
				obj = ((Nullable) obj).value;
			}
			return val.equals(obj);
		}
	}

	/**
	 * Returns the hash code of the value, or 0 if there is none.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Empty instances hash to 0, which matches equals treating all empty instances as equal.
		if (!this.hasValueFlag)
			return 0;
		else
			return this.value.hashCode();

	}

	/**
	 * Gets a value indicating whether current System.Nullable has a valid value
	 * of its underlying type.
	 * 
	 * @return True if the current System.Nullable<T> object has a value; false
	 *         if the current System.Nullable<T> object has no value.
	 */
	public final boolean hasValue() {
		return this.hasValueFlag;
	}

	/**
	 * Gets the value of the item represented by the current System.Nullable.
	 * 
	 * @return The value of the item represented by the current System.Nullable.
	 * @exception System.InvalidOperationException
	 * The System.Nullable has no value.
	 */
	public final T getValue() {
		if (!this.hasValueFlag) {
			throw new InvalidOperationException("Nullable object must have a value.");
		}
		return this.value;
	}

	/**
	 * Gets the value of the item represented by the current System.Nullable, or
	 * the default value for this type.
	 * 
	 * @return The value of the item represented by the current System.Nullable,
	 *         or the default value for this type.
	 */
	public final T getValueOrDefaultOfType(Class<?> type) {
		// The type argument is used only when there is no value.
		return this.hasValue() ? this.value : (T) TypeDefaults.getDefault(type);
	}

	/**
	 * Gets the value of the current System.Nullable<T> value or the specified
	 * default value.
	 * 
	 * @param defaultValue
	 *            A value to return if the hasValue property is false.
	 * @return The value of the value property if the hasValue property is true;
	 *         otherwise, the defaultValue parameter.
	 */
	public final T getValueOrDefault(T defaultValue) {
		return this.hasValue() ? this.value : defaultValue;
	}

	public Nullable<T> duplicate() {
		Nullable<T> nullable = new Nullable<T>();
		this.copyTo(nullable);
		return nullable;
	}

	@Override
	public String toString() {
		// An empty instance prints as an empty string rather than "null".
		if (!this.hasValueFlag)
			return "";
		else
			return this.value.toString();

	}
    
}
