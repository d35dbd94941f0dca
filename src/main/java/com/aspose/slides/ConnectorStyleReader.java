/*
 * Reads a list of typed algorithm parameters into connector layout settings, each parameter type
 * code selecting one field. Fields whose parameter is absent keep their declared defaults. A
 * repeated parameter type overwrites the earlier value. The private parsers map text to small
 * integer codes, and unknown text falls back to a fixed code.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.StringSwitchMap;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class ConnectorStyleReader extends AlignmentBase {
    /**
     * Lookup of recognized preset names; parseIndices stores the indexOf result for each name it
     * finds.
     */
    private static final StringSwitchMap presetNames = new StringSwitchMap(new String[]{ "auto", "bCtr", "bL", "bR", "ctr", "midL", "midR", "tCtr", "tL", "tR", "radial" });
    private String label;
    private boolean visible;
    private int[] shapeIndices = new int[] { 1, 5, 6, 7 };
    private int[] pathIndices = new int[] { 1, 5, 6, 7 };
    private int curveType = 0;
    private String displayName;
    private String description;
    private String tooltip;
    private boolean hasArrows = false;
    private int anchorSide = 0;
    private boolean smooth = true;
    private int dimension = 1;

    public ConnectorStyleReader(AlgorithmElementData algorithmElement) {
        // Parameters are applied in order, and unknown type codes are ignored.
        for (Param param : algorithmElement.getParams()) {
            if (param.getType() == 44) displayName = param.getValue();
            else if (param.getType() == 14) label = param.getValue();
            else if (param.getType() == 3) shapeIndices = ExceptionHandler.toIntArray(parseIndices(param.getValue()));
            else if (param.getType() == 15) pathIndices = ExceptionHandler.toIntArray(parseIndices(param.getValue()));
            else if (param.getType() == 10) curveType = parseCurveType(param.getValue());
            else if (param.getType() == 4) hasArrows = isArrayMarker(param.getValue());
            else if (param.getType() == 16) smooth = isArrayMarker(param.getValue());
            else if (param.getType() == 13) dimension = parseDimension(param.getValue());
            else if (param.getType() == 0) visible = Convert.toBoolean(param.getValue());
            else if (param.getType() == 21) description = param.getValue();
            else if (param.getType() == 54) tooltip = param.getValue();
            else if (param.getType() == 5) anchorSide = parseAnchorSide(param.getValue());
        }
    }

    // Parses a comma or space separated list of preset names; unknown names are skipped
    private List<Integer> parseIndices(String text) {
        List<Integer> values = new List<Integer>();
        // Commas become spaces before splitting, so "tL, tR" yields the tokens tL, an empty token
        // and tR; tokens that are not preset names are dropped.
        String[] tokens = StringUtil.split(StringUtil.replace(text, ',', ' '), ' ');

        for (int i = 0; i < tokens.length; i++) {
            String token = StringUtil.trim(tokens[i]);
            if (presetNames.contains(token)) {
                values.addItem(presetNames.indexOf(token));
            }
        }
        // If no token matched, the result is the single value 0, so the list is never empty; for
        // example, "bogus" gives [0].
        if (values.size() == 0) {
            values.addItem(0);
        }
        return values;
    }

    /**
     * Unrecognized text, including null, maps to 0.
     */
    private int parseCurveType(String text) {
        if ("bend".equals(text)) return 1;
        else if ("curve".equals(text)) return 2;
        else if ("longCurve".equals(text)) return 3;
        else return 0;
    }

    /**
     * Only the exact text arr counts, so any other value for the smooth parameter turns its
     * default true into false.
     */
    private boolean isArrayMarker(String text) {
        return "arr".equals(text);
    }

    /**
     * The text 2D and any unknown text both give 1, matching the field default.
     */
    private int parseDimension(String text) {
        if ("1D".equals(text)) return 0;
        else if ("2D".equals(text)) return 1;
        else if ("custom".equals(text)) return 2;
        else return 1;
    }

    /**
     * Unknown or null text gives 0, the same as the field default.
     */
    private int parseAnchorSide(String text) {
        if ("beg".equals(text)) return 1;
        else if ("end".equals(text)) return 2;
        else return 0;
    }
    /**
     * Array getters return the reader's own arrays, so a caller's changes are seen by the reader.
     */
    public final int[] getPathIndices() {
        return this.pathIndices;
    }
    public final int getCurveType() {
        return this.curveType;
    }
    public final int getAnchorSide() {
        return this.anchorSide;
    }
    public final boolean getHasArrows() {
        return this.hasArrows;
    }
    public final String getDisplayName() {
        return this.displayName;
    }
    public final boolean getSmooth() {
        return this.smooth;
    }
    public final String getLabel() {
        return this.label;
    }
    public final int getDimension() {
        return this.dimension;
    }
    public final int[] getShapeIndices() {
        return this.shapeIndices;
    }
}
