/*
 * Copies text formatting between a run holder's portion format and a run-properties element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CtrlPropertiesElement;

public class MathElementConverter {
    /**
     * The properties getter is invoked only when the run has a portion format, so runs without one
     * write no properties.
     */
    public static void applyTextFormat(PortionFormatHolder run, CtrlPropertiesElement.RunPropertiesGetter props, PartRegistry registry) {
        if (run.getPortionFormat() != null) {
            CtrlPropertiesElement rPr = props.get();
            PortionFormatPPTXSerialization.writeProperties(run.getPortionFormat(), rPr.getRPrFactory(), registry);
        }
    }

    public static void setTextFormat(PortionFormatHolder run, CtrlPropertiesElement rPr, PresentationResources resources) {
        if (rPr != null) {
            // An empty PortionFormat is created first when the run has none, giving readProperties
            // a target; a null rPr leaves the run unchanged.
            if (run.getPortionFormat() == null) {
                run.setPortionFormat(new PortionFormat());
            }
            PortionFormatPPTXSerialization.readProperties(run.getPortionFormat(), rPr.getRPr(), resources);
        }
    }
}
