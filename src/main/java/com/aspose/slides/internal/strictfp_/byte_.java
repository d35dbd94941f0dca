package com.aspose.slides.internal.strictfp_;

/**
 * A node the package_.NodeVisitor takes through do__12 and if__10 (public_.VisitRecorder records it).
 */
public abstract class byte_ {
}
