package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__20 and if__16 (public_.VisitRecorder records it).
 */
public abstract class long_ {
}
