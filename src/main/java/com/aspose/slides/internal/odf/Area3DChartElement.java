package com.aspose.slides.internal.odf;

/**
 * The chart-type element of a 3-D area chart (c:area3DChart).
 * Lexicon.checkTokenCode tells the chart types apart by their
 * class to decide which series codes each one accepts.
 */
public abstract class Area3DChartElement extends Lexicon
{
}
