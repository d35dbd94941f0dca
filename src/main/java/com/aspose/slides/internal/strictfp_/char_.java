package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__14 (public_.VisitRecorder records it).
 */
public abstract class char_ {
}
