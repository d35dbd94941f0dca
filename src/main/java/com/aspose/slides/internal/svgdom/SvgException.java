/*
 * Exception that carries a numeric error code and optional detail text alongside its message.
 */
package com.aspose.slides.internal.svgdom;

public class SvgException extends com.aspose.slides.exceptions.Exception {
    private int errorCode;

    private final String message;

    private String detail;


    public SvgException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
        // The detail starts as an empty string, so it is not null after the two-argument
        // constructor.
        this.detail = "";
    }

    public SvgException(int errorCode, String message, String detail) {
        this(errorCode, message);
        this.detail = detail;
    }
}
