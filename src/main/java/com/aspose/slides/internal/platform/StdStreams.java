/*
 * Keeps System.out as it was when the class loaded; a later System.setOut does not change this
 * field.
 */
package com.aspose.slides.internal.platform;

import java.io.PrintStream;

/**
 * The process's standard output.
 */
public final class StdStreams
{
    public static final PrintStream out = System.out;

    private StdStreams()
    {
    }
}
