package com.aspose.slides.internal.logging;

import java.io.PrintStream;

/**
 * Where tool results are reported: the console.
 */
public final class Log
{
    public static final PrintStream out = System.out;

    private Log()
    {
    }
}
