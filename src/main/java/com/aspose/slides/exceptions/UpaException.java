package com.aspose.slides.exceptions;

/**
 * Raised when a content model breaks the unique particle attribution rule.
 */
public class UpaException extends XmlSchemaException
{
    public UpaException(String message)
    {
        super(message);
    }
}
