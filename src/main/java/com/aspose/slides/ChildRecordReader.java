/*
 * Sets rotation from params of type 21, parsed as a horizontal alignment, and flip from type 54,
 * parsed as a vertical one; other types are ignored, and a later param overwrites an earlier one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.Param;

public class ChildRecordReader extends AlignmentBase {
    public ChildRecordReader(AlgorithmElementData data) {
        for (Param param : data.getParams()) {
            if (param.getType() == 21) {
                setRotationAngle(AlignmentBase.parseHorizontalAlignment(param.getValue()));
            } else if (param.getType() == 54) {
                setFlipAngle(AlignmentBase.parseVerticalAlignment(param.getValue()));
            }
        }
    }
}
