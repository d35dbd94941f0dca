package com.aspose.slides.internal.fu;

/**
 * The proxy an XmlObjectSerializer would send requests through; it names none, so requests go
 * direct.
 */
public class EvaluationContext
{
}
