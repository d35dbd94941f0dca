/*
 * Wraps an array as a value-type struct that tracks three things: the current array, the array it
 * was last fully set to (original) and a set flag. The constructor taking data and setData fill
 * all three. setDataOnly, copyFromArray and setArrayFrom change only the current array, so
 * original stays as the baseline they compare against. Clone, CloneTo, duplicate and copyTo2 pass
 * the three fields across by reference, so copies share the same array instances. Equality
 * compares element sequences rather than identity.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectHelper;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;

public class ArrayValue<T> extends Struct {

	private T[] data;
	private T[] original;
	private boolean isSet;

	public ArrayValue() {
	}
	
    ArrayValue(T[] data) {
		this.data = data;
		this.original = data;
		isSet = true;
	}

	/**
	 * Compares a's elements with those of a shallow copy of b; a copy shares b's array, so the
	 * result matches comparing a and b directly.
	 */
	public static <T> boolean arrayEquals(ArrayValue<T> a, ArrayValue<T> b) {
		return a.dataEquals(b.duplicate());
	}

	@Override
	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo2((ArrayValue) target);
	}

	@Override
	public Object clone() {
		return this.duplicate();
	}

	/**
	 * First falls back to the baseline array. When value's array differs from it, allocates a new
	 * array of the same length and copies value's elements in, so this instance does not share
	 * value's array in that case. Original and isSet are left unchanged.
	 */
	final void copyFromArray(ArrayValue<T> value) {
		data = original;
		if (!ObjectHelper.objectsEqual(value.data, data)) {
			data = (T[]) Array.newInstance((Class<T>) ((ParameterizedType) value.getClass().getGenericSuperclass()).getActualTypeArguments()[0], value.data.length);
			ArrayBase.wrapArray(value.data).copyTo(ArrayBase.wrapArray(data), 0);
		}
	}

	/**
	 * Unlike copyFromArray, data is not reset first. When value equals original, nothing changes.
	 * Otherwise data becomes a fresh element-by-element copy of value, typed by value's runtime
	 * component type.
	 */
	final void setArrayFrom(IHasParent newParent, T[] value) {
		if (!ObjectHelper.objectsEqual(value, original)) {
			data = (T[]) Array.newInstance(value.getClass().getComponentType(), value.length);
			ArrayBase.wrapArray(value).copyTo(ArrayBase.wrapArray(data), 0);
		}
	}

	final void setData(T[] value) {
		data = value;
		original = value;
		isSet = true;
	}

	public final T[] getData() {
		return data;
	}

	/**
	 * Replaces only the current array, so later copyFromArray calls still fall back to the earlier
	 * baseline held in original.
	 */
	final void setDataOnly(T[] data) {
		this.data = data;
	}

	public final boolean dataEquals(ArrayValue<T> value) {
		return ExceptionHandler.sequenceEquals(this.data, value.data);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		// Any object that is not an ArrayValue gives false. Otherwise the other object's data is
		// compared element by element through a shallow copy.
		return (TypeHelper.isInstanceOf(obj, ArrayValue.class) && dataEquals(TypeHelper.asType(obj, ArrayValue.class).duplicate()));
	}

	public void copyTo2(ArrayValue target) {
		// Plain field assignment, so target ends up pointing at the same arrays as this instance,
		// not at copies of them.
		target.data = data;
		target.original = original;
		target.isSet = isSet;
	}

	@Override
	public int hashCode() {
		// Hashes through the ArrayBase wrapper of the current array, not through the array
		// reference itself.
		return ArrayBase.wrapArray(data).hashCode();
	}

	public ArrayValue duplicate() {
		ArrayValue copy = new ArrayValue<>();
		copyTo2(copy);
		return copy;
	}

}
