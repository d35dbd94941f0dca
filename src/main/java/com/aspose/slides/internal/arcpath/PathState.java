package com.aspose.slides.internal.arcpath;

/**
 * The state a segment builds while it lays out a path; SweepState extends it with smallArc.
 */
public class PathState
{
}
