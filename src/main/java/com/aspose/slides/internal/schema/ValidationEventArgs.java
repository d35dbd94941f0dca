package com.aspose.slides.internal.schema;

/**
 * What a schema validation event reports to its ValidationEventHandler.
 */
public class ValidationEventArgs {
    public static final int ERROR = 0;
    public static final int WARNING = 1;

    private final String message;
    private final int severity;

    public ValidationEventArgs(String message, int severity) {
        this.message = message;
        this.severity = severity;
    }

    public String getMessage() {
        return message;
    }

    /** ERROR or WARNING. */
    public int getSeverity() {
        return severity;
    }
}
