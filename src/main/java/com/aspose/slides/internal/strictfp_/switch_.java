package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__25 and if__21 (public_.VisitRecorder records it).
 */
public abstract class switch_ {
}
