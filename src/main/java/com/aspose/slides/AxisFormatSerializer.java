/*
 * Copies an axis's fill, line and effect formatting between the axis format object and a
 * shape-properties XML element. Writing does nothing unless hasFormatting finds at least one of
 * the three parts defined. It then writes fill, line and effect, and last the stored extension
 * list. Reading rejects 3D scene or shape properties, reads the same three parts, and then keeps
 * the element's extension list. Both directions cast the axis format to AxisFormat to reach its
 * version info, so any other IAxisFormat implementation fails with ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapePropertiesElement;

public class AxisFormatSerializer {
    public static void writeAxisFormat(IAxisFormat axisFormat, ShapePropertiesElement.Factory factory,
                                       PartRegistry registry) {
        if (!hasFormatting(axisFormat)) {
            return;
        }
        ShapePropertiesElement shapeProperties = factory.getShapeProperties();

        FillFormatSerialization.writeFill(axisFormat.getFill(), shapeProperties.getFillFactory(), registry);

        LineFormatPPTXSerialization.writeLine(axisFormat.getLine(), shapeProperties.getLnFactory());

        EffectFormatPPTXSerialization.writeEffect(axisFormat.getEffect(), shapeProperties.getEffectFactory(), registry);

        writeAxisOptions(axisFormat, shapeProperties);
    }

    /**
     * Stores the extension list of the shape properties as the axis text properties.
     */
    private static void setAxisTextProperties(IAxisFormat axisFormat, ShapePropertiesElement shapeProperties) {
        ((AxisFormat) axisFormat).getVersionInfo().setTextProperties(shapeProperties.getExtLst());
    }

    public static void readAxisFormat(IAxisFormat axisFormat, ShapePropertiesElement shapeProperties,
                                      PresentationResources presentationResources) {
        if (shapeProperties == null) {
            return;
        }

        // Axis formatting takes no 3D settings, so an element carrying either one stops the read
        // with an exception before any formatting is changed.
        if (shapeProperties.getScene3d() != null || shapeProperties.getSp3d() != null) {
            throw new com.aspose.slides.exceptions.Exception();
        }

        FillFormatSerialization.readFill(axisFormat.getFill(), shapeProperties.getFillProperties(),
                presentationResources);

        LineFormatPPTXSerialization.readLine(axisFormat.getLine(), shapeProperties.getLn());

        EffectFormatPPTXSerialization.readEffect(axisFormat.getEffect(), shapeProperties.getEffectProperties(),
                presentationResources);

        setAxisTextProperties(axisFormat, shapeProperties);
    }

    static boolean hasFormatting(IAxisFormat axisFormat) {
        // A fill type of -1 counts as unset; one defined part among fill, line and effect is
        // enough to return true.
        return axisFormat.getFill().getFillType() != -1 ||
                !axisFormat.getLine().isFormatNotDefined() ||
                !axisFormat.getEffect().isNoEffects();
    }

    /**
     * Writes the stored axis extension list to the shape properties.
     *
     * @param chartAxis
     * @param shapeProperties
     */
    private static void writeAxisOptions(IAxisFormat chartAxis, ShapePropertiesElement shapeProperties) {

        AxisFormat fm = (AxisFormat) chartAxis;
        SeriesFormatHolder holder = fm.getVersionInfo();

        shapeProperties.getExtLstSetter().setExtLstValue(holder.getFormat());
    }

}
