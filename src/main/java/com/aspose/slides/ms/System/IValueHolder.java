/*
 * Exposes a held value, whether it is empty, and a wait handle.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.threading.WaitHandleBase;

public abstract interface IValueHolder {
    boolean isEmpty();

    WaitHandleBase getHandle();

    Object getValue();
}
