package com.aspose.slides.internal.opc;

/**
 * What a part parser reads or writes on behalf of: the object whose relationships or export state
 * the parsed part belongs to. Subclasses carry that state.
 */
public abstract class PartSource {
}
