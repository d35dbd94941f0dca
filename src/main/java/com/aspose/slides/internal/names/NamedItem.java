package com.aspose.slides.internal.names;

/**
 * The item a NamePair renames (ImageCollector passes the font's metrics object).
 */
public interface NamedItem {
}
