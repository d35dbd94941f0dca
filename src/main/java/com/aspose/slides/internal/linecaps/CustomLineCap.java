package com.aspose.slides.internal.linecaps;

/**
 * A line cap drawn from a path of its own. The cap segmenters hand the cap the next drawing pass
 * puts at the line's end on as it is.
 */
public class CustomLineCap
{
}
