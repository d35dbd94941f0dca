/*
 * Holds one piece of effective effect data as a value-type struct, alongside the value it was last
 * fully set to and a set flag. setValue and the constructor taking a value update all three.
 * setValueOnly, copyValueFrom and setValueIfEnabled change only the current value. Clone, CloneTo,
 * duplicate and copyTo copy the three fields by reference. Equality and hashing use only the
 * current value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ObjectHelper;

public class EffectValue<TEffectEffectiveData extends EffectEffectiveData, TEffect extends ImageEffect> extends Struct {

	private TEffectEffectiveData value;
	private TEffectEffectiveData original;
	private boolean isSet;

	public EffectValue() {
	}

	EffectValue(TEffectEffectiveData value) {
		this.value = value;
		this.original = value;
		isSet = true;
	}

	@Override
	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((EffectValue) target);
	}

	@Override
	public Object clone() {
		return this.duplicate();
	}

	public final TEffectEffectiveData getValue() {
		return value;
	}

	final void setValue(TEffectEffectiveData value) {
		this.value = value;
		original = value;
		isSet = true;
	}

	final void setValueOnly(TEffectEffectiveData value) {
		this.value = value;
	}

	/**
	 * Ignores the new value whenever the parent effect format reports itself disabled; original
	 * and isSet are never touched.
	 */
	final void setValueIfEnabled(EffectFormat parent, TEffectEffectiveData value) {
		if (parent.isEnabled()) {
			this.value = value;
		}
	}

	/**
	 * Uses null-safe equality, so two wrappers that both hold null compare equal.
	 */
	public final boolean valueEquals(EffectValue<TEffectEffectiveData, TEffect> value) {
		return ExceptionHandler.nullSafeEquals(this.value, value.value);
	}

	final void copyValueFrom(EffectValue<TEffectEffectiveData, TEffect> value) {
		this.value = value.value;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		// Returns false for null or any non-EffectValue. Otherwise it compares current values
		// through a shallow copy of the other object.
		return (TypeHelper.isInstanceOf(obj, EffectValue.class) && valueEquals(TypeHelper.asType(obj, EffectValue.class).duplicate()));
	}

	public void copyTo(EffectValue target) {
		target.value = value;
		target.original = original;
		target.isSet = isSet;
	}

	@Override
	public int hashCode() {
		// Calls hashCode on the current value directly, so a wrapper whose value is null throws
		// instead of returning a hash.
		return value.hashCode();
	}

	public EffectValue duplicate() {
		EffectValue copy = new EffectValue<>();
		copyTo(copy);
		return copy;
	}

}
