package com.aspose.slides.ms.System;

/**
 * Marks an argument type the method binder lets bind to any sealed parameter type.
 */
public final class SynchronizedType {
    private SynchronizedType() {
    }
}
