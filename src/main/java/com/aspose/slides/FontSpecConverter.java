/*
 * Converts between FontSpec and XmlSpaceElement: the name becomes the element value and the size
 * maps through IntMappings to its xml space.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.XmlSpaceElement;

public class FontSpecConverter {
    public static FontSpec fromVp(XmlSpaceElement vpData) {
        return new FontSpec(vpData.getValue(), IntMappings.fromXmlSpace(vpData.getXmlSpace()));
    }

    public static XmlSpaceElement toVp(FontSpec data, IPortionFormat portionFormat) {
        String name = data.getName();
        // Only when a portion format is given is the name run through math-symbol conversion with
        // that format's math font.
        if (portionFormat != null) {
            name = MathSymbolConverter.convertMathSymbols(name, MathematicalText.getMathFont(portionFormat));
        }

        XmlSpaceElement xrc = new XmlSpaceElement();
        xrc.setValue(name);
        xrc.setXmlSpace(IntMappings.toXmlSpace(data.getSize()));
        return xrc;
    }
}
