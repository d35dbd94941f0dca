/*
 * Reads the parameters of a layout algorithm element into direction, alignment, spacing, rotation,
 * flip and wrap settings. Each setting starts at 2, except the wrap flag which starts at 0, and is
 * overwritten by any parameter whose type code matches it. ShapeNodeKind reads these settings
 * through its getOptions cast.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;
import com.aspose.slides.internal.util.NameIndex;

///  <summary>
///  Parameters of the linear layout algorithm, read from the algorithm element.
///  </summary>
public class LayoutOptions extends AlignmentBase
{
    /**
     * Lookup for parseFlag. Only a string found at index 1 of this table counts as a set flag.
     */
    private static final NameIndex dimensionTable = new NameIndex(
        "1D",
        "2D"
    );

    private int direction = 2;
    private int alignment = 2;
    private int spacing = 2;
    private int wrapFlag;

    public LayoutOptions(AlgorithmElementData elementData)
    {
        setRotationAngle(2);
        setFlipAngle(2);
        wrapFlag = 0;

        Param[] values = elementData.getParams();

        // Parameters are applied in order, so when a type code appears twice the later value wins.
        // Parameters with unrecognised type codes are ignored.
        for (Param value : values)
        {
            if (value.getType() == 22)
            {
                direction = parseLabelPosition(value.getValue());
            }
            else if (value.getType() == 27)
            {
                alignment = parseHorizontalAlignment(value.getValue());
            }
            else if (value.getType() == 28)
            {
                spacing = parseVerticalAlignment(value.getValue());
            }
            else if (value.getType() == 21)
            {
                setRotationAngle(parseHorizontalAlignment(value.getValue()));
            }
            else if (value.getType() == 54)
            {
                setFlipAngle(parseVerticalAlignment(value.getValue()));
            }
            else if (value.getType() == 17)
            {
                wrapFlag = parseFlag(value.getValue());
            }
        }
    }

    /**
     * Returns 1 only for the table's second entry: "2D" gives 1, while "1D" or any other string
     * gives 0.
     */
    private int parseFlag(String str) { return dimensionTable.indexOf(str) == 1 ? 1 : 0; }

    public final int getDirection() { return direction; }

    public final int getAlignment() { return alignment; }

    public final int getSpacing() { return spacing; }

    public final int getWrapFlag() { return wrapFlag; }
}
