/*
 * Converts a lower-limit math object between its markup element and MathLimit. Reading takes the
 * base and limit elements and builds a MathLimit with false as its third argument, then applies
 * control-run text properties only when the properties element exists. Writing creates that
 * properties element only when the limit's portion cache is non-empty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LimLowElement;
import com.aspose.slides.internal.odf.LimLowPrElement;

public class MathLimitConverter2 {
    public static MathLimit readMathLimit(LimLowElement limLow, PresentationResources resources) {
        MathLimit mathLimit = new MathLimit(MathElementConverter.readElement(limLow.getE(), resources), MathElementConverter.readElement(limLow.getLim(), resources), false);
        if (limLow.getLimLowPr() != null) {
            PortionFormatUtil.setTextFormat(mathLimit.getPortionCache(), limLow.getLimLowPr().getCtrlPr(), resources);
        }
        return mathLimit;
    }

    public static LimLowElement writeMathLimit(MathLimit mathLimit, PartRegistry registry) {
        LimLowElement limLow = new LimLowElement();
        MathElementConverter.writeElement(limLow.getE(), mathLimit.getBase(), registry);
        MathElementConverter.writeElement(limLow.getLim(), mathLimit.getLimit(), registry);
        if (!mathLimit.getPortionCache().isEmpty()) {
            LimLowPrElement limLowPr = limLow.getAddLimLowPrDelegate().create();
            PortionFormatUtil.applyTextFormat(mathLimit.getPortionCache(), limLowPr.getAddCtrlPrDelegate(), registry);
        }
        return limLow;
    }
}
