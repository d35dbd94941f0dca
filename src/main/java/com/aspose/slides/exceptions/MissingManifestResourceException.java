/*
 * Checked exception under SystemException that carries only a message and an optional cause; it
 * records no resource name or other state.
 */
package com.aspose.slides.exceptions;

public class MissingManifestResourceException extends SystemException
{
    public MissingManifestResourceException()
    {
        super();
    }

    public MissingManifestResourceException(String message)
    {
        super(message);
    }

    public MissingManifestResourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Uses the cause's own message, not Throwable's default class-name text, and null for a null
     * cause.
     */
    public MissingManifestResourceException(Throwable innerException)
    {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }
}
