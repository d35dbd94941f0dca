/*
 * Maps between preset shape names and kind numbers through one ordered list: parse looks up a name
 * and format looks up a number, with no other state. The start value 1 given to the list is what
 * makes the first name kind 1 rather than 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameList;

/**
 * Preset shape names of a:prstGeom prst (ST_ShapeType) and their kind numbers, the numbers
 * geometry2.PresetGeometry.create takes: a name's kind is its position in the schema's list
 * plus one, so "line" is 1, "upArrow" 46 and "chartPlus" 187. Reordering changes every kind.
 */
public class PresetShapeConverter
{
    /**
     * The names sit six to a row, so a name's kind is six times the number of rows before it plus
     * its column. For example "rect" is row 1, column 5, so kind 5, and "ellipse" is row 6, column
     * 5, so 5 * 6 + 5 = 35. New presets belong at the end, where they take 188 onward and leave
     * every earlier kind as it is.
     */
    private static final NameList shapeNames = new NameList(1, new String[] {
        "line", "lineInv", "triangle", "rtTriangle", "rect", "diamond",
        "parallelogram", "trapezoid", "nonIsoscelesTrapezoid", "pentagon", "hexagon", "heptagon",
        "octagon", "decagon", "dodecagon", "star4", "star5", "star6",
        "star7", "star8", "star10", "star12", "star16", "star24",
        "star32", "roundRect", "round1Rect", "round2SameRect", "round2DiagRect", "snipRoundRect",
        "snip1Rect", "snip2SameRect", "snip2DiagRect", "plaque", "ellipse", "teardrop",
        "homePlate", "chevron", "pieWedge", "pie", "blockArc", "donut",
        "noSmoking", "rightArrow", "leftArrow", "upArrow", "downArrow", "stripedRightArrow",
        "notchedRightArrow", "bentUpArrow", "leftRightArrow", "upDownArrow", "leftUpArrow", "leftRightUpArrow",
        "quadArrow", "leftArrowCallout", "rightArrowCallout", "upArrowCallout", "downArrowCallout", "leftRightArrowCallout",
        "upDownArrowCallout", "quadArrowCallout", "bentArrow", "uturnArrow", "circularArrow", "leftCircularArrow",
        "leftRightCircularArrow", "curvedRightArrow", "curvedLeftArrow", "curvedUpArrow", "curvedDownArrow", "swooshArrow",
        "cube", "can", "lightningBolt", "heart", "sun", "moon",
        "smileyFace", "irregularSeal1", "irregularSeal2", "foldedCorner", "bevel", "frame",
        "halfFrame", "corner", "diagStripe", "chord", "arc", "leftBracket",
        "rightBracket", "leftBrace", "rightBrace", "bracketPair", "bracePair", "straightConnector1",
        "bentConnector2", "bentConnector3", "bentConnector4", "bentConnector5", "curvedConnector2", "curvedConnector3",
        "curvedConnector4", "curvedConnector5", "callout1", "callout2", "callout3", "accentCallout1",
        "accentCallout2", "accentCallout3", "borderCallout1", "borderCallout2", "borderCallout3", "accentBorderCallout1",
        "accentBorderCallout2", "accentBorderCallout3", "wedgeRectCallout", "wedgeRoundRectCallout", "wedgeEllipseCallout", "cloudCallout",
        "cloud", "ribbon", "ribbon2", "ellipseRibbon", "ellipseRibbon2", "leftRightRibbon",
        "verticalScroll", "horizontalScroll", "wave", "doubleWave", "plus", "flowChartProcess",
        "flowChartDecision", "flowChartInputOutput", "flowChartPredefinedProcess", "flowChartInternalStorage", "flowChartDocument", "flowChartMultidocument",
        "flowChartTerminator", "flowChartPreparation", "flowChartManualInput", "flowChartManualOperation", "flowChartConnector", "flowChartPunchedCard",
        "flowChartPunchedTape", "flowChartSummingJunction", "flowChartOr", "flowChartCollate", "flowChartSort", "flowChartExtract",
        "flowChartMerge", "flowChartOfflineStorage", "flowChartOnlineStorage", "flowChartMagneticTape", "flowChartMagneticDisk", "flowChartMagneticDrum",
        "flowChartDisplay", "flowChartDelay", "flowChartAlternateProcess", "flowChartOffpageConnector", "actionButtonBlank", "actionButtonHome",
        "actionButtonHelp", "actionButtonInformation", "actionButtonForwardNext", "actionButtonBackPrevious", "actionButtonEnd", "actionButtonBeginning",
        "actionButtonReturn", "actionButtonDocument", "actionButtonSound", "actionButtonMovie", "gear6", "gear9",
        "funnel", "mathPlus", "mathMinus", "mathMultiply", "mathDivide", "mathEqual",
        "mathNotEqual", "cornerTabs", "squareTabs", "plaqueTabs", "chartX", "chartStar",
        "chartPlus" });

    /**
     * The kind of the preset name, or -1 when the name is not a preset.
     */
    public static int parse(String value)
    {
        // The number comes from the name's position in the list rather than from a separate table:
        // "upArrow" sits at 46 and "rect" at 5.
        return shapeNames.indexOf(value);
    }

    /**
     * The preset name of the kind, or null for a number outside 1..187.
     */
    public static String format(int value)
    {
        // format(35) gives "ellipse" and format(187) gives "chartPlus", the last entry; 0 lies
        // below the list's start value of 1.
        return shapeNames.getName(value);
    }
}
