package com.aspose.slides.internal.names;

/**
 * The name of an element or property that an event is about.
 */
public interface ElementName
{
    String getName();
}
