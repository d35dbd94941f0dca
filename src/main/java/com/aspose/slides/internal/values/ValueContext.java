package com.aspose.slides.internal.values;

/**
 * What relative values are resolved against (the box a percentage is taken of); values given in
 * fixed units ignore it.
 */
public interface ValueContext
{
}
