package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__13 and if__11 (public_.VisitRecorder records it).
 */
public abstract class case_ {
}
