/*
 * Abstract base that adds nothing to MarkupNamespaceBase; presentation-related part types derive
 * from it.
 */
package com.aspose.slides.internal.opc;

public abstract class OpcPartBase extends MarkupNamespaceBase {
}
