package com.aspose.slides;

/**
 * Common base of the library's small state holders (format, frame, style and similar holders).
 * It carries no state of its own; subclasses hold their fields.
 */
public class ChartLayoutBase {
}
