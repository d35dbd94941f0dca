package com.aspose.slides.internal.parsing;

/**
 * The context a name or value is read in; handed on to the openers of native_.XmlNativeBridge
 * and to the length lookups of css4.SpaceValue.
 */
public abstract class ParseContext {
}
