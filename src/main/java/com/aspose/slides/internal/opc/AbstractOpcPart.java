/*
 * Declares an abstract part type that adds nothing to NonXmlPartType.
 */
package com.aspose.slides.internal.opc;

public abstract class AbstractOpcPart extends NonXmlPartType {
}
