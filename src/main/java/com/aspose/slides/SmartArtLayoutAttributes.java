/*
 * Turns the parameter list of a SmartArt layout algorithm element into typed layout settings. The
 * constructor first sets the inherited rotation and flip angles to 2, then makes one pass over the
 * parameters. It dispatches on each parameter's numeric type and parses its string value into a
 * field, using either this class's name-index helpers or AlignmentBase's parsers. Parameters with
 * other types are ignored, and fields with no matching parameter keep their declared defaults. All
 * results are read through final getters afterwards.
 */
package com.aspose.slides;

public class SmartArtLayoutAttributes extends AlignmentBase {
    public SmartArtLayoutAttributes(com.aspose.slides.internal.odf.AlgorithmElementData alg) {
        // Sets inherited defaults that a type 21 or type 54 parameter may later override.
        setRotationAngle(2);
        setFlipAngle(2);

        com.aspose.slides.internal.odf.Param[] param = alg.getParams();

        // Parameters are applied in order, so a repeated type overwrites the earlier value.
        for (com.aspose.slides.internal.odf.Param p : param) {
            if (p.getType() == 6) {
                spacing = parseDirection(p.getValue());
            } else if (p.getType() == 7) {
                algorithmType = com.aspose.slides.ms.System.Convert.toInt32(p.getValue());
            } else if (p.getType() == 29) {
                // True only when the value equals "ctr" exactly. Any other value, including null,
                // gives false, because the comparison is called on the literal.
                centered = "ctr".equals(p.getValue());
            } else if (p.getType() == 11) {
                // Set by the same exact-match rule as centered, but against "sameDir", so a
                // present parameter with any other value turns the default true into false.
                sameDirection = "sameDir".equals(p.getValue());
            } else if (p.getType() == 19) {
                rowAlignment = parseAlignment(p.getValue());
            } else if (p.getType() == 18) {
                // Exact match against "row"; any other value clears the default true.
                rowDirection = "row".equals(p.getValue());
            } else if (p.getType() == 27) {
                nodeVertAlign = AlignmentBase.parseHorizontalAlignment(p.getValue());
            } else if (p.getType() == 28) {
                nodeHorzAlign = AlignmentBase.parseVerticalAlignment(p.getValue());
            } else if (p.getType() == 21) {
                setRotationAngle(AlignmentBase.parseHorizontalAlignment(p.getValue()));
            } else if (p.getType() == 54) {
                setFlipAngle(AlignmentBase.parseVerticalAlignment(p.getValue()));
            }
        }
    }

    /**
     * Shared, immutable lookup used by both parse helpers. Only the entry at position 1 has a
     * visible name ("fixed"), so those helpers work on the position NameIndex reports rather than
     * on the text.
     */
    private static final com.aspose.slides.internal.util.NameIndex alignmentNames = new com.aspose.slides.internal.util.NameIndex("",
            "fixed", "", "", "", "", "");

    /**
     * Maps reported position 0 to 1, position 1 to 2 and any other result to 0. For example, if
     * indexOf reports 1, as for the entry "fixed", the spacing becomes 2.
     */
    private int parseDirection(String s) {
        switch (alignmentNames.indexOf(s)) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Maps reported positions 3, 4 and 5 to 1, 2 and 3, and any other position to 0. For example,
     * position 4 gives a row alignment of 2.
     */
    private int parseAlignment(String s) {
        switch (alignmentNames.indexOf(s)) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * These defaults remain in effect when alg has no parameter of the matching type. Note that
     * algorithmType and both node alignments start at 2, not 0.
     */
    private int spacing = 0;
    private int algorithmType = 2;
    private boolean centered = false;
    private boolean sameDirection = true;
    private int rowAlignment = 0;
    private boolean rowDirection = true;
    private int nodeVertAlign = 2;
    private int nodeHorzAlign = 2;

    public final int getRowAlignment() {
        return rowAlignment;
    }

    public final boolean isRowDirection() {
        return rowDirection;
    }

    public final int getNodeVertAlign() {
        return nodeVertAlign;
    }

    public final int getNodeHorzAlign() {
        return nodeHorzAlign;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final int getAlgorithmType() {
        return algorithmType;
    }

    public final boolean isCentered() {
        return centered;
    }

    public final boolean isSameDirection() {
        return sameDirection;
    }

}
