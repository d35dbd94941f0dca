package com.aspose.slides.ms.System;

/**
 * An object that can copy itself together with everything it owns.
 */
public interface DeepCloneable
{
    Object deepClone();
}
