package com.aspose.slides.Collections.Generic;

/**
 * Equality of values of T: equals and hashCode, also under the names equalsT and hashCodeT
 * that typed callers use; both pairs give the same answers.
 */
public interface IGenericEqualityComparer<T>
{
    boolean equals(T x, T y);

    int hashCode(T obj);

    boolean equalsT(T x, T y);

    int hashCodeT(T obj);
}
