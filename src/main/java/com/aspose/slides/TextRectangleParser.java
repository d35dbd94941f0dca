/*
 * Reads a layout algorithm element's parameters into four integer direction codes plus rotation
 * and flip settings, which ConnectorLayoutEngine reads back through the getters. Without a
 * matching parameter, the defaults are left 2, right 3, top and bottom 0, and rotation and flip 2.
 * Parameter types outside the six handled ones are ignored. When a type repeats, the later
 * parameter wins.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;

public class TextRectangleParser extends AlignmentBase {
    private int leftInset = 2;
    private int rightInset = 3;
    private int topInset = 0;
    private int bottomInset = 0;
    /**
     * In table order, t, b, r and l become codes 1, 2, 4 and 3 in parseSide, and any other index
     * gives 0.
     */
    private static final NameIndex sideIndexes = new NameIndex("t", "b", "r", "l");

    public TextRectangleParser(AlgorithmElementData element) {
        super();

        setFlipAngle(2);
        setRotationAngle(2);


        // The left and top codes come from label-position parsing, while the right and bottom
        // codes come from parseSide.
        for (Param p : element.getParams()) {
            if (p.getType() == 22) {
                leftInset = AlignmentBase.parseLabelPosition(p.getValue());
            }
            else if (p.getType() == 8) {
                rightInset = parseSide(p.getValue());
            }
            else if (p.getType() == 40) {
                topInset = AlignmentBase.parseLabelPosition(p.getValue());
            }
            else if (p.getType() == 39) {
                bottomInset = parseSide(p.getValue());
            }
            else if (p.getType() == 21) {
                setRotationAngle(AlignmentBase.parseHorizontalAlignment(p.getValue()));
            }
            else if (p.getType() == 54) {
                setFlipAngle(AlignmentBase.parseVerticalAlignment(p.getValue()));
            }
        }
    }

    private int parseSide(String value) {
        switch (sideIndexes.indexOf(value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    public final int getLeftInset() {
        return leftInset;
    }

    public final int getRightInset() {
        return rightInset;
    }

    public final int getTopInset() {
        return topInset;
    }

    public final int getBottomInset() {
        return bottomInset;
    }
}
