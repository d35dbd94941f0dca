/*
 * Base delegate whose equality can rest on optional string ids: when both sides return a non-null
 * id from getDelegateId they are compared by id, otherwise equals decides. Combination, removal
 * and the invocation list all throw NotImplementedException.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.NotImplementedException;

public abstract class Delegate extends Delegate2 {

    @Override
    protected Delegate2 combineImpl(Delegate2 delegate2) {
        throw new NotImplementedException();
    }

    @Override
    public final Delegate2[] getInvocationList() {
        throw new NotImplementedException();
    }

    @Override
    protected final Delegate2 removeImpl(Delegate2 delegate2) {
        throw new NotImplementedException();
    }

    public String getDelegateId() {
        return null;
    }

    /**
     * A null first argument equals only null; ids are used only when both are non-null, so two
     * distinct instances with equal ids are equal, while an id on one side alone falls back to
     * equals.
     */
    public static boolean op_Equality(Delegate delegate1, Delegate delegate2) {
        if (delegate1 == null) return delegate2 == null;
        String id1 = delegate1.getDelegateId();
        if (id1 != null && delegate2 != null) {
            String id2 = delegate2.getDelegateId();
            if (id2 != null)
                return id1.equals(delegate2.getDelegateId());
        }
        return delegate1.equals(delegate2);
    }

    /**
     * Exact negation of op_Equality for every input, including the null cases.
     */
    public static boolean op_Inequality(Delegate delegate1, Delegate delegate2) {
        if (delegate1 == null) return delegate2 != null;
        String id1 = delegate1.getDelegateId();
        if (id1 != null && delegate2 != null) {
            String id2 = delegate2.getDelegateId();
            if (id2 != null)
                return !id1.equals(delegate2.getDelegateId());
        }
        return !delegate1.equals(delegate2);
    }
}
