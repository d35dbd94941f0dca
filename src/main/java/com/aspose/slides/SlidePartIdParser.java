/*
 * Extracts the numeric index from a part path for diagram data, slide masters, slide layouts and
 * notes slides. It finds a fixed pattern and parses the digits up to the next dot.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringExtensions;

public class SlidePartIdParser {
    /**
     * Each length equals the character count of its pattern, so digits are read right after it: 13
     * for diagrams/data, 24 for the master and layout patterns, and 22 for notesSlides/notesSlide.
     */
    private static final int pathSegmentLength = 12;
    private static final int diagramsPathLength = pathSegmentLength + 1;
    private static final int slideMasterPathLength = pathSegmentLength * 2;
    private static final int slideLayoutPathLength = pathSegmentLength * 2;
    private static final int notesSlidePathLength = pathSegmentLength * 2 - 2;

    // Parses the number that follows the pattern and ends at the next '.'
    private static int parseIdAt(String xmlPath, int startInd, int offset) {
        // Example: in ppt/slideMasters/slideMaster3.xml the pattern starts at 4, so the digits
        // start at 28 and run to the dot at 29, giving 3.
        int numCharStartInd = offset + startInd;
        int numCharLength = StringExtensions.indexOf(xmlPath, '.', numCharStartInd) - numCharStartInd;

        String numberString = StringExtensions.substring(xmlPath, numCharStartInd, numCharLength);

        return Int32Helper.parse(numberString);
    }

    private static int parseIdAfter(String patternString, int patternLength, String xmlPath) {
        int ind = StringExtensions.indexOf(xmlPath, patternString, (short) 4);

        // -1 marks a missing pattern, and the try methods turn it into false; parse errors are not
        // caught here.
        if (ind == -1) {
            return -1;
        }

        return SlidePartIdParser.parseIdAt(xmlPath, patternLength, ind);
    }

    public static boolean tryGetDiagramId(String xmlPath, int[] id) {
        id[0] = parseIdAfter("diagrams/data", diagramsPathLength, xmlPath);
        return id[0] != -1;
    }

    public static boolean tryGetSlideMasterId(String xmlPath, int[] id) {
        id[0] = parseIdAfter("slideMasters/slideMaster", slideMasterPathLength, xmlPath);
        return id[0] != -1;
    }

    public static boolean tryGetSlideLayoutId(String xmlPath, int[] id) {
        id[0] = parseIdAfter("slideLayouts/slideLayout", slideLayoutPathLength, xmlPath);
        return id[0] != -1;
    }

    public static boolean tryGetNotesSlideId(String xmlPath, int[] id) {
        id[0] = parseIdAfter("notesSlides/notesSlide", notesSlidePathLength, xmlPath);
        return id[0] != -1;
    }
}
