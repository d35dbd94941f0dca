package com.aspose.slides.ms.System;

/**
 * The float helpers (SingleUtil) under the name some callers use.
 */
public class FloatUtil extends SingleUtil
{
}
