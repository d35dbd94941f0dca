package com.aspose.slides.internal.native_;

/**
 * What an XmlNativeBridge opener (element, attribute, text) returns for the node it opened.
 */
public abstract class XmlWriteState {
}
