package com.aspose.slides.ms.System;

/**
 * Type queries on Nullable descriptors.
 */
public final class NullableHelper {
    private NullableHelper() {
    }

    /**
     * The type a nullable type wraps: its generic argument, which erasure leaves at its bound. Null
     * for a type that is not nullable.
     */
    public static TypeDescriptor getUnderlyingType(TypeDescriptor type) {
        return type.isNullable() ? type.getGenericArguments()[0] : null;
    }
}
