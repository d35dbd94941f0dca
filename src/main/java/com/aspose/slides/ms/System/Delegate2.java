/*
 * Implements a delegate base type: static helpers combine and remove delegates, treating null as
 * "no delegate". They require both operands to have the same runtime type and then hand off to the
 * overridable combineImpl and removeImpl. By default, combining throws
 * MulticastNotSupportedException, and removing drops an operand only when it is equal. Each
 * instance also holds one invocation's outcome: a result, a pending exception and out/ref values.
 * Callers read these back with peekResult, peekOutRefParam and throwException after the values
 * were pushed.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.MulticastNotSupportedException;

public abstract class Delegate2 {
    private Object result;
    private RuntimeException exception;
    private Object[] outRefParams;


    /**
     * Null acts as the empty delegate, so a null operand returns the other one unchanged. Two
     * non-null operands must have the same type as reported by TypeHelper.typeOf, compared by
     * reference; otherwise an ArgumentException names both types.
     */
    public static Delegate2 combine(Delegate2 delegate1, Delegate2 delegate2) {
        if (delegate1 == null) {
            return delegate2 == null ? null : delegate2;
        } else if (delegate2 == null) {
            return delegate1;
        } else {
            if (TypeHelper.typeOf(delegate1) != TypeHelper.typeOf(delegate2)) {
                throw new ArgumentException(StringUtil.format("Incompatible Delegate Types. First is {0} second is {1}.", TypeHelper.typeOf(delegate1).getFullName(), TypeHelper.typeOf(delegate2).getFullName()));
            } else {
                return delegate1.combineImpl(delegate2);
            }
        }
    }

    /**
     * Folds left through the array starting from null, so null elements are passed over by the
     * two-argument combine. An empty array yields null, as does a null array.
     */
    public static Delegate2 combine(Delegate2... delegates) {
        Delegate2 resultDelegate = null;
        if (delegates == null)
            return null;

        for (Delegate2 delegate : delegates)
            resultDelegate = combine(resultDelegate, delegate);

        return resultDelegate;
    }

    public static boolean op_Equality(Delegate2 delegate1, Delegate2 delegate2) {
        if (delegate1 == null) {
            return delegate2 == null;
        } else {
            return delegate2 != null && delegate1.equals(delegate2);
        }
    }

    public static boolean op_Inequality(Delegate2 delegate1, Delegate2 delegate2) {
        return !op_Equality(delegate1, delegate2);
    }

    /**
     * A null source gives null, and a null value to remove returns the source as is. Non-null
     * operands get the same type check as combine before removeImpl runs.
     */
    public static Delegate2 remove(Delegate2 delegate1, Delegate2 delegate2) {
        if (delegate1 == null) {
            return null;
        } else if (delegate2 == null) {
            return delegate1;
        } else {
            if (TypeHelper.typeOf(delegate1) != TypeHelper.typeOf(delegate2)) {
                throw new ArgumentException(StringUtil.format("Incompatible Delegate Types. First is {0} second is {1}.", TypeHelper.typeOf(delegate1).getFullName(), TypeHelper.typeOf(delegate2).getFullName()));
            } else {
                return delegate1.removeImpl(delegate2);
            }
        }
    }

    /**
     * Repeats remove until a pass returns a delegate equal to its input, by op_Inequality, which
     * uses equals. For a single-cast source equal to delegate2, the first pass yields null. The
     * second pass then gets null and returns null, so the loop ends returning null.
     */
    public static Delegate2 removeAll(Delegate2 delegate1, Delegate2 delegate2) {
        Delegate2 originalDelegate = delegate1;

        do {
            originalDelegate = delegate1;
            delegate1 = remove(originalDelegate, delegate2);
        } while (op_Inequality(delegate1, originalDelegate));

        return originalDelegate;
    }

    /**
     * Single-cast default: subclasses that hold several targets must override this for combine to
     * succeed with two non-null operands.
     */
    protected Delegate2 combineImpl(Delegate2 delegate) {
        throw new MulticastNotSupportedException(StringUtil.multicastNotSupported);
    }

    /**
     * A single-cast delegate's invocation list holds just itself.
     */
    public Delegate2[] getInvocationList() {
        return new Delegate2[]{this};
    }

    /**
     * Reads from the array last stored by pushOutRefParams, so that call must come first and the
     * index must lie within the pushed array.
     */
    public Object peekOutRefParam(int param) {
        return this.outRefParams[param];
    }

    public Object peekResult() {
        return this.result;
    }

    /**
     * Keeps the varargs array reference itself; a later push replaces the whole array.
     */
    protected void pushOutRefParams(Object... params) {
        this.outRefParams = params;
    }

    public void pushResult(Object result) {
        this.result = result;
    }

    /**
     * Uses equals, so only a delegate equal to this one removes it; anything else leaves this
     * delegate in place.
     */
    protected Delegate2 removeImpl(Delegate2 delegate) {
        return this.equals(delegate) ? null : this;
    }

    public void setException(RuntimeException exception) {
        this.exception = exception;
    }

    /**
     * Rethrows the stored exception and does nothing when none was set. The field is not cleared,
     * so each later call throws the same exception again.
     */
    public void throwException() {
        if (this.exception != null) {
            throw this.exception;
        }
    }
}
