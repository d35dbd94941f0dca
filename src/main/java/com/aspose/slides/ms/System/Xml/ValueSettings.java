package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;

/**
 * How a validating reader reports: to its handler, or without one by throwing an error (a warning
 * is then dropped).
 */
public class ValueSettings {
    private final ValidationEventHandler handler;

    public ValueSettings(ValidationEventHandler handler) {
        this.handler = handler;
    }

    public void sendEvent(String message, int severity) {
        if (handler != null)
            handler.invoke(this, new ValidationEventArgs(message, severity));
        else if (severity == ValidationEventArgs.ERROR)
            throw new XmlSchemaException(message);
    }
}
