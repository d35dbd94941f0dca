package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__19 and if__15 (public_.VisitRecorder records it).
 */
public abstract class float_ {
}
