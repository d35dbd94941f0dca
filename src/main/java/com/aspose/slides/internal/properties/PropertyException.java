package com.aspose.slides.internal.properties;

/**
 * A property value that cannot be used.
 */
public class PropertyException extends com.aspose.slides.exceptions.Exception
{
}
