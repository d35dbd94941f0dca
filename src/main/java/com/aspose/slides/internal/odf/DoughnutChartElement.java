package com.aspose.slides.internal.odf;

/**
 * The chart-type element of a doughnut chart (c:doughnutChart).
 * Lexicon.checkTokenCode tells the chart types apart by their
 * class to decide which series codes each one accepts.
 */
public abstract class DoughnutChartElement extends Lexicon
{
}
