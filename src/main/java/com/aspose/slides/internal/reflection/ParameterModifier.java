package com.aspose.slides.internal.reflection;

/**
 * Which parameters of a looked-up member are passed by reference; binders are handed it with the
 * argument types. No caller reads a member of it yet.
 */
public final class ParameterModifier {
}
