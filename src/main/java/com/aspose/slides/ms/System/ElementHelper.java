/*
 * Wraps ParameterInfo.isCompatible with a null check: a null element throws ArgumentNullException;
 * otherwise isCompatible(type, true) decides.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.reflection.ParameterInfo;

public abstract class ElementHelper {

    public static boolean matchesElement(ParameterInfo element, TypeDescriptor type) {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.isCompatible(type, true);
    }
}
