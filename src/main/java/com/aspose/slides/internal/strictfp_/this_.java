package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__26 and if__22 (public_.VisitRecorder records it).
 */
public abstract class this_ {
}
