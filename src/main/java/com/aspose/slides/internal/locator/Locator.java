package com.aspose.slides.internal.locator;

/**
 * Where in the source an event happened (1-based line and column).
 */
public interface Locator
{
    int getLine();

    int getColumn();
}
