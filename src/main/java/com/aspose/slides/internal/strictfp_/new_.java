package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__21 and if__17 (public_.VisitRecorder records it).
 */
public abstract class new_ {
}
