package com.aspose.slides.internal.markup;

/**
 * The property an object set assigns a value of type T into (IObjectSet.assign). Its callers
 * read and write no member of it yet.
 */
public class Property<T> {
}
