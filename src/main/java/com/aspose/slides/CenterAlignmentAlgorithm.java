package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;

/**
 * Parameters of algorithm type 5: only the rotation (type 21) and flip (type 54) parameters every algorithm reads.
 */
public class CenterAlignmentAlgorithm extends AlignmentBase {
    public CenterAlignmentAlgorithm(AlgorithmElementData data) {
        setRotationAngle(2);
        setFlipAngle(2);
        for (Param param : data.getParams()) {
            if (param.getType() == 21) {
                setRotationAngle(parseHorizontalAlignment(param.getValue()));
            } else if (param.getType() == 54) {
                setFlipAngle(parseVerticalAlignment(param.getValue()));
            }
        }
    }
}
