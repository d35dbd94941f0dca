package com.aspose.slides.internal.package_;

/**
 * A node the package_.NodeVisitor takes through do__10 (public_.VisitRecorder records it).
 */
public abstract class goto_ {
}
