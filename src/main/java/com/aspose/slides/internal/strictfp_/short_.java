package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__22 and if__18 (public_.VisitRecorder records it).
 */
public abstract class short_ {
}
