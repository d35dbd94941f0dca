package com.aspose.slides.internal.opc;

/**
 * Content type of a binary part such as an embedded font or ActiveX control data.
 */
public abstract class BinaryContentType extends NonXmlPartType {
}
