/*
 * Holds package-wide default text size, line width and gap ratio values for chart layout.
 */
package com.aspose.slides;

public class ChartLayoutConstants {
    static int defaultTextSize = 28;
    static float defaultLineWidth = 8f;
    static float defaultGapRatio = 0.5f;
}
