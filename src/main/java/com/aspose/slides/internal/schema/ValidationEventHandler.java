package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Delegate;

/**
 * Receives the warnings and errors found while schemas are read or XML is validated.
 */
public abstract class ValidationEventHandler extends Delegate {
    public abstract void invoke(Object sender, ValidationEventArgs args);
}
