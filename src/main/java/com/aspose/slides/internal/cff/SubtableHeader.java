package com.aspose.slides.internal.cff;

/**
 * What a cmap subtable knows of the table that holds it.
 */
public abstract class SubtableHeader {
}
