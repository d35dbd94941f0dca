package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__18 and if__14 (public_.VisitRecorder records it).
 */
public abstract class final_ {
}
