package com.aspose.slides.internal.threading;

/**
 * Wait and timer durations: INFINITE (-1) means never.
 */
public final class Timeout
{
    public static final int INFINITE = -1;

    private Timeout()
    {
    }
}
