package com.aspose.slides.internal.errors;

/**
 * Raised when a subtree cannot be cloned.
 */
public class CloneError extends com.aspose.slides.exceptions.Exception
{
}
