package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__15 and if__12 (public_.VisitRecorder records it).
 */
public abstract class const_ {
}
