package com.aspose.slides.internal.textinput;

/**
 * The text handed to TextMetrics.layout.
 */
public abstract class TextInput {
}
