package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.ObjectHelper;

// Values hold both actual and initial values, i.e. set at creation time.
// If values are kept private to this class,
// this allows to track changes to values.
public class NamedValueHolder<T> extends StructBase {
    private boolean assigned;

    private T value;
    private T initialValue;

    public NamedValueHolder() {
    }

    /**
     * Stores the argument as both current and initial value and marks it assigned. The checks
     * compare exact runtime types, so a subclass instance is not rejected. A null initial value is
     * accepted.
     */
    NamedValueHolder(T initialValue) {
        // Fail if there is an attempt to instantiate non-trackable
        // objects.
        if (initialValue != null && TypeHelper.typeOf(initialValue.getClass()) == TypeHelper.typeOf(Array.class)) {
            throw new InvalidOperationException("Use special TrackedArray<T> class instead.");
        }

        if (initialValue != null && TypeHelper.typeOf(initialValue.getClass()) == TypeHelper.typeOf(ColorResolver.class)) {
            throw new InvalidOperationException("BaseEffectiveData (i.e. IEffectiveData) objects are already trackable.");
        }

        if (initialValue != null && TypeHelper.typeOf(initialValue.getClass()) == TypeHelper.typeOf(ColorResolver.class)) {
            throw new InvalidOperationException("ColorEffectiveData is already trackable.");
        }

        value = initialValue;
        this.initialValue = initialValue;
        assigned = true;
    }

    public static <T> boolean areEqual(NamedValueHolder<T> left, NamedValueHolder<T> right) {
        // Compares values only; a null left holder throws NullPointerException.
        return left.isEqualTo(right.copy());
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object to) {
        copyTo((NamedValueHolder) to);
    }

    @Override
    public Object clone() {
        return copy();
    }

    // gets the value
    public final T getValue() {
        return value;
    }

    final void copyValueFrom(NamedValueHolder<T> source) {
        value = source.value;
    }

    // sets the value unless it equals the initial one
    final void setValueIfChanged(IHasParent owner, T value) {
        // A value equal to the initial one is ignored. So after setting X, setting the initial
        // value again leaves X in place. owner is not used.
        if (!ObjectHelper.objectsEqual(value, initialValue)) {
            this.value = value;
        }
    }

    /**
     * Resets the baseline, so isSameAsInitial becomes true afterwards.
     */
    final void setAssignedValue(T savedValue) {
        value = savedValue;
        initialValue = savedValue;
        assigned = true;
    }

    final void setValueIf(boolean condition, IHasParent owner, T value) {
        if (condition) {
            setValueIfChanged(owner, value);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        // Anything that is not a NamedValueHolder is unequal. Only the values take part in the
        // comparison.
        return TypeHelper.isInstance(obj, NamedValueHolder.class) ? isEqualTo(TypeHelper.unbox(obj, NamedValueHolder.class).copy()) : false;
    }

    @Override
    public int hashCode() {
        // Hashes the value alone, matching equals, which also ignores initialValue and assigned.
        return value == null ? 0 : value.hashCode();
    }

    public NamedValueHolder copy() {
        // Shallow: the copy refers to the same value and initial value objects.
        NamedValueHolder clone = new NamedValueHolder();
        copyTo(clone);
        return clone;
    }

    public void copyTo(NamedValueHolder clone) {
        clone.value = value;
        clone.initialValue = initialValue;
        clone.assigned = assigned;
    }

    final void setValueDirect(T value) {
        this.value = value;
    }

    // value is still the initial one, i.e. it was never modified
    // after instantiation
    public final boolean isSameAsInitial() {
        // Uses reference identity. An equal but distinct object counts as changed.
        return value == initialValue;
    }

    public final boolean isEqualTo(NamedValueHolder<T> value) {
        if (this.value == null && value.value == null)
        // both are nulls
        {
            return true;
        }

        if (this.value == null && value.value != null)
        // internal value is null, external is not,
        // therefore not equal.
        {
            return false;
        }

        // internal value exists here, the external one may be null
        return this.value.equals(value.value);
    }
}
