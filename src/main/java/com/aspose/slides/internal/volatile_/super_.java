package com.aspose.slides.internal.volatile_;

/**
 * A node the package_.NodeVisitor takes through do__35 and if__31 (public_.VisitRecorder records it).
 */
public abstract class super_ {
}
