/*
 * Maps the preset colour names of a val attribute to int codes and back through one static
 * EnumNameTable, built once when the class loads. parse turns text into a code, answering 0 for
 * any name the table does not hold, and format turns a code back into a name. Both methods read
 * the same table, so a code and its name stay in step as long as the list below is the only place
 * they are defined.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the val of a preset colour: "aliceBlue" is 1, "antiqueWhite" 2 and so on
 * in list order; 0 stands for a value that was not given.
 */
public class IntValConverter2 {
    /**
     * Codes follow list position counting from 1, so "aqua", the third name, is 3 and "black", the
     * eighth, is 8. Inserting or removing a name shifts the code of every name after it, so a new
     * name only keeps existing codes stable if it goes at the end. Variant spellings such as
     * "darkGray" and "darkGrey", or "dkBlue" and "darkBlue", are separate entries, each with its
     * own code.
     */
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "aliceBlue", "antiqueWhite", "aqua", "aquamarine", "azure", "beige", "bisque",
            "black", "blanchedAlmond", "blue", "blueViolet", "brown", "burlyWood", "cadetBlue",
            "chartreuse", "chocolate", "coral", "cornflowerBlue", "cornsilk", "crimson", "cyan",
            "darkBlue", "darkCyan", "darkGoldenrod", "darkGray", "darkGrey", "darkGreen",
            "darkKhaki", "darkMagenta", "darkOliveGreen", "darkOrange", "darkOrchid", "darkRed",
            "darkSalmon", "darkSeaGreen", "darkSlateBlue", "darkSlateGray", "darkSlateGrey",
            "darkTurquoise", "darkViolet", "dkBlue", "dkCyan", "dkGoldenrod", "dkGray", "dkGrey",
            "dkGreen", "dkKhaki", "dkMagenta", "dkOliveGreen", "dkOrange", "dkOrchid", "dkRed",
            "dkSalmon", "dkSeaGreen", "dkSlateBlue", "dkSlateGray", "dkSlateGrey", "dkTurquoise",
            "dkViolet", "deepPink", "deepSkyBlue", "dimGray", "dimGrey", "dodgerBlue",
            "firebrick", "floralWhite", "forestGreen", "fuchsia", "gainsboro", "ghostWhite",
            "gold", "goldenrod", "gray", "grey", "green", "greenYellow", "honeydew", "hotPink",
            "indianRed", "indigo", "ivory", "khaki", "lavender", "lavenderBlush", "lawnGreen",
            "lemonChiffon", "lightBlue", "lightCoral", "lightCyan", "lightGoldenrodYellow",
            "lightGray", "lightGrey", "lightGreen", "lightPink", "lightSalmon", "lightSeaGreen",
            "lightSkyBlue", "lightSlateGray", "lightSlateGrey", "lightSteelBlue", "lightYellow",
            "ltBlue", "ltCoral", "ltCyan", "ltGoldenrodYellow", "ltGray", "ltGrey", "ltGreen",
            "ltPink", "ltSalmon", "ltSeaGreen", "ltSkyBlue", "ltSlateGray", "ltSlateGrey",
            "ltSteelBlue", "ltYellow", "lime", "limeGreen", "linen", "magenta", "maroon",
            "medAquamarine", "medBlue", "medOrchid", "medPurple", "medSeaGreen", "medSlateBlue",
            "medSpringGreen", "medTurquoise", "medVioletRed", "mediumAquamarine", "mediumBlue",
            "mediumOrchid", "mediumPurple", "mediumSeaGreen", "mediumSlateBlue",
            "mediumSpringGreen", "mediumTurquoise", "mediumVioletRed", "midnightBlue",
            "mintCream", "mistyRose", "moccasin", "navajoWhite", "navy", "oldLace", "olive",
            "oliveDrab", "orange", "orangeRed", "orchid", "paleGoldenrod", "paleGreen",
            "paleTurquoise", "paleVioletRed", "papayaWhip", "peachPuff", "peru", "pink", "plum",
            "powderBlue", "purple", "red", "rosyBrown", "royalBlue", "saddleBrown", "salmon",
            "sandyBrown", "seaGreen", "seaShell", "sienna", "silver", "skyBlue", "slateBlue",
            "slateGray", "slateGrey", "snow", "springGreen", "steelBlue", "tan", "teal",
            "thistle", "tomato", "turquoise", "violet", "wheat", "white", "whiteSmoke", "yellow",
            "yellowGreen" });

    /**
     * containsName is checked first, so valueOf only ever sees names the table holds. Any other
     * text gives 0, the same code as a value that was not given, so after parsing the two cases
     * cannot be told apart.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    /**
     * The inverse of parse for codes from 1 up to the length of the list. What it returns for 0 or
     * any other code outside that range depends on EnumNameTable.
     */
    public static String format(int value) {
        return names.nameOf(value);
    }
}
