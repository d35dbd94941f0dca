package com.aspose.slides.internal.runtime;

/**
 * The type tests and conversions of TypeHelper under the name some callers use.
 */
public class RuntimeHelper extends TypeHelper
{
    protected RuntimeHelper()
    {
    }
}
