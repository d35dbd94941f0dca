package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__24 and if__20 (public_.VisitRecorder records it).
 */
public abstract class super_ {
}
