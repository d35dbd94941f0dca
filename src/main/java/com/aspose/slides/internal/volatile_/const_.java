package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__30 and if__26 (public_.VisitRecorder records it).
 */
public abstract class const_ {
}
