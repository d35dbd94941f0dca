package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__11 and if__9 (public_.VisitRecorder records it).
 */
public abstract class break_ {
}
